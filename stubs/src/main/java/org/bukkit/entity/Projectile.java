// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {
	private final ProjectileSource shooter;

	public Projectile(Location location, ProjectileSource shooter) {
		super(location);
		this.shooter = shooter;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}

	@Override
	public String toString() {
		return super.toString() + " shooter " + ((Entity) shooter).getName();
	}
}
