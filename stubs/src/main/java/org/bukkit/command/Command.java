// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml. */
public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
