// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends LivingEntity {
	private Player owner;
	private LivingEntity target;

	public Wolf(Location location) {
		super(location);
	}

	public void setOwner(Player owner) {
		this.owner = owner;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	@Override
	public String toString() {
		return super.toString() + " owner " + (owner == null ? "-" : owner.getName()) + " target " + (target == null ? "-" : target.getName());
	}
}
