// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Wolf;

/** A flat world kept in memory: ground below GROUND_HEIGHT, air above, and the blocks set since. */
public class World {
	public static final int GROUND_HEIGHT = 64;
	private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final List<Location> lightningStrikes = new ArrayList<Location>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getTypeAt(int x, int y, int z) {
		Material type = blocks.get(List.of(x, y, z));
		if (type != null)
			return type;
		return y < GROUND_HEIGHT ? Material.GRASS : Material.AIR;
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		blocks.put(List.of(x, y, z), type);
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		entity.setEntityId(entities.size());
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public LivingEntity spawnCreature(Location location, CreatureType type) {
		// WOLF is the only creature type there is.
		return addEntity(new Wolf(location));
	}

	public void strikeLightning(Location location) {
		lightningStrikes.add(location);
		System.out.println("* Lightning strikes at " + location);
	}

	public List<Location> getLightningStrikes() {
		return lightningStrikes;
	}
}
