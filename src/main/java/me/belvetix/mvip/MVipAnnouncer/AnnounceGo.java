/*
 * Each run broadcasts one entry of pl.messages after pl.prefix, cycling through the list in order
 * or, when pl.random is set, picking at random; the cycle index advances either way.
 */
package me.belvetix.mvip.MVipAnnouncer;

import java.util.Random;

import me.belvetix.mvip.MVip;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class AnnounceGo extends BukkitRunnable implements Listener {

	public MVip pl;
	int sira = 0;
	Random rastgele = new Random();

	public AnnounceGo(MVip pl) {
		this.pl = pl;
	}

	// Duyuru: sirayla ya da rastgele bir mesaj, basligiyla herkese
	public void run() {
		int i = pl.random ? rastgele.nextInt(pl.messages.size()) : sira;
		sira = (sira + 1) % pl.messages.size();
		Bukkit.broadcastMessage(pl.prefix + pl.messages.get(i));
	}
}
