// Stand-in for Bukkit's CommandSender (not Bukkit's own code): a player or the console.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
