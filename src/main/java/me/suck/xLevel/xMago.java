/*
 * Runs five mage skills for the player in a PlayerInteractEvent. Each skill reads the caster's
 * level from xDataBase, aims with getTargetBlock and acts on every online player standing within 3
 * blocks of the targeted block. Skills 1, 3, 4 and 5 first require one item (torch, snowball,
 * leaves, redstone torch) and use up one of it when the cast goes through; skill 2 teleports and
 * needs no item. Skills 3 and 4 place temporary snow or leaves, storing them with a cast timestamp
 * in static maps keyed by victim name. The pegarTempo methods report whether a victim is still
 * inside the 5000 or 8000 ms window and clear the blocks once it has passed; leaves also get a
 * scheduled cleanup.
 */
package me.suck.xLevel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class xMago {
	
	
	/**
	 * Window in milliseconds, compared against differences of System.currentTimeMillis(); the
	 * check is inclusive, so a call exactly 5000 ms after the cast still counts as active.
	 */
	public static final int magoVentoDeGeloCD = 5000;
	/**
	 * Victim name to the snow blocks placed on it; a ConcurrentHashMap because these static maps
	 * are shared by every cast and every check.
	 */
	public static ConcurrentHashMap<String, ArrayList<Block>> magoVentoDeGeloLocal= new ConcurrentHashMap<String, ArrayList<Block>>();
    /**
     * Victim name to the time of the latest frost cast on that name; each new cast overwrites it.
     */
    public static ConcurrentHashMap<String, Long> magoVentoDeGeloTempo = new ConcurrentHashMap<String, Long>();
	
    /**
     * Replaces the time stored under the same name, and keeps any earlier blocks in the new list.
     * Callers pass the victim's name as returned, not lowercased.
     */
    public static void setarTempoVentoDeGelo(String playername, ArrayList<Block> location){
        long now = System.currentTimeMillis();
        // The caller's list is mutated: the earlier blocks are appended to it, and it becomes the
        // stored list. For example, a first cast storing 3 blocks and a second storing 2 leaves
        // one stored list of 5.
        if(magoVentoDeGeloLocal.containsKey(playername)) location.addAll(magoVentoDeGeloLocal.get(playername));
        magoVentoDeGeloLocal.put(playername, location);
        magoVentoDeGeloTempo.put(playername, now);
    }
    
    /**
     * Returns true while the last frost cast on this name is at most magoVentoDeGeloCD old. For a
     * cast at time t, a call at t+5000 returns true, and a call at t+5001 clears the snow and
     * returns false. Snow is only cleared here, because no task is scheduled for it.
     */
    public static boolean pegarTempoVentoDeGelo(String playername) {
        if(magoVentoDeGeloTempo.containsKey(playername)){
            long skillUseTime = magoVentoDeGeloTempo.get(playername);
            long now = System.currentTimeMillis();
            long timeDiverse = now - skillUseTime;
            if(timeDiverse <= magoVentoDeGeloCD){
                return true;
            }
            else if(magoVentoDeGeloLocal.containsKey(playername)){
                ArrayList<Block> removeList = magoVentoDeGeloLocal.get(playername);
                for(int j = 0; j < removeList.size(); j++){
                  Block remove = removeList.get(j);
                  // Only cells that are still snow are reset to air, so anything placed into a
                  // cell since the cast is left alone.
                  if(remove.getType() == Material.SNOW)
                  remove.setType(Material.AIR);
                }
                // Both entries are dropped, so the next call for this name takes the no-entry path
                // and returns false.
                magoVentoDeGeloTempo.remove(playername);
                magoVentoDeGeloLocal.remove(playername);
                return false;
            }
        }
        // Reached when no timestamp exists, or when one exists without a block list; in that
        // second case the timestamp stays in the map.
        return false;
	
	}
	
    /**
     * Leaf prison window in milliseconds; it equals the 160-tick delay of the cleanup task at the
     * nominal 20 ticks per second.
     */
    public static final int magoPrisaoDeFolhasCD = 8000;
    /**
     * Victim name to the leaf blocks of that victim's prison.
     */
    public static ConcurrentHashMap<String, ArrayList<Block>> magoPrisaoDeFolhasLocal = new ConcurrentHashMap<String, ArrayList<Block>>();
    /**
     * Victim name to the time of the latest prison cast on that name.
     */
    public static ConcurrentHashMap<String, Long> magoPrisaoDeFolhasTempo = new ConcurrentHashMap<String, Long>();
	
	/**
	 * This task reads the list by name when it runs, not when it is scheduled. A newer cast keeps
	 * the earlier blocks in its list, so the earlier task removes both, and the later task then
	 * finds no entry and does nothing. Only cells that are still leaves are cleared.
	 */
	private static class CanceladorPrisao implements Runnable{
	    /**
	     * Name key used to look up both prison maps when the task runs.
	     */
	    String player;
	    public CanceladorPrisao(String player){
	        this.player = player;
	    }
	    @Override
	    public void run(){
	        // With no entry (already cleared by an earlier task or a pegarTempoPrisaoDeFolhas
	        // call), the task does nothing.
	        if(magoPrisaoDeFolhasLocal.containsKey(player)){
	            for(Block remove : magoPrisaoDeFolhasLocal.get(player)){
	                if(remove.getType() == Material.LEAVES)
	                remove.setType(Material.AIR);
	            }
	            // After this removal pegarTempoPrisaoDeFolhas returns false for the name.
	            magoPrisaoDeFolhasTempo.remove(player);
	            magoPrisaoDeFolhasLocal.remove(player);
	            return;
	        }
	    }
	}
	/**
	 * Stores the prison blocks and cast time the same way setarTempoVentoDeGelo does. It also
	 * schedules a cleanup, so leaves vanish even if nothing checks the window.
	 */
	public static void setarTempoPrisaoDeFolhas(String playername, ArrayList<Block> location){
        long now = System.currentTimeMillis();
        if(magoPrisaoDeFolhasLocal.containsKey(playername)) location.addAll(magoPrisaoDeFolhasLocal.get(playername));
        magoPrisaoDeFolhasLocal.put(playername, location);
        magoPrisaoDeFolhasTempo.put(playername, now);
        // scheduleSyncDelayedTask runs the task on the main server thread after 160 ticks, about 8
        // seconds at 20 ticks per second.
        Bukkit.getScheduler().scheduleSyncDelayedTask(xLevel.get() ,new CanceladorPrisao(playername), 160);
    }

    /**
     * Twin of pegarTempoVentoDeGelo for the leaf prison: true while the cast is at most
     * magoPrisaoDeFolhasCD old; the first call after that clears the prison as its scheduled
     * CanceladorPrisao does.
     */
    public static boolean pegarTempoPrisaoDeFolhas(String playername) {
        if(magoPrisaoDeFolhasTempo.containsKey(playername)){
            long skillUseTime = magoPrisaoDeFolhasTempo.get(playername);
            long now = System.currentTimeMillis();
            long timeDiverse = now - skillUseTime;
            if(timeDiverse <= magoPrisaoDeFolhasCD){
                return true;
            }
            // Runs the cleanup directly on the current thread; the scheduled task for the same
            // name later finds no entry.
            new CanceladorPrisao(playername).run();
        }
        return false;
    }
	
	
/**
 * Energy wave: needs a torch. Damages each online player within 3 blocks of the targeted block,
 * then removes one torch if anyone was hit. Returns true only when a torch was used up.
 */
@SuppressWarnings("deprecation")
public static boolean skill1(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		// The lowercased name is the key passed to xDataBase.
		String playerNameLow = player.getName().toLowerCase();
	
		Material itemNecessario = Material.TORCH;
		
		PlayerInventory inventario = event.getPlayer().getInventory();
		  boolean temItem = false;
		  boolean canUse = false;
		  // first() gives -1 when no stack of the material is in the inventory, so only its
		  // presence is checked here.
		  int itemSlot = inventario.first(itemNecessario);
		  if (itemSlot != -1) {
		    temItem = true;
		  } 
		  if (temItem)
		  {
	
		String playerData = xDataBase.pegarData(playerNameLow);
	     // The level is the second space-separated field of the stored data; a data string whose
	     // second field is 16 gives level 16. A string with fewer than two fields throws
	     // ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
	     String split[] = playerData.split(" ");
	     int level = Integer.parseInt(split[1]);
	     // Level 11 or more raises the aim range from 20 to 30; level 16 or more raises damage
	     // from 2 to 3.
	     int distance = 20;
	     if(level >= 11)
	       distance = 30;
	     int damage = 2;
	     if(level >= 16)
	         damage = 3;
	
	         // With a null transparent set, Bukkit treats only air as see-through when tracing the
	         // line of sight up to distance blocks.
	         Block targetBlock = player.getTargetBlock(null,distance);
	         Player[] playerList = player.getServer().getOnlinePlayers();
	         for(Player victim : playerList){
	             Location loc1 = targetBlock.getLocation();
	             Location loc2 = victim.getLocation();
	             // Straight-line distance from the target block's corner to the victim's position.
	             // A target at (10,64,10) and a victim at (11.5,65,10.5) give sqrt(2.25+1+0.25) ≈
	             // 1.87, which is a hit. The caster is in the online list too, so a caster
	             // standing that close is hit as well.
	             double distanceAway =Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
	             if(distanceAway >= 3)
	                 continue;
	             
	             victim.damage(damage);
	          
	             // The caster gets this message once for every player hit.
	             player.sendMessage(ChatColor.GRAY + "*** Voce usou "+ChatColor.DARK_AQUA+"ONDA DE ENERGIA"+ChatColor.GRAY+" !");
	             victim.sendMessage(ChatColor.GRAY + "*** Voce foi acertado por uma "+ChatColor.DARK_AQUA+"ONDA DE ENERGIA!");
	             canUse = true;
	         }
	
	         // Scans slots in order and takes one item from the first matching stack. The return
	         // inside the loop stops after that one slot, and a stack that reaches 0 is replaced
	         // with null to empty the slot.
	         if (canUse) {
		        for (int slot = 0; slot < player.getInventory().getSize(); slot++)
		        {
		          ItemStack item = player.getInventory().getItem(slot);
		          if ((item != null) && (item.getType().equals(itemNecessario)))
		          {
		            int amt = item.getAmount() - 1;
		            item.setAmount(amt);
		            player.getInventory().setItem(slot, amt > 0 ? item : null);
		            player.updateInventory();
		    return canUse;
		         }
		         }
		       }
		  }
		  else {
			    player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa de " + itemNecessario + " para soltar essa skill!");
			    return false;
		  }
	// Reached with false when nobody stood within 3 blocks, so the torch is kept.
	return canUse;
	}
	
	/**
	 * Blink: teleports the caster onto the targeted block when two air blocks sit above it and the
	 * target is within range. Needs no item and returns true only when the teleport happened.
	 */
	public static boolean skill2(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		String playerNameLow = player.getName().toLowerCase();
		
	
		boolean canUse = false;
		String playerData = xDataBase.pegarData(playerNameLow);
	     String split[] = playerData.split(" ");
	     int level = Integer.parseInt(split[1]);
	     
	     // Range is 10, 20 from level 12, and 30 from level 17; a level 15 caster gets 20.
	     int distance = 10;
	     if(level >= 12)
	         distance = 20;
	     if(level >= 17)
	         distance = 30;
	     
	         Block targetBlock = player.getTargetBlock(null,distance);
	         Block oneAbove = targetBlock.getRelative(BlockFace.UP);
	         Block twoAbove = oneAbove.getRelative(BlockFace.UP);
	         // Both blocks above the target must be air so the player's two-block height fits;
	         // otherwise the method returns false without teleporting.
	         if( !(oneAbove.getType() == Material.AIR && twoAbove.getType() == Material.AIR)){
	             player.sendMessage(ChatColor.GRAY+"*** Voce nao pode se teleportar para ca!");
	             return canUse;
	         }
	           
	             
	             Location loc1 = player.getLocation();
	             Location loc2 = targetBlock.getLocation();
	             // Distance from the caster's position to the target block's corner, checked
	             // against the range cap below.
	             double distanceAway =Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
	             // distance can only be 10, 20 or 30 here, so each case compares distanceAway
	             // against that same cap.
	             switch(distance){
	             case 10:
	                 if(distanceAway <= 10){
	                     player.sendMessage(ChatColor.LIGHT_PURPLE+"*** Voce se teleportou!");
	                
	                     canUse = true;
	                     // A block's location is its minimum corner, so the caster lands on the
	                     // corner of the air block above the target.
	                     player.teleport(targetBlock.getRelative(BlockFace.UP).getLocation());
	                 }
	                 else{
	                     player.sendMessage(ChatColor.RED+"***  Voce nao pode se teleportar para tao longe!");
	                }
	                     break;
	             case 20:
	                 if(distanceAway <= 20){
	                     player.sendMessage(ChatColor.LIGHT_PURPLE+"*** Voce se teleportou!");
	                     canUse = true;
	                     player.teleport(targetBlock.getRelative(BlockFace.UP).getLocation());
	                 }
	                 else{
	                     player.sendMessage(ChatColor.RED+"***  Voce nao pode se teleportar para tao longe!");
	                }
	                     break;
	             case 30:
	                     if(distanceAway <= 30){
	                     player.sendMessage(ChatColor.LIGHT_PURPLE+"*** Voce se teleportou!");
	                   
	                         canUse = true;
	                         player.teleport(targetBlock.getRelative(BlockFace.UP).getLocation());
	                     }
	                     else{
	                         player.sendMessage(ChatColor.RED+"*** Voce nao pode se teleportar para tao longe!");
	                    }
	                         break;
	                     // Reached only if distance holds a value other than 10, 20 or 30.
	                     default:
	                         player.sendMessage(ChatColor.DARK_RED+"*** Voce achou um bug! Por favor, reporte a um admin!");
	                         break;
	                     }
	
				
	return canUse;
	}
	
	/**
	 * Frost wind: needs a snowball. Damages players within 3 blocks of the target and lays a snow
	 * layer on the target and its eight horizontal neighbours. Records the snow under each
	 * victim's name and uses up one snowball once anyone was hit.
	 */
	@SuppressWarnings("deprecation")
public static boolean skill3(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		String playerNameLow = player.getName().toLowerCase();
	
		Material itemNecessario = Material.SNOW_BALL;
		PlayerInventory inventario = event.getPlayer().getInventory();
		  boolean temItem = false;
		  boolean canUse = false;
		  int itemSlot = inventario.first(itemNecessario);
		  if (itemSlot != -1) {
		    temItem = true;
		  } 
		  if (temItem)
		  {
		
		String playerData = xDataBase.pegarData(playerNameLow);
	     String split[] = playerData.split(" ");
	     int level = Integer.parseInt(split[1]);
	     // Range rises from 20 to 30 at level 13; damage rises from 2 to 4 at level 18.
	     int distance = 20;
	     if(level >= 13)
	       distance = 30;
	     int damage = 2;
	     if(level >= 18)
	         damage = 4;
	     
	     // One list for the whole cast: the same object is passed to setarTempoVentoDeGelo for
	     // every victim, which may append earlier blocks to it.
	     ArrayList<Block> blockList = new ArrayList<Block>();
	     Player[] playerList = player.getServer().getOnlinePlayers();
	     Block targetBlock = player.getTargetBlock(null,distance);
	     Block eastBlock = targetBlock.getRelative(BlockFace.EAST);
	     Block westBlock = targetBlock.getRelative(BlockFace.WEST);
	     Block northBlock = targetBlock.getRelative(BlockFace.NORTH);
	     Block southBlock = targetBlock.getRelative(BlockFace.SOUTH);
	     Block northEastBlock = targetBlock.getRelative(BlockFace.NORTH_EAST);
	     Block northWestBlock = targetBlock.getRelative(BlockFace.NORTH_WEST);
	     Block southEastBlock = targetBlock.getRelative(BlockFace.SOUTH_EAST);
	     Block southWestBlock = targetBlock.getRelative(BlockFace.SOUTH_WEST); 
	     // The Up blocks, one above the target and above each neighbour, are the cells that get
	     // snow and are stored for later removal.
	     Block targetUp = targetBlock.getRelative(BlockFace.UP);
	     Block eastUp = eastBlock.getRelative(BlockFace.UP);
	     Block westUp = westBlock.getRelative(BlockFace.UP);
	     Block northUp = northBlock.getRelative(BlockFace.UP);
	     Block southUp = southBlock.getRelative(BlockFace.UP);
	     Block northEastUp = northEastBlock.getRelative(BlockFace.UP);
	     Block northWestUp = northWestBlock.getRelative(BlockFace.UP);
	     Block southEastUp = southEastBlock.getRelative(BlockFace.UP);
	     Block southWestUp = southWestBlock.getRelative(BlockFace.UP);
	     
	     for(Player victim : playerList){
	         Location loc1 = targetBlock.getLocation();
	         Location loc2 = victim.getLocation();
	         double distanceAway =Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
	         if(distanceAway >= 3)
	             continue;
	         
	         player.sendMessage(ChatColor.GRAY + "*** Voce lançou"+ChatColor.DARK_BLUE+" vento de gelo"+ChatColor.GRAY+"!");
	         victim.sendMessage(ChatColor.GRAY + "*** Voce foi atacado por "+ChatColor.DARK_BLUE+"vento de gelo"+ChatColor.GRAY+"!");
	         victim.damage(damage);
	         
	         // The center gets a snow layer only if the block above the target is air and the
	         // target itself is not air.
	         if(targetBlock.getRelative(BlockFace.UP).getType() == Material.AIR && targetBlock.getType() != Material.AIR){
	             targetBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	             blockList.add(targetUp);
	             canUse = true;
	         }
	         // canUse gates the ring. For the first victim it is true only if the center snow was
	         // placed, but because it is set true at the end of every victim pass, later victims
	         // in the same cast always try the ring.
	         if(canUse){
	             // A ring cell only needs to be air; the block under it is not checked.
	             if(eastBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 eastBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(eastUp);
	             }
	             if(westBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 westBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(westUp);
	             }
	             if(northBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 northBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(northUp);
	             }
	             if(southBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 southBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(southUp);
	             }
	             if(northEastBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 northEastBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(northEastUp);
	             }
	             if(northWestBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 northWestBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(northWestUp);
	             }
	             if(southEastBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 southEastBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(southEastUp);
	             }
	             if(southWestBlock.getRelative(BlockFace.UP).getType() == Material.AIR){
	                 southWestBlock.getRelative(BlockFace.UP).setType(Material.SNOW);
	                 blockList.add(southWestUp);
	             }
	         }
	         canUse = true;
	         // Starts or refreshes this victim's window and stores the snow list under the
	         // victim's name as getName() returns it.
	         setarTempoVentoDeGelo(victim.getName(), blockList);
	        }
	
		// Takes one snowball from the first matching slot and returns from inside the loop.
		if (canUse) {
	        for (int slot = 0; slot < player.getInventory().getSize(); slot++)
	        {
	          ItemStack item = player.getInventory().getItem(slot);
	          if ((item != null) && (item.getType().equals(itemNecessario)))
	          {
	            int amt = item.getAmount() - 1;
	            item.setAmount(amt);
	            player.getInventory().setItem(slot, amt > 0 ? item : null);
	            player.updateInventory();
	    return canUse;
	  
	
	}
	}
	
	        }
		  }
		  else {
			    player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa de " + itemNecessario + " para soltar essa skill!");
			    return false;
		  }
	
	// Reached with false when no player was within 3 blocks, so no snowball is used.
	return canUse;
	
	
	}
	
	
	
	/**
	 * Leaf prison: needs leaves. Around the targeted block it builds a two-high 7x7 wall ring with
	 * a free 3x3 inside, a 5x5 roof and a small cap. The blocks are registered under each victim's
	 * name so they are removed after 8 seconds.
	 */
	@SuppressWarnings("deprecation")
public static boolean skill4(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		String playerNameLow = player.getName().toLowerCase();
	
		Material itemNecessario = Material.LEAVES;
		PlayerInventory inventario = event.getPlayer().getInventory();
		  boolean temItem = false;
		  boolean canUse = false;
		  int itemSlot = inventario.first(itemNecessario);
		  if (itemSlot != -1) {
		    temItem = true;
		  } 
		  if (temItem)
		  {
		  
		String playerData = xDataBase.pegarData(playerNameLow);
	     String split[] = playerData.split(" ");
	     int level = Integer.parseInt(split[1]);
	     // Range is 10, or 20 from level 14; below level 19 the prison does no damage, and from 19
	     // it does 2.
	     int distance = 10;
	     if(level >= 14)
	       distance = 20;
	     
	     int damage = 0;
	     if(level >= 19)
	         damage = 2;
	     
	     
	         Block targetBlock = player.getTargetBlock(null,distance);
	         Player[] playerList = player.getServer().getOnlinePlayers();
	         for(Player victim : playerList){
	             Location loc1 = targetBlock.getLocation();
	             Location loc2 = victim.getLocation();
	             double distanceAway =Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
	             if(distanceAway >= 3)
	                 continue;
	             
	             // Set before any block is placed, so a leaf is used up whenever someone was in
	             // range, even if no cell was air.
	             canUse = true;
	             if(damage != 0)
	             victim.damage(damage);
	             
	             player.sendMessage(ChatColor.GRAY + "*** Voce prendeu "+ChatColor.DARK_RED+victim.getName()+ChatColor.GRAY+" na sua "+ChatColor.DARK_GREEN+" prisao de folhas"+ChatColor.GRAY+"!");
	             victim.sendMessage(ChatColor.GRAY + "*** Voce foi aprisionado na "+ChatColor.GREEN+"prisao de folhas "+ChatColor.GRAY+"por "+ChatColor.DARK_RED+player.getName()+ChatColor.GRAY+" !");
	          // A new list per victim. The prison is built around the target block, not the
	          // victim, so a second victim in range finds those cells already leaves and its list
	          // only gets cells that were still air.
	          ArrayList<Block> blockList = new ArrayList<Block>();
	          // 7x7 grid above the target, indices 1..49 row by row from the north-west corner, 25 in the center
	          Block[] area = new Block[50];
	          // area[25] is the block one above the target, found by a fresh line-of-sight lookup;
	          // the grid is the first layer at that height.
	          area[25] = player.getTargetBlock(null, distance);
	          area[25] = area[25].getRelative(BlockFace.UP);
	          // Walks three blocks west to index 22, then three north to corner index 1. Every
	          // other cell follows from index = 7*row + column + 1 counted from that corner, so
	          // index 22 is row 3, column 0.
	          area[24] = area[25].getRelative(BlockFace.WEST);
	          area[23] = area[24].getRelative(BlockFace.WEST);
	          area[22] = area[23].getRelative(BlockFace.WEST);
	          area[15] = area[22].getRelative(BlockFace.NORTH);
	          area[8] =  area[15].getRelative(BlockFace.NORTH);
	          area[1] =  area[8].getRelative(BlockFace.NORTH);
	          area[2] =  area[1].getRelative(BlockFace.EAST);
	          area[3] =  area[2].getRelative(BlockFace.EAST);
	          area[4] =  area[3].getRelative(BlockFace.EAST);
	          area[5] =  area[4].getRelative(BlockFace.EAST);
	          area[6] =  area[5].getRelative(BlockFace.EAST);
	          area[7] =  area[6].getRelative(BlockFace.EAST);
	          area[9] =  area[8].getRelative(BlockFace.EAST);
	          area[10] =  area[9].getRelative(BlockFace.EAST);
	          area[11] =  area[10].getRelative(BlockFace.EAST);
	          area[12] =  area[11].getRelative(BlockFace.EAST);
	          area[13] =  area[12].getRelative(BlockFace.EAST);
	          area[14] =  area[13].getRelative(BlockFace.EAST);
	          area[16] =  area[15].getRelative(BlockFace.EAST);
	          area[17] =  area[16].getRelative(BlockFace.EAST);
	          area[18] =  area[17].getRelative(BlockFace.EAST);
	          area[19] =  area[18].getRelative(BlockFace.EAST);
	          area[20] =  area[19].getRelative(BlockFace.EAST);
	          area[21] =  area[20].getRelative(BlockFace.EAST);
	          area[26] = area[25].getRelative(BlockFace.EAST);
	          area[27] = area[26].getRelative(BlockFace.EAST);
	          area[28] = area[27].getRelative(BlockFace.EAST);
	          // Rows below the center row start one step south of the previous row's west end: 29
	          // from 22, 36 from 29, 43 from 36.
	          area[29] = area[22].getRelative(BlockFace.SOUTH);
	          area[30] = area[29].getRelative(BlockFace.EAST);
	          area[31] = area[30].getRelative(BlockFace.EAST);
	          area[32] = area[31].getRelative(BlockFace.EAST);
	          area[33] = area[32].getRelative(BlockFace.EAST);
	          area[34] = area[33].getRelative(BlockFace.EAST);
	          area[35] = area[34].getRelative(BlockFace.EAST);
	          area[36] = area[29].getRelative(BlockFace.SOUTH);
	          area[37] = area[36].getRelative(BlockFace.EAST);
	          area[38] = area[37].getRelative(BlockFace.EAST);
	          area[39] = area[38].getRelative(BlockFace.EAST);
	          area[40] = area[39].getRelative(BlockFace.EAST);
	          area[41] = area[40].getRelative(BlockFace.EAST);
	          area[42] = area[41].getRelative(BlockFace.EAST);
	          area[43] = area[36].getRelative(BlockFace.SOUTH);
	          area[44] = area[43].getRelative(BlockFace.EAST);
	          area[45] = area[44].getRelative(BlockFace.EAST);
	          area[46] = area[45].getRelative(BlockFace.EAST);
	          area[47] = area[46].getRelative(BlockFace.EAST);
	          area[48] = area[47].getRelative(BlockFace.EAST);
	          area[49] = area[48].getRelative(BlockFace.EAST);
	          // the inner 3x3 around the center stays free
	          for(int index = 1; index < 50; index++){
	              // Skipping these nine indices leaves the 40 wall cells of the ring.
	              if(index == 17 || index == 18 || index == 19 || index == 24 || index == 25 || index == 26 || index == 31 || index == 32 || index ==33)
	                  continue;
	              
	              // Only air cells become leaves and are recorded, so the cleanup never touches a
	              // block that was there before the cast.
	              if(area[index].getType() == Material.AIR){
	        	  area[index].setType(Material.LEAVES);
	        	  blockList.add(area[index]);
	              }
	          }
	          Block[] area2 = new Block[50];
	          
	            area2[25] = player.getTargetBlock(null, distance);
	            area2[25] = area2[25].getRelative(BlockFace.UP);
	            area2[24] = area2[25].getRelative(BlockFace.WEST);
	            area2[23] = area2[24].getRelative(BlockFace.WEST);
	            area2[22] = area2[23].getRelative(BlockFace.WEST);
	            area2[15] = area2[22].getRelative(BlockFace.NORTH);
	            area2[8] =  area2[15].getRelative(BlockFace.NORTH);
	            area2[1] =  area2[8].getRelative(BlockFace.NORTH);
	            area2[2] =  area2[1].getRelative(BlockFace.EAST);
	            area2[3] =  area2[2].getRelative(BlockFace.EAST);
	            area2[4] =  area2[3].getRelative(BlockFace.EAST);
	            area2[5] =  area2[4].getRelative(BlockFace.EAST);
	            area2[6] =  area2[5].getRelative(BlockFace.EAST);
	            area2[7] =  area2[6].getRelative(BlockFace.EAST);
	            area2[9] =  area2[8].getRelative(BlockFace.EAST);
	            area2[10] =  area2[9].getRelative(BlockFace.EAST);
	            area2[11] =  area2[10].getRelative(BlockFace.EAST);
	            area2[12] =  area2[11].getRelative(BlockFace.EAST);
	            area2[13] =  area2[12].getRelative(BlockFace.EAST);
	            area2[14] =  area2[13].getRelative(BlockFace.EAST);
	            area2[16] =  area2[15].getRelative(BlockFace.EAST);
	            area2[17] =  area2[16].getRelative(BlockFace.EAST);
	            area2[18] =  area2[17].getRelative(BlockFace.EAST);
	            area2[19] =  area2[18].getRelative(BlockFace.EAST);
	            area2[20] =  area2[19].getRelative(BlockFace.EAST);
	            area2[21] =  area2[20].getRelative(BlockFace.EAST);
	            area2[26] = area2[25].getRelative(BlockFace.EAST);
	            area2[27] = area2[26].getRelative(BlockFace.EAST);
	            area2[28] = area2[27].getRelative(BlockFace.EAST);
	            area2[29] = area2[22].getRelative(BlockFace.SOUTH);
	            area2[30] = area2[29].getRelative(BlockFace.EAST);
	            area2[31] = area2[30].getRelative(BlockFace.EAST);
	            area2[32] = area2[31].getRelative(BlockFace.EAST);
	            area2[33] = area2[32].getRelative(BlockFace.EAST);
	            area2[34] = area2[33].getRelative(BlockFace.EAST);
	            area2[35] = area2[34].getRelative(BlockFace.EAST);
	            area2[36] = area2[29].getRelative(BlockFace.SOUTH);
	            area2[37] = area2[36].getRelative(BlockFace.EAST);
	            area2[38] = area2[37].getRelative(BlockFace.EAST);
	            area2[39] = area2[38].getRelative(BlockFace.EAST);
	            area2[40] = area2[39].getRelative(BlockFace.EAST);
	            area2[41] = area2[40].getRelative(BlockFace.EAST);
	            area2[42] = area2[41].getRelative(BlockFace.EAST);
	            area2[43] = area2[36].getRelative(BlockFace.SOUTH);
	            area2[44] = area2[43].getRelative(BlockFace.EAST);
	            area2[45] = area2[44].getRelative(BlockFace.EAST);
	            area2[46] = area2[45].getRelative(BlockFace.EAST);
	            area2[47] = area2[46].getRelative(BlockFace.EAST);
	            area2[48] = area2[47].getRelative(BlockFace.EAST);
	            area2[49] = area2[48].getRelative(BlockFace.EAST);
	            for(int index = 1; index < 50; index++){
	                // Each second-layer cell is the block directly above the matching first-layer
	                // cell, so the wall is two blocks high on the same footprint.
	                area2[index] = area[index].getRelative(BlockFace.UP);
	                if(index == 17 || index == 18 || index == 19 || index == 24 || index == 25 || index == 26 || index == 31 || index == 32 || index ==33)
	                    continue;
	                if(area2[index].getType() == Material.AIR){
	                  area2[index].setType(Material.LEAVES);
	                      blockList.add(area2[index]);
	                }
	            }
	            Block[] area3 = new Block[50];
	            
	            area3[25] = player.getTargetBlock(null, distance);
	            area3[25] = area3[25].getRelative(BlockFace.UP);
	            area3[24] = area3[25].getRelative(BlockFace.WEST);
	            area3[23] = area3[24].getRelative(BlockFace.WEST);
	            area3[22] = area3[23].getRelative(BlockFace.WEST);
	            area3[15] = area3[22].getRelative(BlockFace.NORTH);
	            area3[8] =  area3[15].getRelative(BlockFace.NORTH);
	            area3[1] =  area3[8].getRelative(BlockFace.NORTH);
	            area3[2] =  area3[1].getRelative(BlockFace.EAST);
	            area3[3] =  area3[2].getRelative(BlockFace.EAST);
	            area3[4] =  area3[3].getRelative(BlockFace.EAST);
	            area3[5] =  area3[4].getRelative(BlockFace.EAST);
	            area3[6] =  area3[5].getRelative(BlockFace.EAST);
	            area3[7] =  area3[6].getRelative(BlockFace.EAST);
	            area3[9] =  area3[8].getRelative(BlockFace.EAST);
	            area3[10] =  area3[9].getRelative(BlockFace.EAST);
	            area3[11] =  area3[10].getRelative(BlockFace.EAST);
	            area3[12] =  area3[11].getRelative(BlockFace.EAST);
	            area3[13] =  area3[12].getRelative(BlockFace.EAST);
	            area3[14] =  area3[13].getRelative(BlockFace.EAST);
	            area3[16] =  area3[15].getRelative(BlockFace.EAST);
	            area3[17] =  area3[16].getRelative(BlockFace.EAST);
	            area3[18] =  area3[17].getRelative(BlockFace.EAST);
	            area3[19] =  area3[18].getRelative(BlockFace.EAST);
	            area3[20] =  area3[19].getRelative(BlockFace.EAST);
	            area3[21] =  area3[20].getRelative(BlockFace.EAST);
	            area3[26] = area3[25].getRelative(BlockFace.EAST);
	            area3[27] = area3[26].getRelative(BlockFace.EAST);
	            area3[28] = area3[27].getRelative(BlockFace.EAST);
	            area3[29] = area3[22].getRelative(BlockFace.SOUTH);
	            area3[30] = area3[29].getRelative(BlockFace.EAST);
	            area3[31] = area3[30].getRelative(BlockFace.EAST);
	            area3[32] = area3[31].getRelative(BlockFace.EAST);
	            area3[33] = area3[32].getRelative(BlockFace.EAST);
	            area3[34] = area3[33].getRelative(BlockFace.EAST);
	            area3[35] = area3[34].getRelative(BlockFace.EAST);
	            area3[36] = area3[29].getRelative(BlockFace.SOUTH);
	            area3[37] = area3[36].getRelative(BlockFace.EAST);
	            area3[38] = area3[37].getRelative(BlockFace.EAST);
	            area3[39] = area3[38].getRelative(BlockFace.EAST);
	            area3[40] = area3[39].getRelative(BlockFace.EAST);
	            area3[41] = area3[40].getRelative(BlockFace.EAST);
	            area3[42] = area3[41].getRelative(BlockFace.EAST);
	            area3[43] = area3[36].getRelative(BlockFace.SOUTH);
	            area3[44] = area3[43].getRelative(BlockFace.EAST);
	            area3[45] = area3[44].getRelative(BlockFace.EAST);
	            area3[46] = area3[45].getRelative(BlockFace.EAST);
	            area3[47] = area3[46].getRelative(BlockFace.EAST);
	            area3[48] = area3[47].getRelative(BlockFace.EAST);
	            area3[49] = area3[48].getRelative(BlockFace.EAST);
	             // the roof layer leaves out the outer ring of the grid
	             for(int index = 1; index < 50; index++){
	                 // Each roof cell is one above the second layer, three above the target.
	                 area3[index] = area2[index].getRelative(BlockFace.UP);
	                
	                     // The 24 skipped indices form the outer ring; the remaining 25 cells
	                     // cover the inner 5x5, including the center above the free space.
	                     if(index == 1 || index == 2 || index == 3 || index == 4 || index == 5 || index == 6 || index == 7 || index == 14 || index == 21 || index == 28 || index == 35 || index == 42 || index == 49 || index == 48 || index == 47 || index == 46 || index == 45 || index == 44 || index == 43 || index == 36 || index == 29 || index == 22 || index == 15 || index == 8)
	                         continue;
	                      if(area3[index].getType() == Material.AIR){
	                      area3[index].setType(Material.LEAVES);
	                          blockList.add(area3[index]);
	                      }
	             }
	             // x is four above the target. It, the block above it and its four side neighbours
	             // add up to 6 more leaves, for at most 40+40+25+6 = 111 blocks per victim.
	             Block x = area3[25].getRelative(BlockFace.UP);
	             if(x.getType() == Material.AIR){
	                 x.setType(Material.LEAVES);
	                 blockList.add(x);
	              }
	              if(x.getRelative(BlockFace.UP).getType() == Material.AIR){
	                  x.getRelative(BlockFace.UP).setType(Material.LEAVES);
	                  blockList.add(x.getRelative(BlockFace.UP));
	              }
	                  if(x.getRelative(BlockFace.EAST).getType() == Material.AIR){
	                      x.getRelative(BlockFace.EAST).setType(Material.LEAVES);
	                      blockList.add(x.getRelative(BlockFace.EAST));
	                  }
	                  if(x.getRelative(BlockFace.SOUTH).getType() == Material.AIR){
	                      x.getRelative(BlockFace.SOUTH).setType(Material.LEAVES);
	                      blockList.add(x.getRelative(BlockFace.SOUTH));
	                  }
	                  if(x.getRelative(BlockFace.WEST).getType() == Material.AIR){
	                      x.getRelative(BlockFace.WEST).setType(Material.LEAVES);
	                      blockList.add(x.getRelative(BlockFace.WEST));
	                  }
	                  if(x.getRelative(BlockFace.NORTH).getType() == Material.AIR){
	                      x.getRelative(BlockFace.NORTH).setType(Material.LEAVES);
	                      blockList.add(x.getRelative(BlockFace.NORTH));
	                  }
	                // Registers this victim's list and schedules its cleanup; every victim gets
	                // its own task.
	                setarTempoPrisaoDeFolhas(victim.getName(), blockList);
	         }
	  
	         // Takes one leaf block from the first matching slot and returns from inside the loop.
	         if (canUse) {
	        for (int slot = 0; slot < player.getInventory().getSize(); slot++)
	        {
	          ItemStack item = player.getInventory().getItem(slot);
	          if ((item != null) && (item.getType().equals(itemNecessario)))
	          {
	            int amt = item.getAmount() - 1;
	            item.setAmount(amt);
	            player.getInventory().setItem(slot, amt > 0 ? item : null);
	            player.updateInventory();
	    return canUse;
	          
	         }
	         }
	        }
		  }
		  else {
			    player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa de " + itemNecessario + " para soltar essa skill!");
			    return false;
		  }
	return canUse;
	}
	
	
	
	/**
	 * Thor: needs a redstone torch. Strikes lightning at the targeted block, adds extra damage to
	 * players within 3 blocks and always uses up one redstone torch when the caster has one.
	 */
	@SuppressWarnings("deprecation")
public static boolean skill5(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		String playerNameLow = player.getName().toLowerCase();
		Material itemNecessario = Material.REDSTONE_TORCH_ON;
		PlayerInventory inventario = event.getPlayer().getInventory();
		  boolean temItem = false;
		  boolean canUse = false;
		  int itemSlot = inventario.first(itemNecessario);
		  if (itemSlot != -1) {
		    temItem = true;
		  } 
		  if (temItem)
		  {
		
		String playerData = xDataBase.pegarData(playerNameLow);
	     String split[] = playerData.split(" ");
	     int level = Integer.parseInt(split[1]);
	     // Range rises from 20 to 30 at level 15; extra damage is 0 below level 20 and 2 from
	     // level 20.
	     int distance = 20;
	     if(level >= 15)
	         distance = 30;
	     
	    
	     int extraDamage = 0;
	     if(level >= 20)
	         extraDamage = 2;
	     
	     // Sent before targeting, so the caster sees it on every cast that passes the item check.
	     player.sendMessage(ChatColor.GRAY + "*** Voce usou"+ChatColor.BLUE+" THOR "+ChatColor.GRAY+"!");
	     Block targetBlock = player.getTargetBlock(null, distance);
	     Location targetLocation = targetBlock.getLocation();
	     // The strike always happens at the target block's corner, whether or not anyone is near.
	     player.getWorld().strikeLightning(targetLocation);
	     Player[] playerList = player.getServer().getOnlinePlayers();
	     for(Player victim : playerList){
	         Location loc1 = targetBlock.getLocation();
	         Location loc2 = victim.getLocation();
	         double distanceAway =Math.sqrt(Math.pow((loc1.getX() - loc2.getX()), 2) + Math.pow((loc1.getY() - loc2.getY()), 2) + Math.pow((loc1.getZ() - loc2.getZ()), 2));
	         if(distanceAway >= 3)
	             continue;
	         
	         // Below level 20 this deals 0 extra damage; the victim still gets the message.
	         victim.damage(extraDamage);
	         victim.sendMessage(ChatColor.GRAY + "*** Voce foi atacado por"+ChatColor.BLUE+" THOR "+ChatColor.GRAY+"!");
	        
	     }
	         // Set unconditionally, so the item is used up even when no player was in range.
	         canUse = true;
	
	         if (canUse) {
	        for (int slot = 0; slot < player.getInventory().getSize(); slot++)
	        {
	          ItemStack item = player.getInventory().getItem(slot);
	          if ((item != null) && (item.getType().equals(itemNecessario)))
	          {
	            int amt = item.getAmount() - 1;
	             item.setAmount(amt);
	            player.getInventory().setItem(slot, amt > 0 ? item : null);
	            player.updateInventory();
	    return canUse;
	
	 
	}
	}
	
	        }
		  }
		  else {
			    player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa de " + itemNecessario + " para soltar essa skill!");
			    return false;
		  }
	// Reached only if the item check passed but no matching slot was found during the scan.
	return canUse;
	
	
	}
	
}
