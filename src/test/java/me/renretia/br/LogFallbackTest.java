/*
 * Drives one whole server run with a directory at the dated log path, reusing StaffPlusTest's
 * static server, capture buffer and startup string; setup does all the work and the tests only
 * read what it captured.
 */
package me.renretia.br;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.BeforeClass;
import org.junit.Test;

/** A whole run of the server, with a folder where the log file would be. */
public class LogFallbackTest {
	static String printed;

	@BeforeClass
	public static void run() throws Exception {
		StaffPlusTest.log.delete();
		StaffPlusTest.log.mkdirs();
		// Redirected before enabling, so error output written during startup also lands in
		// startup.
		System.setErr(new PrintStream(StaffPlusTest.out, true, "UTF-8"));
		StaffPlusTest.enable();
		// run disables the plugin at end of input, so printed ends with its disable line.
		StaffPlusTest.server.run(new BufferedReader(new StringReader("Ana join w 0 0 0 SstaffPlus.log")));
		printed = StaffPlusTest.play();
		StaffPlusTest.log.delete();
	}

	@Test
	public void logLinesGoToServerLogWhenFileCannotBeOpened() {
		assertTrue(StaffPlusTest.startup.startsWith("§5[SstaffPlus] O ficheiro log.xml não pode ser criado\n"));
		assertTrue(printed.contains("INFO: Ana Logou com sucesso \n"));
	}

	@Test
	public void disablesOnceAtEndOfInput() {
		assertTrue(printed.endsWith("sucesso \n§5[SstaffPlus] Plugin Desabilitado - Versao (1.0)\n"));
	}
}
