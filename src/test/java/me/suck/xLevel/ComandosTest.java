/*
 * Drives the /xl subcommands as joined players and checks the chat lines they print. It covers
 * op-only access, argument checks and what survives a restart. The plugins folder is emptied
 * before each test, so records, config and cooldowns exist only as a test makes them. reiniciar
 * stops the plug-in and loads it again in a new server.
 */
package me.suck.xLevel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ComandosTest extends ServidorDeTeste {

	@Test
	void dadosSobrevivemAoReinicio() throws IOException {
		rodar(jogador("Steve", "clerigo", 7));
		// World exp, the kit flag and a used heal with its cooldown are set before the restart, so
		// each one has something to persist.
		rodar("Steve /xl setarExpMundo 5", "Steve /xl kit", "give Steve WOOL");
		rodar(selecionar("Steve", "BOOK", 1));
		contem(rodar("hold Steve WOOD_AXE", "right Steve"), "Voce se curou!");
		// The counts are what the restart loads from disk: one player, one config and one cooldown
		// record.
		contem(reiniciar(), "carregado 1 players!", "carregado 1 configuracoes", "1 tempos carregados!", "Exp carregada em 5");
		String saida = rodar("join Steve", "op Steve", "Steve /xl status", "Steve /xl serverinfo", "hold Steve WOOD_AXE", "right Steve");
		// Voce precisa esperar shows that the heal's cooldown outlasted the restart, and the
		// missing welcome shows the record was found.
		contem(saida, "Classe: clerigo", "Level: 7", "Exp global: 5", "Kit Inicial: HABILITADO", "Voce precisa esperar");
		naoContem(saida, "Bem vindo");
		desligar();
		Files.delete(Path.of("plugins/xLevel/xConfigBase/config.config"));
		// Without config.config, the world exp comes back as 1, the value a fresh server reports.
		contem(reiniciar(), "Exp carregada em 1", "xLevel esta pronto!");
	}

	@Test
	void ajudaComXlEXlevel() {
		rodar("join Steve");
		// Both /xl and /xlevel print the same help, so the line is counted twice.
		assertEquals(2, vezes(rodar("Steve /xl", "Steve /xlevel"), "/xl escolher [classe] - escolha sua classe"));
	}

	@Test
	void statusComESemRegistro() {
		contem(rodar("join Steve", "Steve /xl status"), "Nome: Steve", "Classe: SemClasse", "Level: 0", "Exp: 0/300");
		// Ana joins before the plug-in loads, so no record is made and status reports her missing.
		reiniciar("join Ana");
		contem(rodar("Ana /xl status"), "Voce nao esta no banco de dados, reporte ao admin!!");
	}

	@Test
	void classes() {
		rodar("join Steve");
		contem(rodar("Steve /xl classes"), "As classes sao:", " Arqueiro", " Guerreiro", " Mago", " Clerigo");
	}

	@Test
	void verCadaClasse() {
		rodar("join Steve");
		contem(rodar("Steve /xl ver"), "escreva: /xl ver [classename]");
		// Class names match in any letter case.
		contem(rodar("Steve /xl ver arqueiro", "Steve /xl ver Guerreiro", "Steve /xl ver MAGO", "Steve /xl ver clerigo"),
				"[xLevel - Arqueiro]", "[xLevel - Guerreiro]", "[xLevel - Mago]", "[xLevel - Clerigo]");
		contem(rodar("Steve /xl ver ninja"), "Classe inexistente");
	}

	@Test
	void admin() {
		rodar("join Steve", "op Steve");
		contem(rodar("Steve /xl admin"), "/xl setarclasse [player] [class]", "/xl setarPodeKit", "/xl salvar");
	}

	@Test
	void salvarEscreveOsArquivos() throws IOException {
		rodar("join Steve", "op Steve", "Steve /xl novo Bob");
		contem(rodar("Steve /xl salvar"), "Database salva!");
		// The file is named by the lowercased player name and holds the same fresh record that a
		// first join writes.
		assertEquals("SemClasse 0 0", Files.readString(Path.of("plugins/xLevel/dataPlayers/bob.PLAYERDATA")));
	}

	@Test
	void kitESetarPodeKitAlternamOServerInfo() {
		rodar("join Steve", "op Steve");
		// A fresh server starts with world exp 1 and the kit off. /xl kit turns the kit on and /xl
		// setarPodeKit turns it off.
		contem(rodar("Steve /xl serverinfo"), "Exp global: 1", "Kit Inicial: DESABILITADO");
		contem(rodar("Steve /xl kit", "Steve /xl serverinfo"), "Kit ao escolher classe HABILITADO!", "Kit Inicial: HABILITADO");
		contem(rodar("Steve /xl setarPodeKit", "Steve /xl serverinfo"), "Kit ao escolher classe DESABILITADO!", "Kit Inicial: DESABILITADO");
	}

	@Test
	void resetarPedeConfirmacao() {
		rodar(jogador("Steve", "mago", 3));
		String saida = rodar("Steve /xl resetar", "Steve /xl status");
		contem(saida, "Isso irá resetar seu personagem!!!", "Level: 3");
		saida = rodar("Steve /xl resetar sim", "Steve /xl status");
		contem(saida, "Sua database foi resetada!", "Classe: SemClasse", "Level: 0");
		// sim is taken as the confirmation and not as a player name, since the line for resetting
		// another player is absent.
		naoContem(saida, "resetado com sucesso");
		// A non-op may reset their own record, as the access-denied line is absent.
		naoContem(rodar("join Ana", "Ana /xl resetar sim"), "Voce nao pode acessar");
	}

	@Test
	void resetarNovoEMostrarOutroPlayer() {
		rodar(jogador("Bob", "mago", 4));
		rodar("join Steve", "op Steve");
		// mostrar finds Bob under the lowercase bob and echoes the name as typed. 0/1500 is the
		// exp bar at level 4.
		contem(rodar("Steve /xl mostrar bob"), "Nome: bob", "Classe: mago", "Level: 4", "Exp: 0/1500");
		contem(rodar("Steve /xl resetar Bob", "Steve /xl mostrar Bob"), "Player Bob resetado com sucesso!", "Classe: SemClasse", "Level: 0");
		contem(rodar("Steve /xl novo Carl", "Steve /xl mostrar Carl"), "Player Carl criado com sucesso!", "Nome: Carl", "Exp: 0/300");
	}

	@Test
	void setarExpMundoSoPositivo() {
		rodar("join Steve", "op Steve");
		contem(rodar("Steve /xl setarExpMundo 5"), "Voce setou a xp do mundo para 5");
		String saida = rodar("Steve /xl setarExpMundo 0", "Steve /xl setarExpMundo -3", "Steve /xl serverinfo");
		// Both 0 and -3 are refused, and the world exp stays 5.
		assertEquals(2, vezes(saida, "Apenas valores positivos!!"));
		contem(saida, "Exp global: 5");
	}

	@Test
	void escolherClasse() {
		rodar("join Steve", "op Steve");
		contem(rodar("Steve /xl escolher mago"), "Voce ainda nao pegou level 1!");
		rodar("Steve /xl setarlevel Steve 1");
		contem(rodar("Steve /xl escolher ninja"), "ninja : classe nao registrada!");
		String saida = rodar("Steve /xl escolher Mago", "Steve /xl status", "inv Steve");
		contem(saida, "Voce escolheu MAGO para ser sua classe!", "Classe: mago");
		// The class is stored lowercased, and with the kit off by default the inventory stays
		// empty.
		naoContem(saida, "slot 0");
		contem(rodar("Steve /xl escolher arqueiro"), "Voce já tem uma classe!");
	}

	@Test
	void escolherComKitDaOsItensDaClasse() {
		rodar("join Op", "op Op", "Op /xl kit");
		// Each row is a class followed by its kit items in slot order. Each player is named after
		// the class, so one word serves as both.
		String[][] kits = { { "arqueiro", "BOW x1", "ARROW x16" }, { "mago", "STICK x1", "BOOK x1", "TORCH x16" },
				{ "clerigo", "WOOD_AXE x1", "BOOK x1", "WOOL x31" }, { "guerreiro", "WOOD_SWORD x1", "BONE x1" } };
		for (String[] kit : kits) {
			rodar("join " + kit[0], "Op /xl setarlevel " + kit[0] + " 1");
			String saida = rodar(kit[0] + " /xl escolher " + kit[0], "inv " + kit[0]);
			// kit[i] must sit in slot i - 1; for example, ARROW x16 in slot 1 for arqueiro.
			for (int i = 1; i < kit.length; i++)
				contem(saida, "slot " + (i - 1) + ": " + kit[i]);
		}
	}

	@Test
	void setarClasse() {
		rodar("join Steve", "op Steve");
		contem(rodar("Steve /xl setarclasse Steve mago"), "Steve ainda nao é level 1!");
		rodar("Steve /xl setarlevel Steve 2");
		contem(rodar("Steve /xl setarclasse Steve ninja"), "ninja : classe nao registrada!");
		contem(rodar("Steve /xl setarclasse Steve Mago", "Steve /xl status"), "Classe de Steve foi setada para Mago!", "Classe: mago");
		contem(rodar("Steve /xl setarclasse Zed mago"), "Player nao encontrado na dataBase!");
	}

	@Test
	void setarLevel() {
		rodar(jogador("Steve", "mago", 20));
		contem(rodar("Steve /xl status"), "Classe: mago", "Level: 20");
		contem(rodar("Steve /xl setarlevel Steve 21"), "[level] apenas pode ser entre 0 e 20!");
		// Levels run from 0 to 20, and setting 0 also drops the class to SemClasse.
		contem(rodar("Steve /xl setarlevel Steve 0", "Steve /xl status"), "Classe de Steve setado para semClasse!", "Classe: SemClasse", "Level: 0");
		contem(rodar("Steve /xl setarlevel Zed 3"), "Player nao encontrado na dataBase!");
	}

	@Test
	void setarExpAteABarraDoLevel() {
		rodar(jogador("Steve", "mago", 3));
		contem(rodar("Steve /xl setarexp Steve 1200", "Steve /xl status"), "Exp de Steve setada para 1200!", "Exp: 1200/1200");
		// At level 3 the bar is 1200, the highest exp accepted, so 1201 is refused.
		contem(rodar("Steve /xl setarexp Steve 1201"), "[level] apenas pode ser entre 0 e quantidade maxima de seu xp atual!");
		contem(rodar("Steve /xl setarexp Zed 10"), "Player nao encontrado na dataBase!");
	}

	@Test
	void dicasDeUsoComPoucasPalavras() {
		rodar("join Steve", "op Steve");
		String saida = rodar("Steve /xl setarclasse", "Steve /xl setarlevel Steve", "Steve /xl setarexp");
		contem(saida, "/xl setarclasse <player> <classe>", "/xl setarlevel <player> <level>", "/xl setarexp <player> <exp>");
	}

	@Test
	void naoOpNaoUsaComandosDeAdmin() {
		rodar("join Steve");
		String saida = rodar("Steve /xl salvar", "Steve /xl kit", "Steve /xl setarPodeKit", "Steve /xl serverinfo", "Steve /xl admin",
				"Steve /xl novo Bob", "Steve /xl resetar Bob", "Steve /xl mostrar Bob", "Steve /xl setarExpMundo 3",
				"Steve /xl setarclasse Steve mago", "Steve /xl setarlevel Steve 1", "Steve /xl setarexp Steve 1");
		// Each of the twelve admin commands is denied once to a non-op.
		assertEquals(12, vezes(saida, "Voce nao pode acessar esse comando!"));
	}

	@Test
	void consoleNaoUsaOsComandos() {
		contem(rodar("/xl status"), "[Console] Você precisa ser jogador!");
	}
}
