/*
 * Checks the extinguish plug-in. For an op player, /ext sets fire ticks back to 0 and sends a
 * confirmation. From the console it sends the same confirmation rather than a players-only usage
 * line, and it must not hit the server's internal-error path. A player without op keeps the fire
 * ticks the stub's fire line set.
 */
package me.IxlaRo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	static String run(File dir, String... lines) throws Exception {
		StringWriter out = new StringWriter();
		new Server(dir, out).run(new StringReader(String.join("\n", lines)), new File("target/classes"));
		return out.toString();
	}

	@Test
	void extPutsOutABurningPlayerAndAnswersTheConsole(@TempDir File dir) throws Exception {
		// fire 100 sets the ticks directly, and the stub never counts them down, so look shows 100
		// or 0 exactly.
		String out = run(dir, "console /op Steve", "Steve fire 100", "Steve /ext", "Steve look", "console /ext");
		assertTrue(out.contains("[Steve] §aYou have been extinguished.\nlook Steve: world=world difficulty=NORMAL fireTicks=0\n"));
		assertTrue(out.contains("[console] §aYou have been extinguished.\n"));
		assertFalse(out.contains("internal error"));
	}

	@Test
	void withoutThePermissionThePlayerStillBurns(@TempDir File dir) throws Exception {
		String out = run(dir, "Alex fire 100", "Alex /ext", "Alex look");
		assertTrue(out.contains("[Alex] §cYou do not have permission to use this command.\nlook Alex: world=world difficulty=NORMAL fireTicks=100\n"));
		assertFalse(out.contains("extinguished"));
	}
}
