// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
	/** Runs the task on the server's thread once that many ticks have passed. */
	int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay);
}
