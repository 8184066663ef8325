/*
 * Provides placeholder substitution helpers: each method takes a player and a template string and
 * returns the template with one group of tokens replaced by that player's data, so callers can
 * chain them.
 */
package me.belvetix.mvip.MVipReplace;

import me.belvetix.mvip.MVip;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ReplaceForPlayer implements Listener {
    /**
     * The plugin argument is not stored; the helpers need no plugin state.
     */
    public ReplaceForPlayer(MVip mVip) {
    }

    public String oyuncu(Player player, String oyuncu) {
        String name = player.getName();
        // String.replace substitutes every occurrence, not only the first.
        oyuncu = oyuncu.replace("%name%",name);
        return oyuncu;
    }
    public String oyuncudisplay(Player player, String oyuncudisplay) {
        String name = player.getDisplayName();
        oyuncudisplay = oyuncudisplay.replace("%displayname%",name);
        return oyuncudisplay;
    }
    public String level(Player player, String level) {
        String seviye = String.valueOf(player.getLevel());
        level = level.replace("%level%",seviye);
        return level;
    }
    public String kordinat(Player player, String kordinat) {
        String world = player.getLocation().getWorld().getName();
        // Coordinates are raw doubles, e.g. 12.5 becomes "12.5" and 64 becomes "64.0", with no
        // rounding.
        String x = String.valueOf(player.getLocation().getX());
        String y = String.valueOf(player.getLocation().getY());
        String z = String.valueOf(player.getLocation().getZ());
        kordinat = kordinat.replace("%world%",world);
        kordinat = kordinat.replace("%x%",x);
        kordinat = kordinat.replace("%y%",y);
        kordinat = kordinat.replace("%z%",z);
        return kordinat;
    }
}
