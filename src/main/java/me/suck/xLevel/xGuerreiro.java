/*
 * Implements five warrior skills in two styles. Skills 1, 3 and 5 are armed by an ativandoSkill
 * method, which stores a level-scaled value in a static map keyed by the player's name, and are
 * spent by the matching skill method when that player hits an entity. Skills 2 and 4 apply potion
 * buffs to the caster at once. Item-gated skills consume one unit of their item. Levels come from
 * the second space-separated field of xDataBase.pegarData for the lowercased name.
 */
package me.suck.xLevel;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class xGuerreiro {

	/**
	 * Armed throw height in blocks (4, 8 or 12), keyed by the exact-case player name; entries
	 * leave only when a throw succeeds.
	 */
	public static ConcurrentHashMap<String, Integer> skillGuerreiroArremessar = new ConcurrentHashMap<String, Integer>();
	/**
	 * Armed poison seconds for skill3, removed on the first hit that applies it.
	 */
	public static ConcurrentHashMap<String, Integer> skillGuerreiroSangramento = new ConcurrentHashMap<String, Integer>();
    /**
     * Armed extra damage for skill5 (0, 2 or 4), removed on its first hit.
     */
    public static ConcurrentHashMap<String, Integer> skillGuerreiroEnterrar = new ConcurrentHashMap<String, Integer>();

	/**
	 * Arms the throw with no item cost. Re-arming overwrites any pending height; e.g. level 12
	 * fails the 16 check, passes 11, and stores 8.
	 */
	public static boolean ativandoSkill1(PlayerInteractEvent event) {
        Player player = event.getPlayer();
    	String playername = player.getName();
    	String playerData = xDataBase.pegarData(playername.toLowerCase());
    	String[] split = playerData.split(" ");
    	int level = Integer.parseInt(split[1]);  
    	int height = 4;
    	if (level >= 16) { height = 12; } else
    	if (level >= 11) { height = 8; }
        skillGuerreiroArremessar.put(playername,height);
        return true;
	}
	
	/**
	 * Arms the bury with no item cost. Below level 15 the stored damage is 0, so the hit only
	 * moves the target.
	 */
	public static boolean ativandoSkill5(PlayerInteractEvent event) {
        Player player = event.getPlayer();
    	String playername = player.getName();
    	String playerData = xDataBase.pegarData(playername.toLowerCase());
    	String[] split = playerData.split(" ");
    	int level = Integer.parseInt(split[1]);
    	int extraDamage = 0;
    	if (level >= 20) { extraDamage = 4; } else
    	if (level >= 15) { extraDamage = 2; }
        skillGuerreiroEnterrar.put(playername, extraDamage);
        return true;
	}
    
	/**
	 * Returns false when nothing is armed, so the caller can treat the hit as ordinary.
	 */
	public static boolean skill5(Player attacker, LivingEntity entity) {
    	String playername = attacker.getName();
    	if(skillGuerreiroEnterrar.containsKey(playername)) {
            // Starting at the block holding the entity's feet, two steps down; e.g. an entity at
            // y=64 is moved to y=62.
            Block block = entity.getLocation().getBlock().getRelative(BlockFace.DOWN);
            block = block.getRelative(BlockFace.DOWN);
            entity.damage(skillGuerreiroEnterrar.get(playername));
            entity.teleport(block.getLocation());
            attacker.sendMessage(ChatColor.GRAY + "*** Voce usou ENTERRAR!");
            if(entity instanceof Player) {
                ((Player)entity).sendMessage(ChatColor.GRAY + "*** Voce foi enterrado por "+ ChatColor.RED + attacker.getName() +  ChatColor.GRAY + " ! PULE!");
            }
            skillGuerreiroEnterrar.remove(playername);
            return true;
    	} else {
    		return false;
    	}
		
	}
	
	/**
	 * Requires a red mushroom. The seconds are stored before the mushroom is removed, and a
	 * missing mushroom sends a message and leaves any earlier armed value in place.
	 */
	public static boolean ativandoSkill3(PlayerInteractEvent event) {
    	Player player = event.getPlayer();
    	String playerNameLow = player.getName().toLowerCase();
    	String playerName = player.getName();
    	Material itemNecessario = Material.RED_MUSHROOM;
    	PlayerInventory inventario = event.getPlayer().getInventory();
    	boolean temItem = false;
    	boolean canUse = false;
    	// first returns -1 when no slot holds the material.
    	int itemSlot = inventario.first(itemNecessario);
    	if (itemSlot != -1) {
    		temItem = true;
    	}
		String playerData = xDataBase.pegarData(playerNameLow);
		String[] split = playerData.split(" ");
		int level = Integer.parseInt(split[1]);
		// Stored value, the poison's seconds: 3 below level 11, 5 for levels 11 to 15, 7 from level 16.
		int segundos = 3;
    	if (level >= 16) { segundos = 7; } else
    	if (level >= 11) { segundos = 5; }
    	if (temItem) {
            skillGuerreiroSangramento.put(playerName, segundos);
        	canUse = true;
        	if (canUse) {
				// Scans slots from index 0 and takes one unit from the first matching stack only;
				// a stack of 1 becomes 0 and the slot is cleared to null.
				for (int i=0; i < player.getInventory().getSize(); i++) {
		            ItemStack item = player.getInventory().getItem(i);
		            if ((item != null && item.getType().equals(itemNecessario))) {
		            	int amt = item.getAmount() - 1;
		            	item.setAmount(amt);
		            	player.getInventory().setItem(i, (amt > 0) ? item : null);
		            	player.updateInventory();
		            	break;
		            }
				}				
        	}    		
    	} else {
    		player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.RED + " Para ativar essa skill é preciso um cogumelo vermelho!");
    		return canUse;
    	}
    	return canUse;
	}
	
	/**
	 * Applies the stored poison to the hit entity and disarms; returns false if nothing was armed.
	 */
	public static boolean skill3(Player attacker, LivingEntity entity) {
		String playername = attacker.getName();
		if (skillGuerreiroSangramento.containsKey(playername)) {
			// The stored seconds times 20 ticks per second. Amplifier 1 is Poison II.
			PotionEffect potion = new PotionEffect(PotionEffectType.POISON, skillGuerreiroSangramento.get(playername) * 20, 1);
			entity.addPotionEffect(potion);
			skillGuerreiroSangramento.remove(playername);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Counts the stored height upward from the entity's block, then needs that block and the one
	 * above it to be air so the target has two free blocks. E.g. height 8 from y=64 checks y=72
	 * and y=73.
	 */
	public static boolean skill1(Player attacker, LivingEntity entity) {
    	String playername = attacker.getName();
        if (skillGuerreiroArremessar.containsKey(playername)) {
            Block block = entity.getLocation().getBlock();
            for (int i = 1; i <= skillGuerreiroArremessar.get(playername); i++) {
                block = block.getRelative(BlockFace.UP);
            }


            if (block.getType() == Material.AIR && block.getRelative(BlockFace.UP).getType() == Material.AIR) {
                entity.teleport(block.getLocation());
                attacker.sendMessage(ChatColor.GRAY + "*** Voce usou ARREMESSAR!");
                if(entity instanceof Player) {
                    ((Player)entity).sendMessage(ChatColor.GRAY + "*** Voce foi arremessado por " + attacker.getName());
                }
                skillGuerreiroArremessar.remove(playername);
            } else {
                attacker.sendMessage(ChatColor.GRAY + "*** Seu target nao pode ser arremessado aqui!");
            }
            
            return true;
        } else {
            return false;
        }
	}

	/**
	 * Immediate self-buff paid with one sugar: 200 ticks is 10 seconds, and amplifier 3 is Speed
	 * IV.
	 */
	public static boolean skill2(PlayerInteractEvent event) {
    	Player player = event.getPlayer();
    	Material itemNecessario = Material.SUGAR;
    	PlayerInventory inventario = event.getPlayer().getInventory();
    	boolean temItem = false;
    	boolean canUse = false;
    	int itemSlot = inventario.first(itemNecessario);
    	if (itemSlot != -1) {
    		temItem = true;
    	}
    	// The buff is applied before the sugar is removed.
    	if (temItem) {
    		player.sendMessage(ChatColor.YELLOW + "*** Voce usou correr!");
        	PotionEffect potion = new PotionEffect(PotionEffectType.SPEED, 200, 3);
        	player.addPotionEffect(potion);
        	canUse = true;
        	if (canUse) {
				for (int i=0; i < player.getInventory().getSize(); i++) {
		            ItemStack item = player.getInventory().getItem(i);
		            if ((item != null && item.getType().equals(itemNecessario))) {
		            	int amt = item.getAmount() - 1;
		            	item.setAmount(amt);
		            	player.getInventory().setItem(i, (amt > 0) ? item : null);
		            	player.updateInventory();
		            	break;
		            }
				}				
        	}
        	
    	} else {
    		player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa de um " + ChatColor.DARK_PURPLE + " açucar " + ChatColor.GRAY + "para ativar o correr!");
    		return false;
    	}
		return canUse;
      
    }

	/**
	 * Immediate tank mode paid with one obsidian. All three effects last 500 ticks, or 25 seconds:
	 * Slowness IV, Resistance VI and Fire Resistance VI.
	 */
	public static boolean skill4(PlayerInteractEvent event) {
    	Player player = event.getPlayer();
    	Material itemNecessario = Material.OBSIDIAN;
    	PlayerInventory inventario = event.getPlayer().getInventory();
    	boolean temItem = false;
    	boolean canUse = false;
    	int itemSlot = inventario.first(itemNecessario);
    	if (itemSlot != -1) {
    		temItem = true;
    	}
    	if (temItem) {
    		player.sendMessage(ChatColor.YELLOW + "*** Voce esta em MODO TANK!");
        	PotionEffect potion = new PotionEffect(PotionEffectType.SLOW, 500, 3);
        	player.addPotionEffect(potion);	
        	PotionEffect potion2 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 500, 5);
        	player.addPotionEffect(potion2);
        	PotionEffect potion3 = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 500, 5);
        	player.addPotionEffect(potion3);
        	canUse = true;
        	if (canUse) {
				for (int i=0; i < player.getInventory().getSize(); i++) {
		            ItemStack item = player.getInventory().getItem(i);
		            if ((item != null && item.getType().equals(itemNecessario))) {
		            	int amt = item.getAmount() - 1;
		            	item.setAmount(amt);
		            	player.getInventory().setItem(i, (amt > 0) ? item : null);
		            	player.updateInventory();
		            	break;
		            }
				}				
        	}
    	} else {
    		player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa de uma " + ChatColor.DARK_PURPLE + " OBSIDIAN " + ChatColor.GRAY + "para ativar o MODO TANK!");
    		return false;
    	}
		return canUse;
      
    }
	
}
