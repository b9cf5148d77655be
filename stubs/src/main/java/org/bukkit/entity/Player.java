// Stand-in of the game server API (not the real one): only what xLevel and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends LivingEntity implements CommandSender, ProjectileSource {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** The plug-in declares no permission, and an undeclared permission is granted to ops only. */
	public boolean hasPermission(String permission) {
		return op;
	}

	/** What the player is told is printed as [Name] text, without colour codes. */
	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Slot 0 is the held slot; an empty hand holds AIR. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public void updateInventory() {
	}

	@Override
	public String toString() {
		return super.toString() + " holding " + getItemInHand();
	}
}
