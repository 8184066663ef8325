/*
 * Replaces the server quit message with one of three config templates, chosen by operator status,
 * then the MVip.VIPQuit permission, then a default.
 */
package me.belvetix.mvip.MVipMessages;

import me.belvetix.mvip.MVip;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitMessage implements Listener{
    private MVip pl;
    public QuitMessage(MVip pl) {
        this.pl = pl;
    }
    String renk (String renk){
        renk = renk.replaceAll("&", "§");
        return renk;
    }
    @EventHandler
    public void oyuncuSunucudanCikinca(PlayerQuitEvent e) {
        Player o = e.getPlayer();
        String oi = o.getName();
        // Operator wins over the VIP permission, as the branches are tried in order.
        if(o.isOp()) {
            // %name% is filled in before the & codes are translated.
            e.setQuitMessage(renk(pl.getConfig().getString("CikisOP").replace("%name%", oi)));
        } else if (o.hasPermission("MVip.VIPQuit")) {
            e.setQuitMessage(renk(pl.getConfig().getString("CikisVIP").replace("%name%", oi)));
        } else {
            e.setQuitMessage(renk(pl.getConfig().getString("CikisDefault").replace("%name%", oi)));
        }
    }

}
