package me.suck.xLevel;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Archer skill handlers. Each returns true only when the skill fired and its item was paid.
 */
public class xArqueiro {
	
/**
 * Turns the player invisible when a feather is anywhere in the inventory, then consumes one
 * feather.
 */
public static boolean skill2(PlayerInteractEvent event)
{	
		Player player = event.getPlayer();
		String playerNameLow = player.getName().toLowerCase();

		//ID DO ITEM NECESSARIO PARA A SKILL
		Material itemNecessario = Material.FEATHER;
		//GERENCIADOR DE INVENTARIO PARA RETIRAR O ITEM DO INVENTARIO
		PlayerInventory inventario = event.getPlayer().getInventory();
		boolean temItem = false;
		boolean canUse = false;
		//SE O JOGADOR TEM O ITEM NECESSARIO
		int itemSlot = inventario.first(itemNecessario); 
		if(itemSlot != -1)
		{
			temItem = true;
		}
		
		//PEGAR DATA
		
		String playerData = xDataBase.pegarData(playerNameLow);

		String[] split =  playerData.split(" ");
		Integer.parseInt(split[1]); //LEVEL
		
		// Potion durations are in ticks, so 200 is about 10 seconds at 20 ticks per second.
		int tempoInv = 200; // TEMPO EM Q VAI FICAR INVIS
		
		if(temItem)
		{	
			
			player.sendMessage(ChatColor.DARK_BLUE + "*** Voce ficou invisivel!");
			
			// Amplifier 1 is the second effect level.
			PotionEffect potion = new PotionEffect(PotionEffectType.INVISIBILITY, tempoInv, 1);
			player.addPotionEffect(potion);
			
			canUse = true;
		}
		else 
		{
			player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY +" Voce precisa de uma " + ChatColor.DARK_PURPLE + " pena " + ChatColor.GRAY + "para ficar invisivel!");
			return false;	
		}
		
		if(canUse)
		{
			// Takes one from the first feather stack in slot order. The earlier check guarantees a
			// stack exists, so the loop always returns from inside.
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
