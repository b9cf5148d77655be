// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;

/** Health from 0 to 20; at 0 the entity is dead. */
public class Damageable extends Entity {
	private double health = 20;

	public Damageable(Location location) {
		super(location);
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20)
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		this.health = health;
	}

	@Override
	public boolean isDead() {
		return super.isDead() || health <= 0;
	}

	@Override
	public String toString() {
		return super.toString() + " health " + health + (health <= 0 ? " dead" : "");
	}
}
