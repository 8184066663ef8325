// Stand-in for a Bukkit plug-in command (not Bukkit's own code): a command named in plugin.yml, its usage,
// and the executor that the plug-in binds to it.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    public final JavaPlugin plugin;
    public final String usage;
    private final String name;
    private CommandExecutor executor;

    public Command(String name, JavaPlugin plugin, String usage) {
        this.name = name;
        this.plugin = plugin;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until set; Bukkit defaults to the owning plugin.
     */
    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
