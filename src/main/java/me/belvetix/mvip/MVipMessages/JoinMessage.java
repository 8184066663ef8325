/*
 * Replaces the server join message with one of three config templates, chosen by operator status,
 * then the MVip.VIPJoin permission, then a default.
 */
package me.belvetix.mvip.MVipMessages;

import me.belvetix.mvip.MVip;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessage implements Listener{
    private MVip pl;
    public JoinMessage(MVip pl) {
        this.pl = pl;
    }
    String renk (String renk){
        renk = renk.replaceAll("&", "§");
        return renk;
    }
    @EventHandler
    public void oyuncuSunucuyaGirince(PlayerJoinEvent e) {
        Player o = e.getPlayer();
        String oi = o.getName();
        // Operator is checked first, so an operator who also holds the VIP permission gets the
        // operator text.
        if(o.isOp()) {
            // %name% is filled in before colour translation.
            e.setJoinMessage(renk(pl.getConfig().getString("GirisOP").replace("%name%", oi)));
        } else if (o.hasPermission("MVip.VIPJoin")) {
            e.setJoinMessage(renk(pl.getConfig().getString("GirisVIP").replace("%name%", oi)));
        } else {
            e.setJoinMessage(renk(pl.getConfig().getString("GirisDefault").replace("%name%", oi)));
}
    }
}
