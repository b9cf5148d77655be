package me.suck.xLevel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Runs xLevel in the stand-in server, loaded from its classes and plugin.yml as the server loads
 * its jar, in a working directory under target/, and gives back what the console printed.
 */
abstract class ServidorDeTeste {
	private StandInServer servidor;

	@BeforeEach
	void ligar() throws IOException {
		if (Files.exists(Path.of("plugins")))
			try (Stream<Path> arquivos = Files.walk(Path.of("plugins"))) {
				arquivos.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		reiniciar();
	}

	@AfterEach
	void desligar() {
		capturar(servidor::disablePlugins);
	}

	/** Stops the server and starts a new one; the lines given run before the plug-in loads. */
	protected String reiniciar(String... antes) {
		String saida = servidor == null ? "" : capturar(servidor::disablePlugins);
		servidor = new StandInServer();
		saida += rodar(antes);
		return saida + capturar(() -> servidor.loadPlugin(new File("../classes")));
	}

	protected String rodar(String... linhas) {
		return capturar(() -> {
			for (String linha : linhas)
				servidor.console(linha);
		});
	}

	private static String capturar(Runnable acao) {
		PrintStream console = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true, StandardCharsets.UTF_8));
		try {
			acao.run();
		} finally {
			System.setOut(console);
		}
		return saida.toString(StandardCharsets.UTF_8);
	}

	/** A player of that class and level, an op, at the spawn point. */
	protected static String[] jogador(String nome, String classe, int level) {
		return new String[] { "join " + nome, "op " + nome, nome + " /xl setarlevel " + nome + " " + level,
				nome + " /xl setarclasse " + nome + " " + classe };
	}

	/** Holds the item and clicks right that many times, to select a skill. */
	protected static String[] selecionar(String nome, String item, int vezes) {
		List<String> linhas = new ArrayList<String>(List.of("hold " + nome + " " + item));
		for (int i = 0; i < vezes; i++)
			linhas.add("right " + nome);
		return linhas.toArray(new String[0]);
	}

	protected static void contem(String saida, String... trechos) {
		for (String trecho : trechos)
			assertTrue(saida.contains(trecho), "falta \"" + trecho + "\" em:\n" + saida);
	}

	protected static void naoContem(String saida, String... trechos) {
		for (String trecho : trechos)
			assertTrue(!saida.contains(trecho), "sobra \"" + trecho + "\" em:\n" + saida);
	}

	protected static int vezes(String saida, String trecho) {
		return saida.split(java.util.regex.Pattern.quote(trecho), -1).length - 1;
	}
}
