package me.suck.xLevel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Cleric skill handlers plus the state for summoned wolves. Each skill needs an item, consumes one
 * on success, and returns false only when the item is missing.
 */
public class xClerigo {
	/**
	 * Wolf lifetime in milliseconds, compared against System.currentTimeMillis, so 20000 is 20
	 * seconds.
	 */
	public static final int priestEffectSummonWolvesDuration = 20000;
	/**
	 * Both maps are keyed by the exact name passed in. skill2 stores the name without lowercasing,
	 * so lookups must use the same case.
	 */
	public static ConcurrentHashMap<String, ArrayList<Wolf>> priestEffectSummonWolvesEntities = new ConcurrentHashMap<String , ArrayList<Wolf>>();
	public static ConcurrentHashMap<String, Long> priestEffectSummonWolvesSkillUseTime = new ConcurrentHashMap<String, Long>();
	
	/**
	 * Records the wolves and their spawn time for a player. A repeat call for the same name keeps
	 * the earlier wolves in the new list, so the timeout cleanup in getPriestEffectSummonWolves
	 * kills them with the newer ones.
	 */
	public static void setPriestEffectSummonWolves(String playername, ArrayList<Wolf> location) {
		// Get the current system time in milliseconds.
		long now = System.currentTimeMillis();
		
		if (priestEffectSummonWolvesEntities.containsKey(playername)) location.addAll(priestEffectSummonWolvesEntities.get(playername));
		
		// Associate the summoned wolf list with the player name.
		priestEffectSummonWolvesEntities.put(playername, location);
		
		// Associate the spawn time of the wolves with the player name.
		priestEffectSummonWolvesSkillUseTime.put(playername, now);
	}
	
	/**
	 * Returns true while the wolves are within their lifetime. Once expired, it kills the stored
	 * wolves, drops both entries and returns false. A name with no recorded time also returns
	 * false. Expired wolves are removed only when this method is called.
	 */
	public static boolean getPriestEffectSummonWolves(String playername) {
		// If this player has used skill 2, then we can do stuff...
		if (priestEffectSummonWolvesSkillUseTime.containsKey(playername)) {
			// Second, we need to determine if the time that has elapsed since the player used "Summon Wolves" is too long
			// Create a long to hold the skill use time.
			long skillUseTime = priestEffectSummonWolvesSkillUseTime.get(playername);
			
			// Create a long to hold the current time.
			long now = System.currentTimeMillis();
			
			// Calculate the time difference between the skill use time and now.
			long timeDiverse = now - skillUseTime;
			
			// If the time difference is less than or equal to 20 seconds.
			if (timeDiverse <= xClerigo.priestEffectSummonWolvesDuration) {
				// Return true.
				return true;
			}
			// Must have timed out. We need to clean up.
			else {
				// We need to remove the wolves first.
				if (xClerigo.priestEffectSummonWolvesEntities.containsKey(playername)) {
					// Get an array list object that contains the list of wolves.
					ArrayList<Wolf> removeList = xClerigo.priestEffectSummonWolvesEntities.get(playername);
					
					// Create a Wolf object to remove wolves.
					Wolf remove;
					
					// Loop through all wolves in the wolf list.
					for (int j = 0; j < removeList.size(); j++) {
						// Get the next wolf.
						remove = removeList.get(j);
						
						// Remove the wolf by taking off 20 health.
						remove.damage(20.0);
					}
					
					// Remove the associated time value for skill 2.
					xClerigo.priestEffectSummonWolvesSkillUseTime.remove(playername);
					
					// Remove the associated wolf entity array list.
					xClerigo.priestEffectSummonWolvesEntities.remove(playername);
					
					// Return false.
					return false;
				}
			}
		}
		
		// Return false.
		return false;
	}
	
