/*
 * Bukkit listener that runs the level and skill system from player events. Each player's record is
 * a space-separated string of class, level and experience, read from and written to xDataBase
 * under the lowercased name. Deaths, block breaks and block placements change level and
 * experience. Right clicks with an arrow, book or bone cycle the selected skill number kept in
 * xSettingsBase. Clicks with class items cast that skill through xClerigo, xArqueiro, xGuerreiro
 * or xMago when xSkillsBase allows it, and the use is then recorded. Arrow skills tag the arrow
 * with "flechas" metadata at launch, and the hit and damage handlers read that tag later.
 */
package me.suck.xLevel;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class xEventos implements Listener{

	/**
	 * Used as the owning plugin of the arrow metadata written in onSpawnProjectile.
	 */
	public static xLevel xlevel;
	
	//Passa a 1 quando alguem chega no level 20 ao quebrar blocos; a partir dai as mensagens de level up ao quebrar blocos param
	private static int levelMaximoAlcancado = 0;
	
	//Lista de jogadores que podem usar ou nao as skills
	public static String[] podeUsarSkill;
	
	/**
	 * Evento de quando o jogador entra no servidor
	 * @param event
	 */
	@EventHandler
	public static void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		String playername = player.getName();
		
		// A record of "none" marks a player with no stored data. Only then is the welcome text
		// sent and a default entry created in each of the three stores, all under the lowercased
		// name so later lookups ignore case.
		if(xDataBase.pegarData(playername.toLowerCase()).equalsIgnoreCase("none")){
			player.sendMessage(ChatColor.YELLOW + "[xLevel Help]");
			player.sendMessage(ChatColor.GRAY + " Bem vindo campones!");
			player.sendMessage(ChatColor.GRAY + " Para comecar sua aventura digite: " + ChatColor.LIGHT_PURPLE + " /xlevel ");
			
			xDataBase.novoPlayer(playername.toLowerCase());
			xSettingsBase.novoPlayer(playername.toLowerCase());
			xSkillsBase.novoPlayer(playername.toLowerCase());
			
			// Only the data and settings stores are saved here; the skills entry is created but
			// not saved by this handler.
			xDataBase.salvarData();
			xSettingsBase.salvarData();
		}
	}
	
	/**
	 * Evento de quando o jogador morre
	 * @param event
	 */
	@EventHandler
	public static void onPlayerDeath(PlayerDeathEvent event){
		if(event.getEntity() instanceof Player){
			Player entityP = event.getEntity();
			
			// Each death removes a flat 50 experience; the level is never lowered, even when the
			// experience runs out.
			int expPerdida = 50;
			boolean sobrouExp = false;
			
			String playerData = xDataBase.pegarData(entityP.getName().toLowerCase());
			if(playerData.equalsIgnoreCase("none")) return;
			// The rest of the handler relies on at least three fields: class at index 0, level at
			// 1 and experience at 2.
			String[] split = playerData.split(" ");
			
			int level = Integer.parseInt(split[1]);
			int exp = Integer.parseInt(split[2]);
			
			//Se o exp dele ficar negativo, seta 0 como exp.
			sobrouExp = true;
			exp = exp - expPerdida;
			// Example: 120 exp becomes 70 and only the loss message is sent. 30 exp gives -20,
			// which is clamped to 0, so the second message also reports 0. Exactly 50 also goes to
			// 0 here because the test is <= 0.
			if(exp <= 0){
				sobrouExp = false;
				exp = 0;
			}
			
			if(sobrouExp){
				entityP.sendMessage(ChatColor.YELLOW + "[xL] " + ChatColor.GRAY +"Voce perdeu " + expPerdida + " de EXP por morrer!");
			}else{
				entityP.sendMessage(ChatColor.YELLOW + "[xL] " + ChatColor.GRAY +"Voce perdeu " + expPerdida + " de EXP por morrer!");
				entityP.sendMessage(ChatColor.YELLOW + "[xL] " + ChatColor.GRAY +"Agora voce está com " + exp + "  :(");
			}
			split = playerData.split(" ");
			// The class is kept and only the experience changes, since level was parsed and
			// written back unchanged.
			playerData = split[0] + " " + level + " " + exp;
			
			// The record is updated in xDataBase but not saved with salvarData here.
			xDataBase.setarData(entityP.getName().toLowerCase(), playerData);
		}
	}

	/**
	 * Evento de quando o jogador clica com um item na mao
	 * @param event
	 */
	@EventHandler
	public static void onPlayerInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		String playername = event.getPlayer().getName();
		String Pname = event.getPlayer().getName().toLowerCase();
		// The held item type is read once and drives both the right-click switch and the
		// left-click switch below.
		Material material = event.getPlayer().getItemInHand().getType();
		
		String playerData = xDataBase.pegarData(playername.toLowerCase());
		
		//***** Skills (clique direito) *****//
		if((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK)){
			switch(material){
					// Any axe casts a cleric skill. The record must have exactly three fields with
					// class clerigo, and the selected skill must be from 1 to 5.
					case IRON_AXE:
					case WOOD_AXE:
					case STONE_AXE:
					case DIAMOND_AXE:
					case GOLD_AXE:
						if(playerData == "none") break;
						
						String[] split = playerData.split(" ");
						if(split.length != 3) break;
						if(!split[0].equalsIgnoreCase("clerigo")) break;
						
						int level = Integer.parseInt(split[1]);
						
						int skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						if(skillUsada <= 0 || skillUsada >= 6) break;
						
						if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
							// Skill n needs a level above n-1, so level 1 unlocks skill 1 and
							// level 5 unlocks skill 5. A selected skill above the player's level
							// matches no branch and nothing is cast. The cooldown start is
							// recorded only when the cast method returns true.
							if(level > 0 && skillUsada == 1){
								if(xClerigo.skill1(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
								break;
							}else if(level > 1 && skillUsada == 2){
								if(xClerigo.skill2(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
								break;
							}else if(level > 2 && skillUsada == 3){
								if(xClerigo.skill3(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
								break;
							}else if(level > 3 && skillUsada == 4){
								if(xClerigo.skill4(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
								break;
							}else if(level > 4 && skillUsada == 5){
								if(xClerigo.skill5(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
								break;
							}
							break;
						}else{
							// The cooldown is still running. The remaining time is integer-divided
							// by 1000 before display, so 2500 is shown as 2.
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
							ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
						}
						
						break;
						
					// A feather casts only archer skill 2. There is no range check, so any
					// selected value reaches podeUsarSkill. Passing the check with another skill
					// does nothing, while failing it still shows the wait message.
					case FEATHER:
						if(playerData == "none") break;
						
						split = playerData.split(" ");
						if(split.length != 3) break;
						if(!split[0].equalsIgnoreCase("arqueiro")) break;
						
						skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
							if(skillUsada == 2){
								if(xArqueiro.skill2(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
								
							}
							break;
						}else{
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
							ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
						}
						break;
					case IRON_SWORD:
					case WOOD_SWORD:
					case STONE_SWORD:
					case DIAMOND_SWORD:
					case GOLD_SWORD:
						if(playerData == "none") break;
						
						split = playerData.split(" ");
						if(split.length != 3) break;
						if(!split[0].equalsIgnoreCase("guerreiro")) break;
						
						level = Integer.parseInt(split[1]);
						skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						if(skillUsada <= 0 || skillUsada >= 6) break;
						
						// Only one warrior buff may be armed at a time. The three maps, keyed by
						// the name as typed rather than lowercased, are the same ones entityDamage
						// checks when this player hits something.
						if(xGuerreiro.skillGuerreiroArremessar.containsKey(playername) || xGuerreiro.skillGuerreiroSangramento.containsKey(playername)
								|| xGuerreiro.skillGuerreiroEnterrar.containsKey(playername)){
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GOLD + " Ainda existe skill ativa!");
							break;
						}
						// Swords arm only the odd skills; skill 2 is cast with sugar and skill 4
						// with obsidian.
						if(skillUsada == 1 || skillUsada == 3 || skillUsada == 5){
							if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
								// The warrior thresholds are lower than the cleric ones: skill 1
								// needs level 1, skill 3 needs level 2 and skill 5 needs level 3.
								// The activation message and cooldown are recorded only when the
								// ativandoSkill call returns true.
								if(level > 0 && skillUsada == 1){
									if(!xGuerreiro.skillGuerreiroArremessar.containsKey(playername))
										if(xGuerreiro.ativandoSkill1(event)){
											xSkillsBase.setarUltimaSkillUsada(playername, skillUsada);
											player.sendMessage(ChatColor.GRAY + "*** Voce ativou o " + ChatColor.GOLD + " ARREMESSAR " + ChatColor.GRAY + "!");
									}
									break;
								} else if(level > 1 && skillUsada == 3){
									if(!xGuerreiro.skillGuerreiroSangramento.containsKey(playername))
										if(xGuerreiro.ativandoSkill3(event)){
											xSkillsBase.setarUltimaSkillUsada(playername, skillUsada);
											player.sendMessage(ChatColor.GRAY + "*** Voce ativou o " + ChatColor.GOLD + " SANGRAMENTO " + ChatColor.GRAY + "!");
									}
									break;
								}else if(level > 2 && skillUsada == 5){
									if(!xGuerreiro.skillGuerreiroEnterrar.containsKey(playername))
										if(xGuerreiro.ativandoSkill5(event)){
											xSkillsBase.setarUltimaSkillUsada(playername, skillUsada);
											player.sendMessage(ChatColor.GRAY + "*** Voce ativou o" + ChatColor.GOLD + " ENTERRAR " + ChatColor.GRAY + "!");
									}
									break;
							}
						break;
					}else{
						// Wait message for the sword skills, built the same way as the other
						// cooldown notices.
						player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
						ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
					}
						}

					break;
					// A right click with an arrow cycles the archer's selected skill; unlike the
					// casting cases, the field count is not checked here.
					case ARROW:
						if(playerData == "none") break;
						split = playerData.split(" ");
						if(!split[0].equalsIgnoreCase("arqueiro")) break;
						//Pega o level e a classe do player
						level = Integer.parseInt(split[1]);
						String classe = split[0];
						//Pega a skill que ele está usando e atualiza a skill.
						skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						// The upper bound grows with level: 1 below level 5, 2 from 5, 3 from 10,
						// 4 from 15 and 5 from 20. Going past it wraps to 0, which means no skill.
						// Example: at level 12, skill 3 becomes 4, which exceeds 3 and wraps to 0;
						// the next click selects 1. At level 0 or below the value is stored
						// unchanged.
						if(level >= 20){
							skillUsada++;
							if(skillUsada > 5) skillUsada = 0;
						} else if(level >= 15){
							skillUsada++;
							if(skillUsada > 4) skillUsada = 0;
						}else if(level >= 10){
							skillUsada++;
							if(skillUsada > 3) skillUsada = 0;
						} else if(level >= 5){
							skillUsada++;
							if(skillUsada > 2) skillUsada = 0;
						}else if(level > 0){
							skillUsada++;
							if(skillUsada > 1) skillUsada = 0;
						}
						xSettingsBase.setarSkillUsada(Pname, skillUsada);
						// When the selection is 0, no skill name is looked up.
						if(skillUsada == 0) {
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Nenhuma skill ativada!");
							break;
						}
						//Pega o nome da skill ativada
						String skillAtual = xSkillsBase.pegarNomeDaSkill(classe, skillUsada);
						player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce esta usando agora " + ChatColor.GOLD + skillAtual + ChatColor.GRAY + "!");
						break;
					
					// A book cycles the selected skill for both mago and clerigo with the same
					// level bounds as the arrow case; the name is looked up for the player's own
					// class.
					case BOOK:
						//Verifica o jogador se ele existe na database
						if(playerData == "none") break;
						
						split = playerData.split(" ");
						
						if(!split[0].equalsIgnoreCase("mago") && !split[0].equalsIgnoreCase("clerigo")) break;
						
						//Pega o level e a classe do player
						level = Integer.parseInt(split[1]);
						classe = split[0];
						//Pega a skill que ele está usando e atualiza a skill.
						skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						if(level >= 20){
							skillUsada++;
							if(skillUsada > 5) skillUsada = 0;
						} else if(level >= 15){
							skillUsada++;
							if(skillUsada > 4) skillUsada = 0;
						}else if(level >= 10){
							skillUsada++;
							if(skillUsada > 3) skillUsada = 0;
						} else if(level >= 5){
							skillUsada++;
							if(skillUsada > 2) skillUsada = 0;
						}else if(level > 0){
							skillUsada++;
							if(skillUsada > 1) skillUsada = 0;
						}
						xSettingsBase.setarSkillUsada(Pname, skillUsada);
						if(skillUsada == 0) {
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Nenhuma skill ativada!");
							break;
						}
						//Pega o nome da skill ativada
						skillAtual = xSkillsBase.pegarNomeDaSkill(classe, skillUsada);
						player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce esta usando agora " + ChatColor.GOLD + skillAtual + ChatColor.GRAY + "!");
						break;
					// Sugar casts only warrior skill 2. Any other selection leaves before the
					// cooldown check, so no wait message is shown for it.
					case SUGAR:
						if(playerData == "none") break;
						
						split = playerData.split(" ");
						if(split.length != 3) break;
						if(!split[0].equalsIgnoreCase("guerreiro")) break;
						
						skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						if(skillUsada != 2) break;
						if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
							if(skillUsada == 2){
								if(xGuerreiro.skill2(event))
									xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
							}
						}else{
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
							ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
					}
					break;
					// A bone cycles the warrior's selected skill with the same level bounds as the
					// arrow case.
					case BONE:
						if(playerData == "none") break;
						
						split = playerData.split(" ");
						
						if(!split[0].equalsIgnoreCase("guerreiro")) break;
						
						//Pega o level e a classe do player
						level = Integer.parseInt(split[1]);
						classe = split[0];
						//Pega a skill que ele está usando e atualiza a skill.
						skillUsada = xSettingsBase.pegarSkillUsada(Pname);
						if(level >= 20){
							skillUsada++;
							if(skillUsada > 5) skillUsada = 0;
						} else if(level >= 15){
							skillUsada++;
							if(skillUsada > 4) skillUsada = 0;
						}else if(level >= 10){
							skillUsada++;
							if(skillUsada > 3) skillUsada = 0;
						} else if(level >= 5){
							skillUsada++;
							if(skillUsada > 2) skillUsada = 0;
						}else if(level > 0){
							skillUsada++;
							if(skillUsada > 1) skillUsada = 0;
						}
						xSettingsBase.setarSkillUsada(Pname, skillUsada);
						if(skillUsada == 0) {
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Nenhuma skill ativada!");
							break;
						}
						//Pega o nome da skill ativada
						skillAtual = xSkillsBase.pegarNomeDaSkill(classe, skillUsada);
						player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce esta usando agora " + ChatColor.GOLD + skillAtual + ChatColor.GRAY + "!");
						break;
					default:
					break;
				}
		}
		if((event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK)){
			switch(material){
				// A left click with obsidian casts warrior skill 4. The cooldown is checked before
				// the skill number, so the wait message can appear whatever skill is selected.
				case OBSIDIAN:
					if(playerData == "none") break;
					
					String[] split = playerData.split(" ");
					if(split.length != 3) break;
					if(!split[0].equalsIgnoreCase("guerreiro")) break;
					
					int skillUsada = xSettingsBase.pegarSkillUsada(Pname);
					if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
						if(skillUsada == 4){
							if(xGuerreiro.skill4(event))
								xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
						}
					}else{
							player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
							ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
					}
					break;
				// A left click with a stick casts mage skills. The level thresholds and the 1 to 5
				// range check match the cleric axe case.
				case STICK:
					if(playerData == "none") break;
					
					split = playerData.split(" ");
					if(split.length != 3) break;
					
					if(!split[0].equalsIgnoreCase("mago")) break;
					
					int level = Integer.parseInt(split[1]);
					
					skillUsada = xSettingsBase.pegarSkillUsada(Pname);
					if(skillUsada <= 0 || skillUsada >= 6) break;
					
					if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
						if(level > 0 && skillUsada == 1){
							if(xMago.skill1(event))
								xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
							break;
						}else if(level > 1 && skillUsada == 2){
							if(xMago.skill2(event))
								xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
							break;
						}else if(level > 2 && skillUsada == 3){
							if(xMago.skill3(event))
								xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
							break;
						}else if(level > 3 && skillUsada == 4){
							if(xMago.skill4(event))
								xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
							break;
						}else if(level > 4 && skillUsada == 5){
							if(xMago.skill5(event))
								xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
							break;
						}
						break;
					}else{
						player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
						ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
					}
					
				break;
				default:
				break;
			}
		}
	}
	
	/**
	 * Gives experience for block breaks. Records of "none" are skipped, and the updated record is
	 * written back but not saved here.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		Player player = event.getPlayer();
		Block block = event.getBlock();
		
		String playername = player.getName();
		
		String playerData = xDataBase.pegarData(playername.toLowerCase());
		if(playerData.equalsIgnoreCase("none")) return;
		String[] split = playerData.split(" ");
		
		int level = Integer.parseInt(split[1]);
		int exp = Integer.parseInt(split[2]);

		// A base of 20 is scaled by the multiplier from xBlockExp. A multiplier of 0 returns
		// before anything is written, so the record is left as it was.
		int expGanho = 20 * xBlockExp.getBlockBreakExpMultiplier(block);
		split = playerData.split(" ");
		if(expGanho == 0) return;
		
		exp = exp + expGanho;
		
		// The threshold grows with level: level 0 needs 300, level 4 needs 1500. Example: level 2
		// with 880 exp breaks a block with multiplier 1 and reaches 900 = 300*3, so exp resets to
		// 0 and level becomes 3. Any experience past the threshold is dropped. At level 20 the exp
		// still resets but the level stays 20.
		if(exp >= 300 * (level + 1)){
			exp = 0;
			if(level < 20) level++;
			// The counter is static and shared by all players. Only the messages are skipped;
			// level and experience still change and are written below.
			if(levelMaximoAlcancado != 1){
				player.sendMessage(ChatColor.YELLOW + "[xLevel]");
				player.sendMessage(ChatColor.GRAY + " Voce subiu para o level " + level + "!");
				xDataBase.mensagemUpLevel(player, level, split[0]);
				
				if(split[0].equalsIgnoreCase("SemClasse")) player.sendMessage(ChatColor.GRAY + " Voce pode ver e escolher sua classe usando " + ChatColor.LIGHT_PURPLE + "/xl classes");
				
				if(level == 20){
					player.sendMessage(ChatColor.GRAY+ " Parabens, voce pegou o level maximo!");
					levelMaximoAlcancado++;
				}
			}
		}
		split = playerData.split(" ");
		playerData = split[0] + " " + level + " " + exp;
		
		xDataBase.setarData(playername.toLowerCase(), playerData);
	}
	
	/**
	 * Same levelling as onBlockBreak, but the multiplier is used directly without the factor of
	 * 20. Level-up messages here are not affected by levelMaximoAlcancado.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		Player player = event.getPlayer();
		Block block = event.getBlock();
		
		String playername = player.getName();
		
		String playerData = xDataBase.pegarData(playername.toLowerCase());
		if(playerData.equalsIgnoreCase("none")) return;
		String[] split = playerData.split(" ");
		
		int level = Integer.parseInt(split[1]);
		int exp = Integer.parseInt(split[2]);

		int expGanho = xBlockExp.getBlockPlaceExpMultiplier(block);
		split = playerData.split(" ");
		if(expGanho == 0) return;
		
		exp = exp + expGanho;
		
		// Example: level 0 with 295 exp placing a block worth 5 reaches 300, so the player goes to
		// level 1 with 0 exp.
		if(exp >= 300 * (level + 1)){
			exp = 0;
			if(level < 20) level++;
			player.sendMessage(ChatColor.YELLOW + "[xLevel]");
			player.sendMessage(ChatColor.GRAY + " Voce subiu para o level " + level + "!");
			xDataBase.mensagemUpLevel(player, level, split[0]);
			
			if(split[0].equalsIgnoreCase("SemClasse")) player.sendMessage(ChatColor.GRAY + " Voce pode ver e escolher sua classe usando " + ChatColor.LIGHT_PURPLE + "/xl classes");
			
			if(level == 20){
				player.sendMessage(ChatColor.GRAY+ " Parabens, voce pegou o level maximo!");
			}
		}
		split = playerData.split(" ");
		playerData = split[0] + " " + level + " " + exp;
		
		xDataBase.setarData(playername.toLowerCase(), playerData);
	}
	
	/**
	 * Applies the selected archer skill to an arrow fired by a player with a valid three-field
	 * arqueiro record. The arrow is launched normally even when the cooldown blocks the skill.
	 */
	@EventHandler
	public void onSpawnProjectile(ProjectileLaunchEvent event){
		Projectile entityP = event.getEntity();
		if(entityP instanceof Arrow){
			Arrow flecha = (Arrow) entityP;
			
			ProjectileSource entity = flecha.getShooter();
			if(entity instanceof Player){
				
				Player player = (Player) entity;
				String Pname = player.getName().toLowerCase();
				String playerData = xDataBase.pegarData(Pname);
				
				if(playerData == "none") return;
				String[] split = playerData.split(" ");
				
				if(split.length != 3) return;
				if(!split[0].equalsIgnoreCase("arqueiro")) return;
				
				int level = Integer.parseInt(split[1]);
				
				int skillUsada = xSettingsBase.pegarSkillUsada(Pname);
				if(skillUsada <= 0 || skillUsada >= 6) return;
				
				// The cooldown is checked before the level, so a selection above the player's
				// level passes the check and changes nothing. Skill 2 belongs to the feather, so
				// it does nothing here.
				if(xSkillsBase.podeUsarSkill(Pname, skillUsada)){
					if(level > 0 && skillUsada == 1){
						// Skill 1 (level 1) sets the arrow on fire for 3000 ticks. Skills 3, 4 and
						// 5 need levels 2, 3 and 4 and only tag the arrow with a metadata value
						// that is acted on later.
						flecha.setFireTicks(3000);
						player.sendMessage(ChatColor.GRAY + "Voce lançou uma " + ChatColor.RED + "flecha de fogo" + ChatColor.GRAY + "!");
						xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
					}else if(level > 1 && skillUsada == 3){
						player.sendMessage(ChatColor.GRAY + "Voce lançou uma " + ChatColor.GOLD + "flecha critica" + ChatColor.GRAY + "!");
						xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
						flecha.setMetadata("flechas", new FixedMetadataValue(xlevel, "critico"));
					}else if(level > 2 && skillUsada == 4){
						player.sendMessage(ChatColor.GRAY + "Voce lançou uma " + ChatColor.BOLD + "flecha de teleporte" + ChatColor.GRAY + "!");
						xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
						flecha.setMetadata("flechas", new FixedMetadataValue(xlevel, "teleporte"));
					}else if(level > 3 && skillUsada == 5){
						player.sendMessage(ChatColor.GRAY + "Voce lançou uma " + ChatColor.DARK_GREEN + "flecha envenenada" + ChatColor.GRAY + "!");
						xSkillsBase.setarUltimaSkillUsada(Pname, skillUsada);
						flecha.setMetadata("flechas", new FixedMetadataValue(xlevel, "veneno"));
					}
				}else{
					player.sendMessage(ChatColor.YELLOW + "[xL]" + ChatColor.GRAY + " Voce precisa esperar " + 
					ChatColor.RED + (xSkillsBase.pegarTempoDaSkillParaUsar(Pname, skillUsada) / 1000) + ChatColor.GRAY + " para soltar essa skill!");
				}
				
			}
		}
	}

	/**
	 * When a teleport-tagged arrow shot by a player lands, that player is moved to the arrow and
	 * the arrow is removed. Only the first value stored under "flechas" is read.
	 */
	@EventHandler
	public void projectileHIT(ProjectileHitEvent event){
		Projectile projet = event.getEntity();
		if(projet instanceof Arrow){
			Arrow flecha = (Arrow) projet;
			
			ProjectileSource Shooterflecha = flecha.getShooter();
			if(Shooterflecha instanceof Player){
				
				Player player = (Player) Shooterflecha;
				
				if(event.getEntity().hasMetadata("flechas")){
						String dataValue = event.getEntity().getMetadata("flechas").get(0).asString();
					if(dataValue.equalsIgnoreCase("teleporte")){
						player.sendMessage(ChatColor.BOLD + " *** Voce se teleportou para sua flecha");
						player.teleport(flecha);
						flecha.remove();
					}
				}
			}
		}
	}
	
	/**
	 * Two separate checks follow: a hit by a player may apply an armed warrior buff, and a hit by
	 * a tagged arrow applies its poison or critical effect.
	 */
	@EventHandler
	public void entityDamage(EntityDamageByEntityEvent event){
		final Entity causa = event.getDamager();
		final Entity vitima = event.getEntity();
		
		if(causa instanceof Player){
			// Dead victims are skipped so skills don't act on a corpse, and so are entities that
			// are not living, such as a minecart.
			if(vitima.isDead() || !(vitima instanceof LivingEntity)) return;
			Player player = (Player) causa;
			final String Pname = player.getName().toLowerCase();
			String playername = player.getName();
			String dataPlayer = xDataBase.pegarData(Pname);
			if(dataPlayer == "none") return;
			String classe[] = dataPlayer.split(" ");
			// This match is exact and case-sensitive, unlike the equalsIgnoreCase checks in the
			// other handlers.
			if(!classe[0].equals("guerreiro")) return;
			Material item = player.getItemInHand().getType();
			if(!(item == Material.IRON_SWORD || item == Material.WOOD_SWORD || item == Material.GOLD_SWORD 
					|| item == Material.DIAMOND_SWORD || item == Material.STONE_SWORD)) return;
			
			// At most one armed buff is applied per hit, checked in the order arremessar,
			// sangramento, enterrar. The maps are looked up by the name as typed, matching how the
			// sword case stores them.
			if(xGuerreiro.skillGuerreiroArremessar.containsKey(playername)) 
				xGuerreiro.skill1(player, (LivingEntity) vitima);
			else if(xGuerreiro.skillGuerreiroSangramento.containsKey(playername)) 
				xGuerreiro.skill3(player, (LivingEntity) vitima);
			else if(xGuerreiro.skillGuerreiroEnterrar.containsKey(playername)) 
				xGuerreiro.skill5(player, (LivingEntity) vitima);
		}
		//Verifica se a causa é uma flecha!
		if(causa instanceof Arrow){
			if(causa.hasMetadata("flechas") == false) return;
			String dataCausa = causa.getMetadata("flechas").get(0).asString();
			// Poison lasts 100 ticks at amplifier 1, which is level II in Bukkit terms; the arrow
			// is then removed.
			if(dataCausa == "veneno" && vitima instanceof LivingEntity){
				PotionEffect poison = new PotionEffect(PotionEffectType.POISON, 100, 1);
				LivingEntity entidade = (LivingEntity) vitima;
				entidade.addPotionEffect(poison);
				causa.remove();
			} else if(dataCausa == "critico" && vitima instanceof Damageable){
				// A critical arrow deals extra damage equal to the event's damage truncated to an
				// int, on top of the event's own damage. For example, 6.5 damage adds another 6.
				int dano = (int) event.getDamage();
				Damageable entidade = (Damageable) vitima;
				entidade.damage(dano);
				causa.remove();
			}
		}
	}

	/**
	 * Runs on every movement. While xMago.pegarTempoVentoDeGelo returns true, the velocity is
	 * halved, so (0.4, 0, 0.2) becomes (0.2, 0, 0.1). Bukkit's Vector.multiply changes the vector
	 * in place and returns it, so oldVector and newVector are the same object.
	 */
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		String playerName = player.getName();
		
		if(xMago.pegarTempoVentoDeGelo(playerName)){
			Vector oldVector = player.getVelocity();
			Vector newVector = oldVector.multiply(0.5);
			player.setVelocity(newVector);
		}
		// Both calls run on every move; any value they return is not used here.
		xMago.pegarTempoPrisaoDeFolhas(playerName);
		xClerigo.getPriestEffectSummonWolves(playerName);
	}
}
