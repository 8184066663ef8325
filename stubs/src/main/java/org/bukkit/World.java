// Stand-in for a Bukkit world (not Bukkit's own code): what happens in it is printed by the stand-in server.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void strikeLightningEffect(Location location) {
        Bukkit.server.print("lightning at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.print("sound " + sound + " volume " + volume + " pitch " + pitch + " at " + location);
    }

    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.server.print("effect " + effect + " " + data + " at " + location);
    }
}
