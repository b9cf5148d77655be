// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private boolean removed;
	private int entityId;
	private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();

	public Entity(Location location) {
		this.location = location;
	}

	public String getName() {
		return getClass().getSimpleName().toUpperCase() + "#" + entityId;
	}

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always moves and returns true in this stub, whereas Bukkit's teleport can be refused and
	 * then returns false.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	/** A copy: changing it changes nothing until it is set back. */
	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public boolean isDead() {
		return removed;
	}

	public void remove() {
		removed = true;
	}

	/**
	 * Keeps only the last value per key, whereas Bukkit keeps one value for each plugin that sets
	 * the key.
	 */
	public void setMetadata(String key, MetadataValue value) {
		metadata.put(key, List.of(value));
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public List<MetadataValue> getMetadata(String key) {
		return metadata.getOrDefault(key, List.of());
	}

	@Override
	public String toString() {
		String text = "at " + location + " velocity " + velocity + " fire " + fireTicks;
		for (Map.Entry<String, List<MetadataValue>> entry : metadata.entrySet())
			text += " " + entry.getKey() + "=" + entry.getValue().get(0).asString();
		return removed ? text + " removed" : text;
	}
}
