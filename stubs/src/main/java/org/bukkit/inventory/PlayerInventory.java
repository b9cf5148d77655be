// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots of stacks of up to 64; an empty slot holds null. */
public class PlayerInventory {
	private static final int MAX_STACK = 64;
	private final ItemStack[] slots = new ItemStack[36];

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** The first slot holding that material, or -1. */
	public int first(Material material) {
		for (int slot = 0; slot < slots.length; slot++)
			if (slots[slot] != null && slots[slot].getType() == material)
				return slot;
		return -1;
	}

	/**
	 * Fills the stacks of the same material first, then the empty slots, with copies: the given
	 * stacks are never kept. Gives back what did not fit, by the index of its argument.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			Material type = items[i].getType();
			int amount = items[i].getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++)
				if (slots[slot] != null && slots[slot].getType() == type) {
					int added = Math.min(amount, MAX_STACK - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + added);
					amount -= added;
				}
			for (int slot = 0; slot < slots.length && amount > 0; slot++)
				if (slots[slot] == null) {
					slots[slot] = new ItemStack(type, Math.min(amount, MAX_STACK));
					amount -= slots[slot].getAmount();
				}
			if (amount > 0)
				leftOver.put(i, new ItemStack(type, amount));
		}
		return leftOver;
	}
}
