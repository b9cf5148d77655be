/*
 * Runs each of the five skills of each of the four classes end to end. preparar makes an op player
 * of the class and level, puts Bob at 5 64 0 and points the player at him, then selects the skill
 * by its place in the cycle. Each test then drives console actions and checks the printed messages
 * and entity or effect lines.
 */
package me.suck.xLevel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Each skill of each class, used from the console against Bob, who stands at the target. */
class ClassesTest extends ServidorDeTeste {

	/**
	 * Returns only the selection output. The skill is picked by right-clicking the held class item
	 * skill times, so 3 stops on the third skill unlocked.
	 */
	private String preparar(String nome, String classe, int level, String item, int skill) {
		rodar(jogador(nome, classe, level));
		// 5.5 64 0.5 is the middle of Bob's block, so skills that aim by sight find Bob.
		rodar("join Bob", "tp Bob 5 64 0", "look " + nome + " 5.5 64 0.5");
		return rodar(selecionar(nome, item, skill));
	}

	@Test
	void arqueiroFlechaDeFogo() {
		preparar("Arq", "arqueiro", 1, "ARROW", 1);
		// ARROW#1 is the first entity added, since World numbers entities by list size. fire 3000
		// is the arrow's fire ticks, and health 14.0 is 6 under the starting 20.
		contem(rodar("shoot Arq Bob", "info Bob"), "Voce lançou uma flecha de fogo!", "ARROW#1 at 5.0 64.0 0.0 velocity 0.000 0.000 0.000 fire 3000",
				"health 14.0");
	}

	@Test
	void arqueiroInvisibilidadeGastaUmaPena() {
		preparar("Arq", "arqueiro", 5, "ARROW", 2);
		// Two feathers are held and one is left, so the skill spends exactly one.
		String saida = rodar("hold Arq FEATHER 2", "right Arq", "info Arq");
		contem(saida, "Voce ficou invisivel!", "INVISIBILITY 200 ticks", "holding FEATHER x1");
	}

	@Test
	void arqueiroFlechaCritica() {
		preparar("Arq", "arqueiro", 10, "ARROW", 3);
		// flechas=critico is metadata the skill puts on the arrow, and removed shows the arrow was
		// taken away after the hit. Bob drops 12, from 20 to 8.
		contem(rodar("shoot Arq Bob", "entities"), "Voce lançou uma flecha critica!", "health 8.0", "flechas=critico removed");
	}

	@Test
	void arqueiroFlechaDeTeleporte() {
		preparar("Arq", "arqueiro", 15, "ARROW", 4);
		// The asserted spot 10.0 64.0 0.0 is the corner of the looked-at block 10.5 64 0.5.
		contem(rodar("look Arq 10.5 64 0.5", "shoot Arq", "info Arq"), "Voce se teleportou para sua flecha", "Arq at 10.0 64.0 0.0");
	}

	@Test
	void arqueiroFlechaEnvenenada() {
		preparar("Arq", "arqueiro", 20, "ARROW", 5);
		contem(rodar("shoot Arq Bob", "info Bob"), "Voce lançou uma flecha envenenada!", "POISON 100 ticks amplifier 1");
		rodar(jogador("Arq2", "arqueiro", 20));
		rodar(selecionar("Arq2", "ARROW", 5));
		// ARROW#2 is Bob's arrow, so Arq2's poison arrow, ARROW#3, hits an arrow rather than a
		// living target and must print no exception.
		String saida = rodar("shoot Bob", "shoot Arq2 ARROW#2");
		contem(saida, "Voce lançou uma flecha envenenada!", "ARROW#2 was hit by ARROW#3");
		naoContem(saida, "Exception");
	}

	@Test
	void guerreiroArremessar() {
		preparar("Gue", "guerreiro", 1, "BONE", 1);
		contem(rodar("hold Gue WOOD_SWORD", "right Gue"), "Voce ativou o  ARREMESSAR !");
		naoContem(rodar("shoot Bob", "hit Gue ARROW#1"), "Exception");
		// 5 68 0 is four blocks above Bob, where the throw lands, so stone there refuses it. Once
		// it is air, Bob ends at 5.0 68.0 0.0.
		contem(rodar("setblock 5 68 0 STONE", "hit Gue Bob"), "Seu target nao pode ser arremessado aqui!");
		contem(rodar("setblock 5 68 0 AIR", "hit Gue Bob", "info Bob"), "Voce usou ARREMESSAR!", "Voce foi arremessado por Gue",
				"Bob at 5.0 68.0 0.0");
	}

