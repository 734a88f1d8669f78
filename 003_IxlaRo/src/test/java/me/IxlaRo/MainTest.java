/*
 * Checks the difficulty plug-in. When an op player sends /hard, /peaceful, /easy or /normal, the
 * world difficulty changes, and the success message is followed directly by a look line showing
 * the new value. Without op, the player gets exactly one refusal, the world stays at NORMAL, and
 * the console gets the players-only usage line.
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
    void eachCommandSetsThePlayersWorldDifficulty(@TempDir File dir) throws Exception {
        // Hard comes first because the world starts at NORMAL, so every command in the sequence
        // changes the value from a different one.
        String out = run(dir, "console /op Steve", "Steve /hard", "Steve look", "Steve /peaceful", "Steve look",
                "Steve /easy", "Steve look", "Steve /normal", "Steve look");
        for (String name : new String[] {"Hard", "Peaceful", "Easy", "Normal"}) {
            assertTrue(out.contains("[Steve] §aDifficulty set to §b" + name + "\nlook Steve: world=world difficulty="
                    + name.toUpperCase() + " fireTicks=0\n"));
        }
    }

    @Test
    void withoutThePermissionTheDifficultyStays(@TempDir File dir) throws Exception {
        String out = run(dir, "Alex /easy", "Alex look", "console /easy");
        assertTrue(out.contains("[console] Players only: /easy\n"));
        // Counting with split checks that the refusal appears exactly once. Text follows the
        // refusal, so split does not drop a trailing part, and the count is 2 parts minus 1.
        assertEquals(1, out.split("\\[Alex] §cYou do not have permission to change the difficulty.\n").length - 1);
        assertTrue(out.contains("look Alex: world=world difficulty=NORMAL"));
        assertFalse(out.contains("Difficulty set"));
    }
}
