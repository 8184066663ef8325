/*
 * Sends the command sender's current world and coordinates to another online player named in the
 * first argument. It works only while the config flag BolgeKomutu is true and the sender holds
 * MVip.Sendlocation. Every reply text except the location lines is read from the plugin config and
 * passed through Pavyon.
 */
package me.belvetix.mvip.MVipCmds;

import me.belvetix.mvip.MVip;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class MVipSendLoc implements Listener,CommandExecutor {

	public MVip pl; // Plugin'in main classini ayarlar.

	public MVipSendLoc(MVip pl) {
		this.pl = pl;
	}
	
	boolean sendloc=true;
	
	/**
	 * Turns & color codes from config messages into the § section sign that chat uses, so "&cHata"
	 * becomes "§cHata".
	 */
	String Pavyon(String Pavyon){
		Pavyon = Pavyon.replaceAll("&","§");
		return Pavyon;	
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,String[] args) {
		boolean sendloc = pl.getConfig().getBoolean("BolgeKomutu");
		// A lookup runs only when an argument exists; a name with no matching online player leaves
		// target null, which the check below reports.
		Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
		Player p = (Player) sender;
		if(sendloc){
			if (command.getName().equalsIgnoreCase("Bolgegonder")) {
				if (sender.hasPermission("MVip.Sendlocation")) {
					if (args.length == 0) {
						sender.sendMessage(Pavyon(pl.getConfig().getString("Oyuncuadigir")));
						return true;
					}

					if (target == null) {
						sender.sendMessage(Pavyon(pl.getConfig().getString("Oyuncuaktifdegil")));
						return true;
					}
					
					// The coordinates come from the sender p, not from the target, and yaw is not
					// sent.
					target.sendMessage("§6- Bölge Bilgisi -");
					target.sendMessage("Dünya: "+p.getLocation().getWorld().getName());
					target.sendMessage("Dünya-X: "+p.getLocation().getX());
					target.sendMessage("Dünya-Y: "+p.getLocation().getY());
					target.sendMessage("Dünya-Z: "+p.getLocation().getZ());
					target.sendMessage("Dünya-Pitch: "+p.getLocation().getPitch());		
					return true;
				}
				p.sendMessage(Pavyon(pl.getConfig().getString("Yetkinyok")));
			}
		}else{
			p.sendMessage(Pavyon(pl.getConfig().getString("Komutukullanamazsin")));
		}
		// Reached after the no-permission or disabled message. Bukkit then also shows the
		// command's usage text.
		return false;
	}
}
