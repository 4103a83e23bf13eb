/*
 * Loads the plugin once into the shared server with standard output caught in one buffer, then
 * plays scripted input lines and checks both the printed text and the day's log file. play()
 * empties the buffer on each call, and each test uses its own player name, so neither output nor
 * logged() lines carry over between tests.
 */
package me.renretia.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

/** Plays lines through the stand-in server to the plugin that it loads from target/classes. */
public class StaffPlusTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final Server server = Bukkit.getServer();
	static final File config = new File("plugins/SstaffPlus/config.yml");
	static final File log = new File(config.getParent(), "log" + new SimpleDateFormat("ddMMyyyy").format(new Date()) + ".xml");
	/**
	 * Each entry starts with a comma that act() turns into a new line for the player; id 999 has
	 * no Material, hence null in the expected break line.
	 */
	static final String actions = ", place 1 1 2 3, break 999 1 2 3, drop 264 3, pickup 276 1, /spawn, click CHEST 264 5, enchant 276 30, quit";
	static String startup;

	@BeforeClass
	public static void enableAgainThatDay() throws Exception {
		log.getParentFile().mkdirs();
		// Seeds the day's log with an earlier, unfinished entry for Zed, so the enable test can
		// check that this content survives.
		Files.write(log.toPath(), "<?xml?><message>Zed earlier<".getBytes());
		enable();
	}

	static void enable() throws Exception {
		// Deleted first, so a config present afterwards was written by this enable.
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Loading also enables, so the startup output is already waiting when play() drains the
		// buffer.
		server.getPluginManager().loadPlugins(new File[] {new File("target/classes")});
		startup = play();
	}

	static String play(String... lines) throws Exception {
		for (String line : lines) server.play(line);
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	/** The player joins with those permissions at 2.5 64 -3, then does each action. */
	static String act(String name, String permissions, String actions) throws Exception {
		// Commas become a newline plus the name: act("Cy", "SstaffPlus.log", ", /invi") plays "Cy
		// join w 2.5 64 -3 SstaffPlus.log" then "Cy /invi", so the permissions always end the join
		// line.
		return play((name + " join w 2.5 64 -3 " + permissions + actions).replace(",", "\n" + name).split("\n"));
	}

	/** The log's messages about that player, a line each, without the name. */
	static String logged(String name) throws Exception {
		String lines = "";
		// Splitting on the name's message tag leaves the file head first, skipped by its <?xml
		// start, then each message's text up to the next '<'; the seeded file splits into
		// "<?xml?>" and "earlier<", so Zed gives "earlier\n", and a name never logged gives an
		// empty string.
		for (String message : new String(Files.readAllBytes(log.toPath()), "UTF-8").split("<message>" + name + " ")) {
			if (!message.startsWith("<?xml")) lines += message.substring(0, message.indexOf('<')) + "\n";
		}
		return lines;
	}

	static String state(String name) {
		return server.getPlayer(name).getGameMode() + " " + server.getPlayer(name).getActivePotionEffects();
	}

	@Test
	public void enableCopiesConfigAndAppendsToLog() throws Exception {
		assertTrue(startup.startsWith("§5[SstaffPlus] Plugin Habilitado - Versao (1.0)\n"));
		assertTrue(config.isFile() && logged("Zed").equals("earlier\n"));
	}

	@Test
	public void inviHidesAndInvioffShowsStaff() throws Exception {
		String done = "[Ana] §6Comando usado com sucesso\n";
		assertEquals(done, act("Ana", "SstaffPlus.commands SstaffPlus.log", ", /invi"));
		assertEquals("SPECTATOR [INVISIBILITY 90000 5, SPEED 90000 5]", state("Ana"));
		// Ana is still joined here, since her actions held no quit.
		assertEquals(done, play("Ana /invioff"));
		assertEquals("SURVIVAL [INVISIBILITY 1 1, SPEED 1 1]", state("Ana"));
		assertTrue(logged("Ana").endsWith("SPECTATOR\nUsou o comando: /invioff\nTrocou GameMode para SURVIVAL\n"));
	}

	@Test
	public void commandsRefuseConsoleAndPlayersWithoutPermissionAndIgnoreArguments() throws Exception {
		String console = "§cComando nao pode ser usado no console!\n";
		assertEquals(console + console, play("/invi", "/invioff"));
		String refused = "[Cy] §cVoce nao tem permissao para usar esse comando!\n";
		assertEquals(refused + refused, act("Cy", "SstaffPlus.log", ", /invi, /invioff"));
		assertEquals("", act("Cy", "SstaffPlus.commands", ", /invi now"));
		assertEquals("SURVIVAL []", state("Cy"));
	}

	@Test
	public void logsWhatStaffDo() throws Exception {
		act("Dee", "SstaffPlus.log", actions);
		assertEquals("Logou com sucesso \nColocou o bloco STONE [1, 2, 3] No mundo: w\nQuebrou o bloco null [1, 2, 3] No mundo: w\nDropou 3 DIAMOND (264)\n"
				+ "Pegou 1 DIAMOND_SWORD (276)\nUsou o comando: /spawn\nMecheu em um chest com 5 DIAMOND [2, 64, -3] No mundo 'w'.\n"
				+ "Encantou o itemItemStack{DIAMOND_SWORD x 1} Usou Exp: 30\nDeslogou em: [2, 64, -3] No mundo 'w'.\n", logged("Dee"));
	}

	@Test
	public void deathClearsStaffDrops() throws Exception {
		// The server prints the drop list after listeners ran, so [] means it was emptied.
		assertEquals("[Eli] §1Por ser Staff, seus itens foram limpados com sucesso na sua morte!\nEli dropped []\n", act("Eli", "SstaffPlus.log", ", die 264 3"));
		assertTrue(logged("Eli").endsWith("\nMorreu nas coordenadas: [2, 64, -3] No mundo 'w'.\n"));
	}

	@Test
	public void withoutLogPermissionNothingIsLoggedAndDropsStay() throws Exception {
		assertEquals("Gus dropped [ItemStack{DIAMOND x 3}]\n", act("Gus", "", ", die 264 3" + actions));
		assertEquals("", logged("Gus"));
	}

	@Test
	public void chestClickOnlyInChestViewOnItem() throws Exception {
		// None of these should reach the log: the top inventory is PLAYER, then no item is given,
		// then id 0, which is AIR.
		act("Hal", "SstaffPlus.log", ", click PLAYER 264 1, click CHEST, click CHEST 0 1");
		assertEquals("Logou com sucesso \n", logged("Hal"));
	}
}
