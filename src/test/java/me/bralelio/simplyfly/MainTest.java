/*
 * Runs the plugin end to end on the stub server. Each test feeds console lines to standard input,
 * captures standard output and checks the printed text. All tests share
 * plugins/SimplyFly/config.yml on disk, so the config test deletes it first to see it created on
 * one start and loaded on the next.
 */
package me.bralelio.simplyfly;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

	/**
	 * Replaces System.in and System.out for the whole JVM without restoring them. Input ends after
	 * the last line, which also stops the server, so "stop" is optional. Output is decoded as
	 * UTF-8 so the § codes compare correctly.
	 */
	private static String start(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] {"target/classes"});
		return out.toString("UTF-8");
	}

	@Test
	public void startCreatesConfigThenLoadsIt() throws Exception {
		File config = new File("plugins/SimplyFly/config.yml");
		config.delete();
		String out = start();
		assertTrue(out.contains("could not be found, creating!") && config.exists());
		assertTrue(out.contains("§7[§bSimplyFly§7] §aSimplyFly v1.0 by ExampleDev has been successfully enabled!"));
		out = start("stop");
		assertTrue(out.contains("has been found, loading!") && out.contains("successfully disabled!"));
	}

	@Test
	public void flyTogglesFlightForOps() throws Exception {
		// Trace: the console is refused as a non-player, and Steve is refused while not op. After
		// "op Steve", the first fly allows flight. The second prints flying false, then may fly
		// false.
		String out = start("fly", "Steve: fly", "op Steve", "Steve: fly", "Steve: fly");
		assertTrue(out.contains("You must be a player"));
		assertTrue(out.contains("[Steve] §7[§bSimplyFly§7] §cYou do not have permission"));
		assertTrue(out.contains("Steve may fly: true\nSteve is flying: false\nSteve may fly: false\n"));
	}

	@Test
	public void flycheckAnswersFromConfig() throws Exception {
		// Console replies carry no [name] prefix. Steve is not online for the console's check
		// because only Alex has sent a line by then.
		String out = start("Alex: flycheck Steve", "flycheck", "flycheck Steve", "op Steve", "Steve: flycheck Steve", "flycheck Alex");
		assertTrue(out.contains("[Alex] §7[§bSimplyFly§7] §cYou do not have permission"));
		assertTrue(out.contains("Invalid Usage: §6/flycheck <player>"));
		assertTrue(out.contains("That player is not online."));
		assertTrue(out.contains("[Steve] §7[§bSimplyFly§7] §aThat player may fly."));
		assertTrue(out.contains("That player may not fly."));
	}
}
