/*
 * Handles the MViprel command: a sender with MVip.reload makes the plugin reread its config from
 * disk and write it back, others get the config refusal text.
 */
package me.belvetix.mvip.MVipStaffCmds;

import me.belvetix.mvip.MVip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class CommandOwner implements Listener, CommandExecutor {
    public MVip pl;

    public CommandOwner(MVip pl) {
        this.pl = pl;
    }

    String Pavyon(String Pavyon) {
        Pavyon = Pavyon.replaceAll("&", "§");
        return Pavyon;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(command.getName().equalsIgnoreCase("MViprel")) {
            if (sender.hasPermission("MVip.reload")) {
                // Reload comes before save, so the freshly read disk contents are what gets
                // written back.
                pl.reloadConfig();
                pl.saveConfig();
                sender.sendMessage(ChatColor.LIGHT_PURPLE + "Eklenti başarıyla yenilendi.");
            } else sender.sendMessage(Pavyon(pl.getConfig().getString("Yetkinyok")));
        }
        // Returning true in every case stops Bukkit from showing the command's usage text.
        return true;
    }
}
