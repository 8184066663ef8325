/*
 * Handles the MVipcc command. A sender without MVip.Chatclear gets the title and the no-permission
 * text; otherwise each online player gets 100 blank lines, then the title and the cleared notice
 * naming the sender. Pavyon turns every & into § so configured colours show.
 */
package me.belvetix.mvip.MVipCmds;

import me.belvetix.mvip.MVip;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class MVipChatClear implements Listener, CommandExecutor {
    public MVip pl;

    public MVipChatClear(MVip pl) {
        this.pl = pl;
    }

    String Pavyon(String Pavyon) {
        Pavyon = Pavyon.replaceAll("&", "§");
        return Pavyon;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("MVipcc")) {
            if (!sender.hasPermission("MVip.Chatclear")) {sender.sendMessage(Pavyon(pl.getConfig().getString("Baslik") + pl.getConfig().getString("Yetkinyok")));return true;}
            for (Player hepsi : Bukkit.getOnlinePlayers()) {
                for (int i = 0; i < 100; i++) hepsi.sendMessage("");
                hepsi.sendMessage(Pavyon(pl.getConfig().getString("Baslik") + pl.getConfig().getString("Sohbettemizlendi").replace("%name%", sender.getName())));
            }
        }
        // Returning true in every branch keeps the server from sending the usage text.
        return true;
    }
}
