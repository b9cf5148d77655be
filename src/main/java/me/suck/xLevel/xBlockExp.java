/*
 * Maps a block's material to an integer experience multiplier, with one table for breaking and one
 * for placing. Each method checks the block's type against a fixed list of materials and returns
 * the value of the first match. It returns zero for any material not in the list. Both methods are
 * static and keep no state, so they need no setup and can be called in any order.
 */
package me.suck.xLevel;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class xBlockExp {
	
	/**
	 * Ores carry the highest break values, for example 22 for lapis ore and 18 for diamond ore,
	 * while common terrain such as stone or dirt gives 1. Plain and glowing redstone ore both
	 * return 15, so a lit ore earns the same as an unlit one.
	 */
	public static int getBlockBreakExpMultiplier(Block block) {
		if(block.getType() == Material.STONE)
			return 1;
		if(block.getType() == Material.GRASS)
			return 1;
		if(block.getType() == Material.DIRT)
			return 1;
		if(block.getType() == Material.DIRT)
			return 1;
		if(block.getType() == Material.SAND)
			return 1;
		if(block.getType() == Material.GRAVEL)
			return 1;
		if(block.getType() == Material.GOLD_ORE)
			return 12;
		if(block.getType() == Material.IRON_ORE)
			return 7;
		if(block.getType() == Material.COAL_ORE)
			return 5;
		if(block.getType() == Material.LOG)
			return 1;
		if(block.getType() == Material.LEAVES)
			return 1;
		if(block.getType() == Material.MOSSY_COBBLESTONE)
			return 2;
		if(block.getType() == Material.OBSIDIAN)
			return 10;
		if(block.getType() == Material.MOB_SPAWNER)
			return 30;
		if(block.getType() == Material.REDSTONE_ORE)
			return 15;
		if(block.getType() == Material.GLOWING_REDSTONE_ORE)
			return 15;
		if(block.getType() == Material.PUMPKIN)
			return 1;
		if(block.getType() == Material.NETHERRACK)
			return 1;
		if(block.getType() == Material.SOUL_SAND)
			return 1;
		if(block.getType() == Material.GLOWSTONE)
			return 5;
		if(block.getType() == Material.JACK_O_LANTERN)
			return 1;
		if(block.getType() == Material.LAPIS_ORE)
			return 22;
		if(block.getType() == Material.SANDSTONE)
			return 1;
		if(block.getType() == Material.DIAMOND_ORE)
			return 18;
		
		// Any material not listed gets zero, so any amount multiplied by it is also zero.
		return 0;
	}
	
	/**
	 * Placing uses its own values: obsidian returns 5 here but 10 when broken.
	 */
	public static int getBlockPlaceExpMultiplier(Block block) {
		if(block.getType() == Material.COBBLESTONE)
			return 1;
		if(block.getType() == Material.WOOD)
			return 1;
		if(block.getType() == Material.GLASS)
			return 1;
		if(block.getType() == Material.WOOL)
			return 1;
		if(block.getType() == Material.DIAMOND_BLOCK)
			return 5;
		if(block.getType() == Material.GOLD_BLOCK)
			return 3;
		if(block.getType() == Material.IRON_BLOCK)
			return 2;
		if(block.getType() == Material.OBSIDIAN)
			return 5;
		if(block.getType() == Material.DOUBLE_STEP)
			return 2;
		if(block.getType() == Material.STEP)
			return 2;
		if(block.getType() == Material.BRICK)
			return 5;
		if(block.getType() == Material.BOOKSHELF)
			return 2;
		if(block.getType() == Material.WOOD_STAIRS)
			return 1;
		if(block.getType() == Material.COBBLESTONE_STAIRS)
			return 1;
		if(block.getType() == Material.WOODEN_DOOR)
			return 2;
		if(block.getType() == Material.IRON_DOOR_BLOCK)
			return 4;
		
		// Placed blocks not listed also get zero.
		return 0;
	}
}
