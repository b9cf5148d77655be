// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Damageable {
	private static final double EYE_HEIGHT = 1.62;
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	private Vector facing = new Vector(1, 0, 0);

	public LivingEntity(Location location) {
		super(location);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public Vector getFacing() {
		return facing;
	}

	public void setFacing(Vector facing) {
		this.facing = facing;
	}

	/**
	 * Walks the line of sight from the eyes and gives the first block that can't be seen through
	 * (with a null set, anything but air) within maxDistance, else the block at maxDistance.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		for (double distance = 0; distance < maxDistance; distance += 0.05) {
			Block block = alongSight(distance).getBlock();
			if (transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType()))
				return block;
		}
		return alongSight(maxDistance).getBlock();
	}

	public Location getEyeLocation() {
		Location at = getLocation();
		return new Location(getWorld(), at.getX(), at.getY() + EYE_HEIGHT, at.getZ());
	}

	private Location alongSight(double distance) {
		double length = Math.sqrt(facing.getX() * facing.getX() + facing.getY() * facing.getY() + facing.getZ() * facing.getZ());
		Location eye = getEyeLocation();
		return new Location(getWorld(), eye.getX() + facing.getX() * distance / length,
				eye.getY() + facing.getY() * distance / length, eye.getZ() + facing.getZ() * distance / length);
	}

	@Override
	public String toString() {
		return super.toString() + " effects " + effects.values();
	}
}
