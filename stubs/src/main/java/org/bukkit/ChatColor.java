// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
	BLUE('9'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The colour code, as it goes into a chat message. */
	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String message) {
		return message.replaceAll("\u00A7.", "");
	}
}
