// Stand-in for Bukkit's BukkitTask (not Bukkit's own code): runs first at its tick, then every period ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitTask {
    public final JavaPlugin plugin;
    private final Runnable runnable;
    private final long period;
    private long next;

    BukkitTask(JavaPlugin plugin, Runnable runnable, long next, long period) {
        this.plugin = plugin;
        this.runnable = runnable;
        this.next = next;
        this.period = period;
    }

    public void runIfDue(long tick) {
        if (tick < next) return;
        next = tick + period;
        runnable.run();
    }
}
