package me.belvetix.mvip.MVipReplace;

import me.belvetix.mvip.MVip;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ReplaceForPlayer implements Listener {
    public ReplaceForPlayer(MVip mVip) {
    }

    public String oyuncu(String oyuncu) {
        Player player = null;
        player.getName();
        oyuncu = oyuncu.replace("player","%name%");
        return oyuncu;
    }
    public String oyuncudisplay(String oyuncudisplay) {
        Player player = null;
        String name = player.getDisplayName();
        oyuncudisplay = oyuncudisplay.replace("%displayname%",name);
        return oyuncudisplay;
    }
    public String level(String level) {
        Player player = null;
        player.getLevel();
        level = level.replace("level","%level%");
        return level;
    }
    public String kordinat(String kordinat) {
        Player player = null;
        player.getLocation().getWorld().getName();
        player.getLocation().getX();
        player.getLocation().getY();
        player.getLocation().getZ();
        kordinat = kordinat.replace("xyzw","%world%");
        kordinat = kordinat.replace("x","%x%");
        kordinat = kordinat.replace("y","%y%");
        kordinat = kordinat.replace("z","%z%");
        return kordinat;
    }
}
