// Stand-in for a Bukkit player (not Bukkit's own code): an op has every permission, another player those it
// was given, whatever their letter case. What it receives or undergoes is printed by the stand-in server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private Location location;

    public Player(String name, boolean op, Location location, String... permissions) {
        this.name = name;
        this.op = op;
        this.location = location;
        for (String p : permissions) this.permissions.add(p.toLowerCase());
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public int getLevel() {
        // Fixed 0; Bukkit gives the experience level.
        return 0;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String permission) {
        // Ops pass every check; Bukkit applies permission defaults.
        return op || permissions.contains(permission.toLowerCase());
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print(name + ": " + message);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void addPotionEffect(PotionEffect effect) {
        Bukkit.getServer().print(name + " gets " + effect);
    }
}
