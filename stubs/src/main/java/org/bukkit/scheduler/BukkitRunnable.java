// Stand-in for Bukkit's BukkitRunnable (not Bukkit's own code): a task on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Scheduling twice adds a second task here; Bukkit throws IllegalStateException.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        BukkitTask task = new BukkitTask(plugin, this, Bukkit.getServer().now + delay, period);
        Bukkit.getServer().tasks.add(task);
        return task;
    }
}