	@Test
	void guerreiroCorrer() {
		preparar("Gue", "guerreiro", 5, "BONE", 2);
		// Holding AIR afterwards shows that the one sugar held was used up.
		contem(rodar("hold Gue SUGAR", "right Gue", "info Gue"), "Voce usou correr!", "SPEED 200 ticks amplifier 3", "holding AIR");
	}

	@Test
	void guerreiroSangramentoPrecisaDeCogumelo() {
		preparar("Gue", "guerreiro", 10, "BONE", 3);
		contem(rodar("hold Gue IRON_SWORD", "right Gue"), "preciso um cogumelo vermelho!");
		// The mushroom goes to the inventory while the sword stays in hand, and the poison reaches
		// Bob on the hit after activation.
		contem(rodar("give Gue RED_MUSHROOM", "right Gue", "hit Gue Bob", "info Bob"), "Voce ativou o  SANGRAMENTO !", "POISON 60 ticks");
	}

	@Test
	void guerreiroModoTank() {
		preparar("Gue", "guerreiro", 15, "BONE", 4);
		// Unlike the other guerreiro skills, this one fires on a left click.
		contem(rodar("hold Gue OBSIDIAN", "left Gue", "info Gue"), "Voce esta em MODO TANK!", "SLOW 500 ticks amplifier 3",
				"DAMAGE_RESISTANCE 500 ticks amplifier 5", "FIRE_RESISTANCE 500 ticks");
	}

	@Test
	void guerreiroEnterrar() {
		preparar("Gue", "guerreiro", 20, "BONE", 5);
		// Bob ends at y 62, two blocks below the ground level 64 he stood on.
		contem(rodar("hold Gue DIAMOND_SWORD", "right Gue", "hit Gue Bob", "info Bob"), "Voce usou ENTERRAR!", "Voce foi enterrado por Gue",
				"Bob at 5.0 62.0 0.0");
	}

	@Test
	void magoOndaDeEnergia() {
		preparar("Mago", "mago", 1, "BOOK", 1);
		contem(rodar("give Mago TORCH", "hold Mago STICK", "left Mago", "info Bob", "inv Mago"), "Voce foi acertado por uma ONDA DE ENERGIA!",
				"health 18.0");
		// A separate listing after the cast shows that the one torch given was spent.
		naoContem(rodar("inv Mago"), "TORCH");
	}

	@Test
	void magoTeleporte() {
		preparar("Mago", "mago", 5, "BOOK", 2);
		contem(rodar("hold Mago STICK", "setblock 5 65 0 STONE", "left Mago"), "Voce nao pode se teleportar para ca!");
		// 65.62 is 64 plus the 1.62 eye height in LivingEntity, so the sight runs level and meets
		// no block before the allowed range.
		contem(rodar("look Mago -20 65.62 0.5", "left Mago"), "Voce nao pode se teleportar para tao longe!");
		contem(rodar("look Mago 3.5 64 0.5", "left Mago", "info Mago"), "Voce se teleportou!", "Mago at 3.0 64.0 0.0");
	}

	@Test
	void magoVentoDeGelo() {
		preparar("Mago", "mago", 10, "BOOK", 3);
		rodar(jogador("Maga", "mago", 10));
		rodar(selecionar("Maga", "BOOK", 3));
		String saida = rodar("give Mago SNOW_BALL", "hold Mago STICK", "left Mago", "block 4 64 -1", "move Bob 1 0 0", "move Bob");
		contem(saida, "Voce foi atacado por vento de gelo!", "4.0 64.0 -1.0: SNOW", "velocity 0.500", "velocity 0.250");
		rodar("tp Bob -5 64 0", "look Maga -5.5 64 0.5", "give Maga SNOW_BALL", "hold Maga STICK", "left Maga");
		// After the 5.1 second wait, the snow of both casts is air: 4 64 -1 and -6 64 -1 sit at
		// the same -1, -1 offset from Bob's spots 5 64 0 and -5 64 0.
		contem(rodar("wait 5.1", "move Bob", "block 4 64 -1", "block -6 64 -1"), "4.0 64.0 -1.0: AIR", "-6.0 64.0 -1.0: AIR");
	}

