/*
 * Handles the Viped command, which gives the calling player a Speed potion effect with a
 * per-player cooldown. Strength, duration, cooldown and all message texts come from the plugin
 * config on each call, and `map` keeps the last successful use per player name. When the config
 * switch is on, a lightning flash, a sound and anvil effects are played as well.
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

public class CommandSpeed implements Listener, CommandExecutor {
    /**
     * Player name mapped to the time in milliseconds of their last granted effect; entries are
     * only added or overwritten, never removed.
     */
    HashMap<String, Long> map = new HashMap<>();
    int GlobalCooldown = 0;
    int HizGucu = 0;
    int HizSuresi = 0;
    public MVip pl;
    public CommandSpeed(MVip pl) {
        this.pl = pl;
    }
    /**
     * Turns every & into § so config texts can use & colour codes.
     */
    String Pavyon(String Pavyon) {
        Pavyon = Pavyon.replaceAll("&", "§");
        return Pavyon;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only players can receive the effect, so any other sender gets a fixed message and
        // nothing else happens.
        if (!(sender instanceof Player)) {sender.sendMessage("Konsoldan komut giremezzsin");return true;}
        if (cmd.getName().equalsIgnoreCase("Viped")) {
            // Players never seen before skip the cooldown check. Example: last use 150 seconds ago
            // gives 150000/1000/60 = 2 whole minutes; with a cooldown of 5 the wait message ends
            // in 3.
            if (map.containsKey(sender.getName())) {
                // cooldown is counted in minutes
                long diff = (System.currentTimeMillis() - map.get(sender.getName())) / 1000 / 60;
                GlobalCooldown = pl.getConfig().getInt("Ayarlar-GeriSayim-Genel");
                if (diff < GlobalCooldown) {sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Hiz-Bekleyin") + (GlobalCooldown - diff)));return true;}
            }
            HizGucu = pl.getConfig().getInt("Efekt-Hiz-Gucu");
            HizSuresi = pl.getConfig().getInt("Efekt-Hiz-Suresi");
            sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Hiz-Verildi") + HizGucu + pl.getConfig().getString("Efekt-Hiz-Gucbazi") + HizSuresi + pl.getConfig().getString("Efekt-Hiz-Surebazi")));
            // At 20 ticks per second, 1200 ticks is one minute, so the duration setting is in
            // minutes; the strength value is the potion amplifier, where 0 is level I.
            Player s = (Player) sender;s.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200 * HizSuresi, HizGucu));
            // The setting is compared as text, so only the exact lowercase string "true" turns the
            // extra effects on.
            if (pl.getConfig().getString("Ayarlar-Efekt-Genel").equals("true")) {
                World world = s.getWorld();Location location = s.getLocation();world.strikeLightningEffect(location);
                s.getWorld().playSound(location, Sound.BLOCK_ANVIL_PLACE, Float.MAX_VALUE, Float.MIN_NORMAL);
                int i;
                // Each loop makes nine calls, passing data values 0 to 8.
                for (i = 0;i<=8;i++) {s.getWorld().playEffect(s.getLocation(),Effect.ANVIL_USE, i);}
                for (i = 0;i<=8;i++) {s.getWorld().playEffect(s.getLocation(),Effect.ANVIL_BREAK, i);}
                sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Hiz-Mesaj") + pl.getConfig().getString("Efekt-Hiz-Surebazi")));map.put(sender.getName(), System.currentTimeMillis());return true;
            }
            // The timestamp is stored only after the effect is given, so a rejected call does not
            // restart the cooldown.
            sender.sendMessage(Pavyon(pl.getConfig().getString("Efekt-Hiz-Mesaj") + pl.getConfig().getString("Efekt-Hiz-Surebazi")));map.put(sender.getName(), System.currentTimeMillis());
        }
        return true;
    }
    }
