/*
 * Handles the Vips command, a private chat channel: a sender with MVip.Vipchat joins the arguments
 * into one line and it is sent to every online player holding the same permission.
 */
package me.belvetix.mvip.MVipCmds;

import me.belvetix.mvip.MVip;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class MVipChat implements Listener, CommandExecutor {
    public MVip pl;

    public MVipChat(MVip pl) {
        this.pl = pl;
    }

    String Pavyon(String Pavyon) {
        Pavyon = Pavyon.replaceAll("&", "§");
        return Pavyon;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("Vips")) {
            if (!sender.hasPermission("MVip.Vipchat")) {sender.sendMessage(Pavyon(pl.getConfig().getString("Baslik") + pl.getConfig().getString("Yetkinyok")));return true;}
            if (args.length == 0) {sender.sendMessage(Pavyon(pl.getConfig().getString("Baslik") + pl.getConfig().getString("Biseyleryaz")));return true;}
            StringBuilder mesaj = new StringBuilder();

            // Each word is followed by a space, so the text always ends with a trailing space.
            for (int i = 0; i < args.length; i++)mesaj.append(args[i] + " ");

            // Colour translation runs on the whole assembled line, so & codes typed by the sender
            // are converted too; a permitted player sender receives their own line.
            for(Player hepsi: Bukkit.getOnlinePlayers()) if(hepsi.hasPermission("MVip.Vipchat")) hepsi.sendMessage(Pavyon(pl.getConfig().getString("Baslik") + pl.getConfig().getString("OyuncuRengi") + sender.getName() + pl.getConfig().getString("Isaret") + pl.getConfig().getString("YaziRengi") + mesaj)); }

        return true;
    }
}
