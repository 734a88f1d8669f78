/*
 * Runs the plug-in built into target/classes through the stub server and checks its /hello and
 * /goodbye chat lines and its config file. Each run builds a fresh Server over a JUnit temp folder
 * and feeds it lines of a sender name and a command. It returns everything the server printed, and
 * each test searches that output for exact lines. The last test runs twice over the same folder,
 * so the second run sees the file the first one left behind.
 */
package me.IxlaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GreetingsTest {

    static String run(File dir, String... lines) throws Exception {
        StringWriter out = new StringWriter();
        // The compiled classes folder is loaded as the only plug-in, with its plugin.yml and
        // config.yml, so the main code must be built before these tests run.
        new Server(dir, out).run(new StringReader(String.join("\n", lines)), new File("target/classes"));
        return out.toString();
    }

    @Test
    void helloGreetsThePlayerByName(@TempDir File dir) throws Exception {
        assertTrue(run(dir, "Steve /hello").contains("[Steve] §aHello §bSteve§a, welcome!\n"));
    }

    @Test
    void goodbyeNamesThePlayer(@TempDir File dir) throws Exception {
        assertTrue(run(dir, "Alex /goodbye").contains("[Alex] §eGoodbye §bAlex§e, see you soon!\n"));
    }

    @Test
    void helloFromTheConsoleGetsTheUsage(@TempDir File dir) throws Exception {
        assertTrue(run(dir, "console /hello").contains("[console] Players only: /hello\n"));
    }

    @Test
    void configIsWrittenOnlyWhenAbsentAndEditsAreUsedAfterARestart(@TempDir File dir) throws Exception {
        // With no input lines only enable and disable run, yet the test expects both log lines and
        // a copy of the bundled config.yml in the data folder.
        String first = run(dir);
        assertTrue(first.contains("[INFO] [Greetings] Greetings Has Been Enabled!\n"));
        assertTrue(first.contains("[INFO] [Greetings] Greetings Has Been Disabled!\n"));
        Path config = dir.toPath().resolve("plugins/Greetings/config.yml");
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        // The edited file keeps only Hello-Message. Goodbye-Message still resolves because the
        // stub's getConfig fills missing keys from the bundled file. The unchanged file after the
        // second run shows that an existing config is not overwritten.
        Files.writeString(config, "Hello-Message: '&6Hi {player}'\n");
        String second = run(dir, "Steve /hello", "Steve /goodbye");
        assertTrue(second.contains("[Steve] §6Hi Steve\n"));
        assertTrue(second.contains("[Steve] §eGoodbye §bSteve§e, see you soon!\n"));
        assertEquals("Hello-Message: '&6Hi {player}'\n", Files.readString(config));
    }
}
