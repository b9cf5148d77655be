// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
