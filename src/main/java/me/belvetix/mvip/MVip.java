/*
 * Boots the plugin. It resolves its data files, binds each command name to an executor, registers
 * listeners and reads the announcer settings. When the announcement list has entries, it colours
 * them and starts a repeating announcer task. Command and listener objects get this plugin and
 * read their settings through its config, and the announcer values are kept in public fields. If
 * Mesajlar is empty, the plugin disables itself, logs every feature group as deactivated, and
 * skips both the timer and the config save.
 */
package me.belvetix.mvip;

import java.io.File;
import java.util.List;

import me.belvetix.mvip.MVipAnnouncer.AnnounceGo;
import me.belvetix.mvip.MVipCmds.CommandFireRes;
import me.belvetix.mvip.MVipCmds.CommandHaste;
import me.belvetix.mvip.MVipCmds.CommandJump;
import me.belvetix.mvip.MVipCmds.CommandNightVision;
import me.belvetix.mvip.MVipCmds.CommandRegen;
import me.belvetix.mvip.MVipCmds.CommandSpeed;
import me.belvetix.mvip.MVipCmds.MVipChat;
import me.belvetix.mvip.MVipCmds.MVipChatClear;
import me.belvetix.mvip.MVipCmds.MVipSendLoc;
import me.belvetix.mvip.MVipMessages.JoinMessage;
import me.belvetix.mvip.MVipMessages.QuitMessage;
import me.belvetix.mvip.MVipReplace.ReplaceForPlayer;
import me.belvetix.mvip.MVipStaffCmds.CommandOwner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public final class MVip extends JavaPlugin implements Listener {

	public File file;
	public File files;
	public File text;
	public FileConfiguration config;
	/**
	 * Settings loaded from data.yml, kept apart from the main config that getConfig returns.
	 */
	public FileConfiguration configs;
	/**
	 * Looked up when the instance is constructed, so the server must already exist at that point.
	 */
	public PluginManager pm = Bukkit.getServer().getPluginManager();
	/**
	 * Used with SECS_PER_MIN to turn the minute-based delay into scheduler ticks.
	 */
	private static final int TICKS_PER_SEC = 20;
	private static final int SECS_PER_MIN = 60;

	// Baslatilacaklar
	public BukkitTask task = null;
	/**
	 * Stays null until onEnable fills it from Mesajlar, after which its entries are recoloured in
	 * place.
	 */
	public List<String> messages = null;
	public boolean random = false;
	public int delay = 0;
	public String prefix = null;
	
	// Renkli yazi
	String colorize(String text) {
		// replaceAll takes a regex, but & is not special in one, so every ampersand becomes the
		// legacy colour sign, whether or not a valid code follows: "&aHi & bye" becomes "§aHi §
		// bye".
		text = text.replaceAll("&", "§");
		return text;
	}
	
	// Pluginin aktifleştiği yer
	public void onEnable() {

		file = new File(getDataFolder(), "config.yml");
		files = new File(getDataFolder(), "data.yml");
		text = new File(getDataFolder(), "Read-Oku.txt");
		config = this.getConfig();
		configs = YamlConfiguration.loadConfiguration(files);
		// Makes the bundled defaults part of the file that saveConfig writes at the end.
		this.getConfig().options().copyDefaults(true);

		// Viped is CommandSpeed .. Vipup is CommandJump .. Vipreg is
		// CommandRegen .. Vipte is CommandHaste .. Vipnv is
		// CommandNightVision ... Vipfr is CommandFireRes
		this.getCommand("Viped").setExecutor(new CommandSpeed(this));
		// Each executor is a new object, and the listener registrations below build further
		// separate objects, so an executor's cooldown map is not shared with its listener
		// counterpart.
		this.getCommand("Vipte").setExecutor(new CommandHaste(this));
		this.getCommand("Vipup").setExecutor(new CommandJump(this));
		this.getCommand("Vipreg").setExecutor(new CommandRegen(this));
		this.getCommand("Vipnv").setExecutor(new CommandNightVision(this));
		this.getCommand("Vipfr").setExecutor(new CommandFireRes(this));
		this.getCommand("MViprel").setExecutor(new CommandOwner(this));
		this.getCommand("Vips").setExecutor(new MVipChat(this));
		this.getCommand("MVipcc").setExecutor(new MVipChatClear(this));
		this.getCommand("Bolgegonder").setExecutor(new MVipSendLoc(this));

		// Events is listener.
		pm.registerEvents(new CommandSpeed(this), this);
		pm.registerEvents(new CommandJump(this), this);
		pm.registerEvents(new CommandHaste(this), this);
		pm.registerEvents(new CommandRegen(this), this);
		pm.registerEvents(new CommandFireRes(this), this);
		pm.registerEvents(new CommandNightVision(this), this);
		pm.registerEvents(new MVipChatClear(this), this);
		pm.registerEvents(new JoinMessage(this), this);
		pm.registerEvents(new QuitMessage(this), this);
		pm.registerEvents(new MVipChat(this), this);
		pm.registerEvents(new CommandOwner(this), this);
		pm.registerEvents(new ReplaceForPlayer(this), this);
		// Registers the plugin itself, since it implements Listener.
		pm.registerEvents(this, this);
		
		// This AnnounceGo is only a listener; the scheduled instance is created separately below.
		pm.registerEvents(new AnnounceGo(this), this);
		random = this.getConfig().getBoolean("Rastgele-Mesaj");
		delay = this.getConfig().getInt("Mesaj-Gerisayim");
		// Unlike colorize, this converts & only when a valid colour or format code follows it.
		prefix = ChatColor.translateAlternateColorCodes(
				'&', this.getConfig().getString("Mesaj-Baslik"));

		messages = this.getConfig().getStringList("Mesajlar");

		// A missing Mesajlar key also lands here, because getStringList returns an empty list for
		// it.
		if (this.messages.isEmpty()) {
			this.getLogger().warning("[HATA] == > Plugins/MVip/Config.yml/Mesajlar");
			// Disabling does not leave onEnable, so the return below is what keeps the timer and
			// saveConfig from running.
			this.getServer().getPluginManager().disablePlugin(this);
			
			{
				getLogger().info("[MVip-Announcer] Duyuru Paketi deaktif edildi !");
				getLogger().info("[MVip-Chat] Sohbet Paketi deaktif edildi !");
				getLogger().info("[MVip-Join/Quit] Giris/Cikis Paketi deaktif edildi !");
				getLogger().info("[MVip-Potions] Iksir Efekt Paketi deaktif edildi !");
				getLogger().info("[MVip-StaffCmds] Yetkili Komutlari Paketi deaktif edildi !");
				getLogger().info("[MVip-Replace] Replace-Donusturme Paketi deaktif edildi !");
			}
			return;
			
		} else {
			// EGER YAZI BOS DEGIL ISE: (ONUNCESINDE SONUNA KADAR)
			for(int i = 0; i < messages.size(); i++){
				messages.set(i, ChatColor.translateAlternateColorCodes('&', messages.get(i)));
			}
			// The period is delay × 20 × 60 ticks, so a Mesaj-Gerisayim of 5 gives 6000 ticks, and
			// the first run starts with no wait.
			this.task = new AnnounceGo(this).runTaskTimer(this, 0L, delay * TICKS_PER_SEC * SECS_PER_MIN);
			
			{
				getLogger().info("[MVip-Announcer] Duyuru Paketi aktif edildi !");
				getLogger().info("[MVip-Chat] Sohbet Paketi aktif edildi !");
				getLogger().info("[MVip-Join/Quit] Giris/Cikis Paketi aktif edildi !");
				getLogger().info("[MVip-Potions] Iksir Efekt Paketi aktif edildi !");
				getLogger().info("[MVip-StaffCmds] Yetkili Komutlari Paketi aktif edildi !");
				getLogger().info("[MVip-Replace] Replace-Donusturme Paketi aktif edildi !");
			}
			
		}
		
		// Reached only on the non-empty branch, and writes config.yml including the copied
		// defaults.
		this.saveConfig();
	}
	

}
