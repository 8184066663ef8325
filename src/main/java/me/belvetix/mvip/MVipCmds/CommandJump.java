/*
 * Handles the Vipup command for players. It applies a per-player cooldown counted in whole
 * minutes, then gives the sender jump boost with a strength and length taken from the
 * Efekt-Ziplama keys. Lightning, sound and anvil particles are added when the global effect switch
 * is on. The name-to-timestamp map is the only state kept between calls and is private to this
 * instance.
 */
package me.belvetix.mvip.MVipCmds;

import java.util.HashMap;

import me.belvetix.mvip.MVip;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CommandJump implements Listener, CommandExecutor {

	/**
	 * Maps each player name to the milliseconds of their last successful use; it is written only
	 * after jump boost is granted.
	 */
	HashMap<String, Long> map = new HashMap<String, Long>();
	int GlobalCooldown = 0;
	int HizGucu = 0;
	int HizSuresi = 0;

	public MVip pl;

	public CommandJump(MVip plugin) {
		this.pl = plugin;
	}

	// Renkli yazi
	String Pavyon(String Pavyon) {
		Pavyon = Pavyon.replaceAll("&", "§");
		return Pavyon;
	}

	/**
	 *
	 * The onCommand method is ran when a command is used in-game. This method
	 *
	 * is ran for every command
	 *
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// The cast to Player further down depends on this check.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Konsoldan komut giremezzsin");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("Vipup")) {
			if (map.containsKey(sender.getName())) {

				// Elapsed time is truncated to whole minutes: 179000 ms is 179 s and then 2, so
				// with a cooldown of 3 the player is told 1 remains.
				long diff = (System.currentTimeMillis()
						- map.get(sender.getName()).longValue()) / 1000L / 60L;
				GlobalCooldown = pl.getConfig()
						.getInt("Ayarlar-GeriSayim-Genel");
				// A cooldown of 0 or less never blocks.
				if (diff < GlobalCooldown) {
					sender.sendMessage(Pavyon(pl.getConfig()
							.getString("Efekt-Ziplama-Bekleyin")
							+ (GlobalCooldown - diff)));

					return true;
				}
			}

			HizGucu = pl.getConfig().getInt("Efekt-Ziplama-Gucu");
			HizSuresi = pl.getConfig().getInt("Efekt-Ziplama-Suresi");

			sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Ziplama-Verildi")
					+ HizGucu 
					+ pl.getConfig().getString("Efekt-Ziplama-Gucbazi")
					+ HizSuresi
					+ pl.getConfig().getString("Efekt-Ziplama-Surebazi")));

			Player target = (Player) sender;
			// 1200 ticks is one minute at 20 ticks per second, so a duration of 5 gives 6000
			// ticks; an amplifier of 1 means level two.
			target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1200 * HizSuresi, HizGucu));

			//// Başlangıc

			if (pl.getConfig().getString("Ayarlar-Efekt-Genel").equals("true")) {

				// Reached only when Ayarlar-Efekt-Genel is exactly the string "true"; other values
				// fall through to the plain message.
				World world = target.getWorld();
				Location location = target.getLocation();
				// Shows lightning without dealing damage or starting fires.
				world.strikeLightningEffect(location);
				target.getWorld().playSound(location, Sound.BLOCK_ANVIL_PLACE, Float.MAX_VALUE, Float.MIN_NORMAL);

				// Plays nine times, with data values 0 through 8.
				for (int i = 0; i <= 8; i++) {
					target.getWorld().playEffect(target.getLocation(), Effect.ANVIL_USE, i);
				}

				for (int i = 0; i <= 8; i++) {
					target.getWorld().playEffect(target.getLocation(), Effect.ANVIL_BREAK, i);
				}

				sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Ziplama-Mesaj")
						+ pl.getConfig().getString("Efekt-Ziplama-Surebazi")));

				// Both branches stamp the time before returning, so every grant restarts the
				// cooldown.
				map.put(sender.getName(), System.currentTimeMillis());
				return true;
			}

			sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Ziplama-Mesaj")
					+ pl.getConfig().getString("Efekt-Ziplama-Surebazi")));

			map.put(sender.getName(), System.currentTimeMillis());
			//// Bitiş

			return true;
		}

		// Any other command routed here is accepted silently; returning true keeps Bukkit from
		// printing the usage text.
		return true;
	}
}
