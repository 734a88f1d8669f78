// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Unlike Bukkit's World interface, a plain class that only stores difficulty.
 */
public class World {
    private final String name;
    private Difficulty difficulty = Difficulty.NORMAL;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }
}
