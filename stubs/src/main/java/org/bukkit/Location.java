// Stand-in for Bukkit's Location (not Bukkit's own code): a place in a world.
package org.bukkit;

/**
 * Unlike Bukkit's Location, it holds no yaw and prints world name, x, y, z.
 */
public class Location {
    private final World world;
    private final double x, y, z;
    private final float pitch;

    public Location(World world, double x, double y, double z, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public String toString() {
        return world.getName() + " " + x + " " + y + " " + z;
    }
}
