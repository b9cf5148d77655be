/*
 * Checks the plug-in's reactions to game events. A first join writes the player's three record
 * files, dying costs exp, and breaking or placing blocks gives exp and levels. Clicking with a
 * class item selects or refuses a skill and respects its cooldown.
 */
package me.suck.xLevel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class EventosTest extends ServidorDeTeste {

	@Test
	void primeiroJoinCriaESalvaORegistro() throws IOException {
		contem(rodar("join Steve"), "Bem vindo campones!", "1 players salvos!");
		// Record files are named by the lowercased player name.
		assertEquals("SemClasse 0 0", Files.readString(Path.of("plugins/xLevel/dataPlayers/steve.PLAYERDATA")));
		assertEquals("0", Files.readString(Path.of("plugins/xLevel/skillPlayers/steve.SKILL")));
		assertEquals("0 0 0 0 0", Files.readString(Path.of("plugins/xLevel/CDplayers/steve.COOLDOWNS")));
		naoContem(rodar("join Steve"), "Bem vindo");
	}

	@Test
	void morrerTira50DeExpSemFicarNegativo() {
		rodar(jogador("Steve", "mago", 1));
		rodar("Steve /xl setarexp Steve 120");
		contem(rodar("die Steve", "Steve /xl status"), "Voce perdeu 50 de EXP por morrer!", "Exp: 70/600");
		rodar("die Steve");
		// 120 - 50 = 70, and a second death leaves 20. The third, 20 - 50, stops at 0.
		contem(rodar("die Steve", "Steve /xl status"), "Agora voce está com 0", "Exp: 0/600");
	}

	@Test
	void quebrarBlocosDaExpELevel() {
		rodar("join Steve", "op Steve");
		contem(rodar("break Steve STONE", "break Steve COBBLESTONE", "Steve /xl status"), "Exp: 20/300");
		String saida = rodar("break Steve DIAMOND_ORE", "Steve /xl status");
		// The bars seen fit 300 × (level + 1): 300 at level 0, 600 at 1, 1500 at 4 and 6000 at 19.
		// Exp reads 0 after a level-up.
		contem(saida, "Voce subiu para o level 1!", "Voce pode ver e escolher sua classe usando /xl classes", "Level: 1", "Exp: 0/600");
		rodar("Steve /xl setarclasse Steve guerreiro", "Steve /xl setarlevel Steve 4", "Steve /xl setarexp Steve 1490");
		// At 1490 of 1500, one dirt block reaches level 5 and unlocks correr.
		contem(rodar("break Steve DIRT"), "Voce subiu para o level 5!", "Parabens voce liberou uma nova skill: correr !");
		rodar("Steve /xl setarlevel Steve 19", "Steve /xl setarexp Steve 5990");
		contem(rodar("break Steve LAPIS_ORE"), "Voce subiu para o level 20!", "nova skill: enterrar !", "Parabens, voce pegou o level maximo!");
	}

	@Test
	void colocarBlocosDaExpDaTabelaDeColocar() {
		rodar("join Steve");
		contem(rodar("place Steve COBBLESTONE", "place Steve STONE", "place Steve DIAMOND_BLOCK", "place Steve WOODEN_DOOR",
				"place Steve IRON_DOOR_BLOCK", "Steve /xl status"), "Exp: 12/300");
	}

	@Test
	void selecionarSkillComOItemDaClasse() {
		rodar(jogador("Arq", "arqueiro", 5));
		// At level 5, the third click goes past the two unlocked skills and selects none.
		contem(rodar(selecionar("Arq", "ARROW", 3)), "Voce esta usando agora flecha de fogo!", "Voce esta usando agora invisibilidade!",
				"Nenhuma skill ativada!");
		rodar(jogador("Cler", "clerigo", 1));
		contem(rodar(selecionar("Cler", "BOOK", 1)), "Voce esta usando agora curar!");
		rodar(jogador("Mago", "mago", 1));
		contem(rodar(selecionar("Mago", "BOOK", 1)), "Voce esta usando agora onda energizada!");
		rodar(jogador("Guerr", "guerreiro", 1));
		contem(rodar(selecionar("Guerr", "BONE", 2)), "Voce esta usando agora arremessar!", "Nenhuma skill ativada!");
		// A book is not the guerreiro item, so nothing is selected.
		naoContem(rodar(selecionar("Guerr", "BOOK", 1)), "Voce esta usando");
	}

	@Test
	void skillEmCooldownPedeEspera() {
		rodar(jogador("Mago", "mago", 1));
		rodar(selecionar("Mago", "BOOK", 1));
		rodar("join Bob", "tp Bob 5 64 0", "look Mago 5.5 64 0.5", "give Mago TORCH 2", "hold Mago STICK");
		// Two torches allow two casts, but the second is refused, so Bob loses 2 only once.
		contem(rodar("left Mago", "left Mago", "info Bob"), "Voce usou ONDA DE ENERGIA", "Voce precisa esperar", "health 18.0");
	}
}
