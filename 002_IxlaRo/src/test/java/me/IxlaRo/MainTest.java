/*
 * Drives the potion-menu plug-in through the stub server. An op player opens a menu with /potions.
 * Clicking an item in it applies or clears potion effects. The stub's look line prints the open
 * menu's title, each filled slot and the player's active effects. The tests cut the output at a
 * known chat message and check what appears before and after it.
 */
package me.IxlaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
	void potionsOpensTheMenuWithItsThirteenItems(@TempDir File dir) throws Exception {
		String out = run(dir, "console /op Steve", "Steve /potions", "Steve look");
		assertTrue(out.contains("look Steve: open=§5§lPotion Menu\n"));
		// Splitting on the slot prefix gives one more part than there are matches, so 13 items
		// give 14 parts.
		assertEquals(13, out.split("look Steve: slot ").length - 1);
		// The items sit on the odd slots 1, 3, …, 25, which is exactly 13 slots, and each display
		// name starts with §3.
		for (int slot = 1; slot <= 25; slot += 2) {
			assertTrue(out.contains("look Steve: slot " + slot + "=§3"));
		}
		assertTrue(out.contains("slot 1=§3Awkward Potion\n") && out.contains("slot 13=§3Clear Potion Effects\n"));
	}

	@Test
	void potionsWithoutThePermissionOpensNothing(@TempDir File dir) throws Exception {
		String out = run(dir, "Alex /potions", "Alex look", "console /potions");
		assertTrue(out.contains("[console] Players only: /potions\n"));
		assertTrue(out.contains("[Alex] §7[§b§lERROR§7] §bSorry, you don't have permission to do that.\n"));
		assertFalse(out.contains("open="));
	}

	@Test
	void clickingAPotionClosesTheMenuAndAppliesItButNotTheAwkwardPotionOrAnEmptySlot(@TempDir File dir) throws Exception {
		// Click 1 hits the Awkward Potion, which must apply nothing. Click 0 is an empty slot, so
		// the event carries a null item. Click 30 is past the menu's size, so the server treats it
		// as a slot of the player's own inventory. Only click 5, Speed II, then applies an effect.
		String out = run(dir, "console /op Steve", "Steve /potions", "Steve click 1", "Steve click 0", "Steve click 30",
				"Steve look", "Steve click 5", "Steve look");
		String before = out.substring(0, out.indexOf("[Steve] §7[§b§lPOTIONS§7] §bApplied §3Speed II\n"));
		assertTrue(before.contains("slot 1=§3Awkward Potion\n") && !before.contains("effect=") && !before.contains("Applied"));
		String after = out.substring(before.length());
		// Amplifier 1 is level II, and 6000 ticks is five minutes at 20 ticks a second. No open=
		// line after the message shows that the click closed the menu.
		assertTrue(after.endsWith("look Steve: effect=SPEED amplifier=1 duration=6000\n") && !after.contains("open="));
	}

	@Test
	void theBarrierClearsEveryEffect(@TempDir File dir) throws Exception {
		String out = run(dir, "console /op Steve", "Steve /potions", "Steve click 5", "Steve /potions", "Steve click 17",
				"Steve look", "Steve /potions", "Steve click 13", "Steve look");
		// Slot 5 gives SPEED and slot 17 gives INCREASE_DAMAGE, both at amplifier 1. The two look
		// lines must be adjacent and in this order, which holds because the stub player keeps its
		// effects in insertion order.
		assertTrue(out.contains("effect=SPEED amplifier=1 duration=6000\nlook Steve: effect=INCREASE_DAMAGE amplifier=1 duration=6000\n"));
		String cleared = out.substring(out.indexOf("[Steve] §7[§b§lPOTIONS§7] §bCleared all potion effects.\n"));
		assertFalse(cleared.contains("effect="));
		assertFalse(cleared.contains("open="));
	}
}