	@Test
	void magoPrisaoDeFolhas() {
		preparar("Mago", "mago", 15, "BOOK", 4);
		rodar(jogador("Maga", "mago", 15));
		rodar(selecionar("Maga", "BOOK", 4));
		// Both leaf blocks lie around Bob's first spot 5 64 0. They still stand 159 ticks after
		// Mago's cast and 79 after Maga's.
		contem(rodar("give Mago LEAVES", "hold Mago STICK", "left Mago", "tick 80", "tp Bob -5 64 0", "look Maga -5.5 64 0.5", "give Maga LEAVES",
				"hold Maga STICK", "left Maga", "tick 79", "block 2 64 0", "block 5 68 0"), "Voce foi aprisionado na prisao de folhas por Mago",
				"Voce foi aprisionado na prisao de folhas por Maga", "2.0 64.0 0.0: LEAVES", "5.0 68.0 0.0: LEAVES");
		// One tick later, at 160 after Mago's cast and 80 after Maga's, both are air.
		contem(rodar("tick 1", "block 2 64 0", "block 5 68 0"), "2.0 64.0 0.0: AIR", "5.0 68.0 0.0: AIR");
	}

	@Test
	void magoThor() {
		preparar("Mago", "mago", 20, "BOOK", 5);
		// The strike lands on 5 63 0, the ground block under Bob.
		contem(rodar("give Mago REDSTONE_TORCH_ON", "hold Mago STICK", "left Mago", "info Bob"), "Voce usou THOR",
				"Lightning strikes at 5.0 63.0 0.0", "Voce foi atacado por THOR", "health 18.0");
	}

	@Test
	void clerigoCurarOsPertoOuASiMesmo() {
		preparar("Cler", "clerigo", 1, "BOOK", 1);
		contem(rodar("give Cler WOOL", "hold Cler WOOD_AXE", "hit Cler Bob", "right Cler", "info Bob"), "Voce curou Bob!", "health 20.0");
		rodar(jogador("Outro", "clerigo", 1));
		rodar(selecionar("Outro", "BOOK", 1));
		// Outro has hit nobody, so the heal goes to Outro itself, and a gold axe works as the wood
		// one does.
		contem(rodar("give Outro WOOL", "hold Outro GOLD_AXE", "hit Bob Outro", "right Outro", "info Outro"), "Voce se curou!", "health 20.0");
	}

	@Test
	void clerigoInvocarLobos() {
		preparar("Cler", "clerigo", 7, "BOOK", 2);
		contem(rodar("hold Cler WOOD_AXE", "right Cler"), "Voce precisa de PORK para soltar essa skill!");
		String saida = rodar("give Cler PORK 2", "right Cler", "entities");
		// The wolf stands at Bob's spot with 5 health, owned by Cler and targeting Bob.
		contem(saida, "Voce invocou lobos!", "Lobos estao caçando voce!", "WOLF#1 at 5.0 64.0 0.0", "health 5.0 effects [] owner Cler target Bob");
		contem(rodar("wait 30.1", "right Cler"), "Voce invocou lobos!");
		// Four dead wolves come from the two casts, all at health 0.0 after the last wait.
		assertEquals(4, vezes(rodar("wait 20.1", "move Cler", "entities"), "health 0.0 dead effects [] owner Cler"));
	}

	@Test
	void clerigoBuffDeDefesa() {
		preparar("Cler", "clerigo", 10, "BOOK", 3);
		contem(rodar("give Cler WOOL", "hold Cler WOOD_AXE", "right Cler", "info Bob"), "Voce foi buffado por Cler com defesa!",
				"DAMAGE_RESISTANCE 900 ticks amplifier 1");
	}

	@Test
	void clerigoBuffDeAtaque() {
		preparar("Cler", "clerigo", 15, "BOOK", 4);
		// Looking at 30 64 0 leaves Bob out of sight, so the buff lands on Cler.
		contem(rodar("look Cler 30 64 0", "give Cler WOOL", "hold Cler WOOD_AXE", "right Cler", "info Cler"), "Voce se buffou com ataque !",
				"INCREASE_DAMAGE 500 ticks amplifier 0");
	}

	@Test
	void clerigoBuffDeVelocidade() {
		preparar("Cler", "clerigo", 20, "BOOK", 5);
		contem(rodar("hold Cler WOOD_AXE", "right Cler"), "Voce precisa de WOOL para soltar essa skill!");
		contem(rodar("give Cler WOOL", "right Cler", "info Bob"), "Voce foi buffado por Cler com velocidade!", "SPEED 200 ticks amplifier 1");
	}
}