	/**
	 * Heals every online player near the block the caster looks at, or the caster alone when
	 * nobody is near, and costs one wool. The player record is parsed before the item check. A
	 * record whose second space-separated field is missing or not an integer throws even when the
	 * player has no wool.
	 */
	public static boolean skill1(PlayerInteractEvent event) {
		// Get the player that sent this event.
		Player player = event.getPlayer();
		
		// Get the name of the player that sent this event.
		String playerNameLow = player.getName().toLowerCase();

		// ID do item necessario para a skill.
		Material itemNecessario = Material.WOOL;
		
		// Gerenciador de inventario para retirar o item do inventario.
		PlayerInventory inventario = event.getPlayer().getInventory();
		
		// Set the default value to false.
		boolean temItem = false;
		
		// Set the default value to false.
		boolean canUse = false;
		
		// See if the user has the required item in his inventory.
		int itemSlot = inventario.first(itemNecessario); 
		
		// If the user has the required item.
		if (itemSlot != -1) {
			// Set the item to true.
			temItem = true;
		}
		
		// Get the player's data.
		String playerData = xDataBase.pegarData(playerNameLow);

		// Split the player's data by looking for spaces.
		String[] split =  playerData.split(" ");
		
		// Parse out the level.
		int level = Integer.parseInt(split[1]);

		// Skill range.
		int distance = 15;
		
		// Skill range bonus.
		if (level >= 11) {
			// Level 11 and up raise the targeting reach from 15 to 25 blocks.
			distance = 25;
		}

		// Skill heal amount.
		int healAmount = 6;
		
		// Skill bonus heal.
		if (level >= 16) {
			// Level 16 and up raise the heal from 6 to 10 points.
			healAmount = 10;
		}

		 // With a null set, only air counts as see-through. When nothing solid lies within reach,
		 // the block at the reach limit is used.
		 @SuppressWarnings("deprecation")
		Block targetBlock = player.getTargetBlock(null, distance);
		 // The caster is in this list, so standing next to the target heals the caster as well.
		 Player[] playerList = player.getServer().getOnlinePlayers();

		if (temItem) {
			for (Player victim : playerList) { 
				Location loc1 = targetBlock.getLocation();
				Location loc2 = victim.getLocation();
				
				// Straight-line distance from the block's location, its lowest x, y, z corner, to
				// the player's location.
				double distanceAway = Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
				
				// Only strictly under 3 blocks counts as near; exactly 3 is excluded.
				if (distanceAway >= 3) {
					continue;	
				}
				
				// Fractional health is truncated before adding. With 12.5 health and a heal of 6,
				// the check sees 18.5, but the player is set to 18, losing the half point.
				int healthVictim = (int)victim.getHealth();	
				
				// Caps the result at 20. For example, 15 plus 6 would be 21, so the player is set
				// to 20.
				if (victim.getHealth() + healAmount<= 20) {
					victim.setHealth(healthVictim + healAmount);
				} else {
					victim.setHealth(20.0);
				}
					
				player.sendMessage(ChatColor.GRAY + "*** Voce curou " + ChatColor.GREEN + victim.getName() + ChatColor.GRAY+ "!");
				victim.sendMessage(ChatColor.GRAY + "*** Voce foi curado por " + ChatColor.DARK_GREEN + player.getName() + ChatColor.GRAY + "!");
				canUse = true;
			}
		}
		
		
		// Self-heal fallback when the item is present but no player was near the target. It uses
		// the same truncation and cap as above.
		if (temItem && !(canUse)) { //AUTOHEAL
			int healthPlayer = (int)player.getHealth();
				
			if ((player.getHealth() + healAmount) <= 20) {
				player.setHealth(healthPlayer + healAmount);
			} else {
				player.setHealth(20.0);
			}

			player.sendMessage(ChatColor.GREEN + "*** Voce se curou!");
			canUse = true;
		} 
		
		
		// After the fallback, canUse is false only when the item is missing.
		if(!(canUse)) {
			player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY +" Voce precisa de " + itemNecessario + " para soltar essa skill!");
			return false;
		}
		/////////////////////////////////////////////////////
		//TIRAR 1 ITEM DO INVENTARIO
		if (canUse) {
			// Takes one from the first wool stack in slot order. The item check guarantees a stack
			// exists, so the loop always returns from inside.
			for (int i = 0; i < player.getInventory().getSize(); i++) {
			    ItemStack item = player.getInventory().getItem(i);
			  
			    if (item != null) {
			        if (item.getType().equals(itemNecessario)) {
			            // removes one from the stack
			            int amt = item.getAmount() - 1;
			            item.setAmount(amt);
			            // keeps the stack in the slot if amt still >0; otherwise clears the slot
			            player.getInventory().setItem(i, amt > 0 ? item : null);
			            player.updateInventory();
			            return canUse;
			        }
			    }
			}
		}
		
		
		return canUse;
	}

	/**
	 * Summons two wolves above the target block, owned by the caster, that go after players near
	 * it, and costs one PORK. The player record is read only when the item is present.
	 */
	@SuppressWarnings("deprecation")
	public static boolean skill2(PlayerInteractEvent event) {
		// Get the player that sent this event.
		Player player = event.getPlayer();
		
		// Get the player's name in lower case.
		String playerNameLow = player.getName().toLowerCase();
		
		// Get the Player's name.
		String playerName = player.getName();
		
		// ID do item necessario para a skill.
		Material itemNecessario = Material.PORK;
		
		// Gerenciador de inventario para retirar o item do inventario.
		PlayerInventory inventario = event.getPlayer().getInventory();
		
		// Set the default value to false.
		boolean temItem = false;
		
		// Set the default value to false.
		boolean canUse = false;
		
		// See if the user has the required item in his inventory.
		int itemSlot = inventario.first(itemNecessario); 
		
		// If the user has the required item.
		if (itemSlot != -1) {
			// Set the item to true.
			temItem = true;
		}

		// If the user has the required item.
		if (temItem) {
			// Get the player's info.
			String playerData = xDataBase.pegarData(playerNameLow);

			// Split the player's data by looking for spaces.
			String[] split =  playerData.split(" ");

			// Parse out the level.
			int level = Integer.parseInt(split[1]);


			// Skill range.
			int distance = 15;
			
			// Skill range bonus.
			if (level >= 11) {
				// Level 11 and up raise the reach from 15 to 25 blocks.
				distance = 25;
			}

			// Wolf health.
			int wolfHealth = 5;
			
			// Wolf health bonus.
			if (level >= 16) {
				// Level 16 and up raise each wolf's health from 5 to 10.
				wolfHealth = 10;
			}

			// Get the targeted block of the player that used skill2.
			 @SuppressWarnings("deprecation")
			Block targetBlock = player.getTargetBlock(null, distance);
			 
			// Get a list of the server's online players.
			 Player[] playerList = player.getServer().getOnlinePlayers();
			
			
			
			// It doesn't matter what, you can use it now.
			canUse = true;
			
			// Alert the user that he/she used skill2.
			player.sendMessage(ChatColor.GOLD + "*** Voce invocou lobos!");
			
			// Loop through all of the players on the server.
			// NOTE: We want to alert certain players that wolves are after them.
			for (Player victim : playerList) { 
				// Get the target vector location.
				Location loc1 = targetBlock.getLocation();
				
				// Get this player's Location.
				Location loc2 = victim.getLocation();
				
				// Calculate this players distance from the target block.
				double distanceAway = Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
				
				// If the distance between the target and this player is too far...
				if (distanceAway >= 3) {
					// Don't send a message, just continue.
					continue;	
				}
				
				// Alert this player that wolves are chasing them.
				victim.sendMessage(ChatColor.GRAY + "*** Lobos estao caçando voce!");
			}
				
				
			// A list to hold the wolves we spawn.
			ArrayList<Wolf> wolfList = new ArrayList<Wolf>();
				
			// Loop between 1 and 2, inclusive.
			for (int i = 1; i <= 2; i++) {
				// Spawn a wolf at the location above the targeted block.
				Wolf wolf = (Wolf) player.getWorld().spawnCreature(targetBlock.getRelative(BlockFace.UP).getLocation(), CreatureType.WOLF);
					
				// Set the wolf's owner to the player that used skill2.
				wolf.setOwner(player);
					
				// Set the wolf's health.
				wolf.setHealth(wolfHealth);

				// Add the wolf we created to the wolf list.
				wolfList.add(wolf);
					
				// Loop through all of the players on the server.
				// NOTE: We want the wolves to go after the players near the target.
				for (Player victim : playerList) { 
					// Get the target vector location.
					Location loc1 = targetBlock.getLocation();
					
					// Get this player's Location.
					Location loc2 = victim.getLocation();
					
					// Calculate this players distance from the target block.
					double distanceAway = Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
					
					// If the distance between the target and this player is too far...
					if (distanceAway >= 3) {
						// Each player in range overwrites the previous target. With several in
						// range, each wolf ends up on the last one in online-player order, and the
						// caster is in that list too.
						continue;	
					}
					
					// Set the wolf so it'll go after the player.
					wolf.setTarget(victim);
				}
			}
				
			// Associate the wolves with the player name.
			setPriestEffectSummonWolves(playerName, wolfList);
		}

		// When the item was present, canUse is already true, because summoning has no failure
		// path.
		if (!(temItem)) {
			// Alert the user that he/she needs to fork over an item of some sort.
			player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY +" Voce precisa de " + itemNecessario + " para soltar essa skill!");
			
			// Return false.
			return false;
		}
		
		// Same one-item removal as in skill1, and it always returns from inside the loop.
		if (canUse) {
			for (int i = 0; i < player.getInventory().getSize(); i++) {
			    ItemStack item = player.getInventory().getItem(i);
			  
			    if (item != null) {
			        if (item.getType().equals(itemNecessario)) {
			            // removes one from the stack
			            int amt = item.getAmount() - 1;
			            item.setAmount(amt);
			            // keeps the stack in the slot if amt still >0; otherwise clears the slot
			            player.getInventory().setItem(i, amt > 0 ? item : null);
			            player.updateInventory();
			            return canUse;
			        }
			    }
			}
		}
		
		return canUse;
	}
	
	/**
	 * Gives Resistance to every player within 3 blocks of the target block, or to the caster alone
	 * when nobody is near, and costs one wool.
	 */
	@SuppressWarnings("deprecation")
	public static boolean skill3(PlayerInteractEvent event) {
		// Get the player that sent this event.
		Player player = event.getPlayer();
		
		// Get the name of the player that sent this event.
		String playerNameLow = player.getName().toLowerCase();

		// ID do item necessario para a skill.
		Material itemNecessario = Material.WOOL;
		
		// Gerenciador de inventario para retirar o item do inventario.
		PlayerInventory inventario = event.getPlayer().getInventory();
		
		// Set the default value to false.
		boolean temItem = false;
		
		// Set the default value to false.
		boolean canUse = false;
		
		// See if the user has the required item in his inventory.
		int itemSlot = inventario.first(itemNecessario); 
		
		// If the user has the required item.
		if (itemSlot != -1) {
			// Set the item to true.
			temItem = true;
		}

		// If the user has the required item.
		if (temItem) {
			// Get the player's info.
			String playerData = xDataBase.pegarData(playerNameLow);

			// Split the player's data by looking for spaces.
			String[] split =  playerData.split(" ");

			// Parse out the level.
			int level = Integer.parseInt(split[1]);


			// Skill range.
			int distance = 15;
			
			// Skill range bonus.
			if (level >= 11) {
				// Level 11 and up raise the reach from 15 to 25 blocks.
				distance = 25;
			}


			// Get the targeted block of the player that used this skill.
			Block targetBlock = player.getTargetBlock(null, distance);
			 
			// Get a list of the server's online players.
			 Player[] playerList = player.getServer().getOnlinePlayers();

			for (Player victim : playerList) { 
				// Get the target vector location.
				Location loc1 = targetBlock.getLocation();
				
				// Get this player's Location.
				Location loc2 = victim.getLocation();
				
				// Calculate this players distance from the target block.
				double distanceAway = Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
				
				// If the distance between the target and this player is too far...
				if (distanceAway >= 3) {
					continue;	
				}
				
				
				player.sendMessage(ChatColor.GRAY + "*** Voce buffou " + ChatColor.DARK_GRAY + victim.getName() + ChatColor.GRAY + " com defesa!");
				victim.sendMessage(ChatColor.GRAY + "*** Voce foi buffado por " + ChatColor.DARK_GRAY + player.getName() + ChatColor.GRAY + " com defesa!");
				
				// 900 ticks is about 45 seconds, and amplifier 1 is Resistance level II.
				PotionEffect potion = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 900, 1);
				victim.addPotionEffect(potion);
				canUse = true;
			}
		}

		if (!(temItem)) {
			// Alert the user that he/she needs to fork over an item of some sort.
			player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY +" Voce precisa de " + itemNecessario + " para soltar essa skill!");
			
			// Return false.
			return false;
		}	
		
			// Self-buff fallback, reached only when the item is present and nobody is near the
			// target. It applies the same effect as the group buff.
			if (!(canUse)) { //AUTODEF
					player.sendMessage(ChatColor.GRAY + "*** Voce se buffou com"  + ChatColor.DARK_GRAY + " defesa " + ChatColor.GRAY + "!");
					
					PotionEffect potion = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 900, 1);
					player.addPotionEffect(potion);
					canUse = true;
			} 
			
			// Removes one wool from the first matching slot, as in skill1.
			if (canUse) {
				for (int i = 0; i < player.getInventory().getSize(); i++) {
				    ItemStack item = player.getInventory().getItem(i);
				  
				    if (item != null) {
				        if (item.getType().equals(itemNecessario)) {
				            // removes one from the stack
				            int amt = item.getAmount() - 1;
				            item.setAmount(amt);
				            // keeps the stack in the slot if amt still >0; otherwise clears the slot
				            player.getInventory().setItem(i, amt > 0 ? item : null);
				            player.updateInventory();
				            return canUse;
				        }
				    }
				}
			}
		
		return canUse;
	}
	
	/**
	 * Gives Strength to players near the target block, or to the caster when nobody is near, and
	 * costs one wool. Skills 1, 3, 4 and 5 all draw from the same wool supply.
	 */
	@SuppressWarnings("deprecation")
	public static boolean skill4(PlayerInteractEvent event) {
		// Get the player that sent this event.
		Player player = event.getPlayer();
		
		// Get the name of the player that sent this event.
		String playerNameLow = player.getName().toLowerCase();

		// ID do item necessario para a skill.
		Material itemNecessario = Material.WOOL;
		
		// Gerenciador de inventario para retirar o item do inventario.
		PlayerInventory inventario = event.getPlayer().getInventory();
		
		// Set the default value to false.
		boolean temItem = false;
		
		// Set the default value to false.
		boolean canUse = false;
		
		// See if the user has the required item in his inventory.
		int itemSlot = inventario.first(itemNecessario); 
		
		// If the user has the required item.
		if (itemSlot != -1) {
			// Set the item to true.
			temItem = true;
		}

		// If the user has the required item.
		if (temItem) {
			// Get the player's info.
			String playerData = xDataBase.pegarData(playerNameLow);

			// Split the player's data by looking for spaces.
			String[] split =  playerData.split(" ");

			// Parse out the level.
			int level = Integer.parseInt(split[1]);


			// Skill range.
			int distance = 15;
			
			// Skill range bonus.
			if (level >= 11) {
				distance = 25;
			}


			// Get the targeted block of the player that used this skill.
			Block targetBlock = player.getTargetBlock(null, distance);
			 
			// Get a list of the server's online players.
			 Player[] playerList = player.getServer().getOnlinePlayers();

			for (Player victim : playerList) { 
				// Get the target vector location.
				Location loc1 = targetBlock.getLocation();
				
				// Get this player's Location.
				Location loc2 = victim.getLocation();
				
				// Calculate this players distance from the target block.
				double distanceAway = Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
				
				// If the distance between the target and this player is too far...
				if (distanceAway >= 3) {
					continue;	
				}
				
				
				player.sendMessage(ChatColor.GRAY + "*** Voce buffou " + ChatColor.RED + victim.getName() + ChatColor.GRAY + " com ataque!");
				victim.sendMessage(ChatColor.GRAY + "*** Voce foi buffado por " + ChatColor.RED + player.getName() + ChatColor.GRAY + " com ataque!");
				
				// 500 ticks is about 25 seconds, and amplifier 0 is Strength level I.
				PotionEffect potion = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 500, 0);
				victim.addPotionEffect(potion);
				canUse = true;
			}
		}

		if (!(temItem)) {
			// Alert the user that he/she needs to fork over an item of some sort.
			player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY +" Voce precisa de " + itemNecessario + " para soltar essa skill!");
			
			// Return false.
			return false;
		}	
		
			// Self-buff fallback when nobody was near the target.
			if (!(canUse)) { //AUTOATK
					player.sendMessage(ChatColor.GRAY + "*** Voce se buffou com"  + ChatColor.RED + " ataque " + ChatColor.GRAY + "!");
					
				PotionEffect potion = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 500, 0);
				player.addPotionEffect(potion);
				canUse = true;
			} 
			
			if (canUse) {
				for (int i = 0; i < player.getInventory().getSize(); i++) {
				    ItemStack item = player.getInventory().getItem(i);
				  
				    if (item != null) {
				        if (item.getType().equals(itemNecessario)) {
				            // removes one from the stack
				            int amt = item.getAmount() - 1;
				            item.setAmount(amt);
				            // keeps the stack in the slot if amt still >0; otherwise clears the slot
				            player.getInventory().setItem(i, amt > 0 ? item : null);
				            player.updateInventory();
				            return canUse;
				        }
				    }
				}
			}
		
		
		
		return canUse;
	}
	
	/**
	 * Gives Speed to players near the target block, or to the caster when nobody is near, and
	 * costs one wool.
	 */
	@SuppressWarnings("deprecation")
	public static boolean skill5(PlayerInteractEvent event) {
		// Get the player that sent this event.
		Player player = event.getPlayer();
		
		// Get the name of the player that sent this event.
		String playerNameLow = player.getName().toLowerCase();

		// ID do item necessario para a skill.
		Material itemNecessario = Material.WOOL;
		
		// Gerenciador de inventario para retirar o item do inventario.
		PlayerInventory inventario = event.getPlayer().getInventory();
		
		// Set the default value to false.
		boolean temItem = false;
		
		// Set the default value to false.
		boolean canUse = false;
		
		// See if the user has the required item in his inventory.
		int itemSlot = inventario.first(itemNecessario); 
		
		// If the user has the required item.
		if (itemSlot != -1) {
			// Set the item to true.
			temItem = true;
		}

		// If the user has the required item.
		if (temItem) {
			// Get the player's info.
			String playerData = xDataBase.pegarData(playerNameLow);

			// Split the player's data by looking for spaces.
			String[] split =  playerData.split(" ");

			// Parse out the level.
			int level = Integer.parseInt(split[1]);


			// Skill range.
			int distance = 15;
			
			// Skill range bonus.
			if (level >= 11) {
				distance = 25;
			}


			// Get the targeted block of the player that used this skill.
			Block targetBlock = player.getTargetBlock(null, distance);
			 
			// Get a list of the server's online players.
			 Player[] playerList = player.getServer().getOnlinePlayers();

			for (Player victim : playerList) { 
				// Get the target vector location.
				Location loc1 = targetBlock.getLocation();
				
				// Get this player's Location.
				Location loc2 = victim.getLocation();
				
				// Calculate this players distance from the target block.
				double distanceAway = Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
				
				// If the distance between the target and this player is too far...
				if (distanceAway >= 3) {
					continue;	
				}
				
				
				player.sendMessage(ChatColor.GRAY + "*** Voce buffou " + ChatColor.WHITE + victim.getName() + ChatColor.GRAY + " com velocidade!");
				victim.sendMessage(ChatColor.GRAY + "*** Voce foi buffado por " + ChatColor.WHITE + player.getName() + ChatColor.GRAY + " com velocidade!");
				
				// 200 ticks is about 10 seconds, and amplifier 1 is Speed level II.
				PotionEffect potion = new PotionEffect(PotionEffectType.SPEED, 200, 1);
				victim.addPotionEffect(potion);
				canUse = true;
			}
		}

		if (!(temItem)) {
			// Alert the user that he/she needs to fork over an item of some sort.
			player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY +" Voce precisa de " + itemNecessario + " para soltar essa skill!");
			
			// Return false.
			return false;
		}	
		
			// Self-buff fallback when nobody was near the target.
			if (!(canUse)) { //AUTOSPEED
					player.sendMessage(ChatColor.GRAY + "*** Voce se buffou com"  + ChatColor.WHITE + " velocidade " + ChatColor.GRAY + "!");
					
				PotionEffect potion = new PotionEffect(PotionEffectType.SPEED, 200, 1);
				player.addPotionEffect(potion);
				canUse = true;
			} 
			
			if (canUse) {
				for (int i = 0; i < player.getInventory().getSize(); i++) {
				    ItemStack item = player.getInventory().getItem(i);
				  
				    if (item != null) {
				        if (item.getType().equals(itemNecessario)) {
				            // removes one from the stack
				            int amt = item.getAmount() - 1;
				            item.setAmount(amt);
				            // keeps the stack in the slot if amt still >0; otherwise clears the slot
				            player.getInventory().setItem(i, amt > 0 ? item : null);
				            player.updateInventory();
				            return canUse;
				        }
				    }
				}
			}
		
		return canUse;
	}
	
}
