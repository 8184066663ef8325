// Stand-in for Bukkit's JavaPlugin (not Bukkit's own code): its data folder is plugins/<name>/ under the server's
// folder; its config is that folder's config.yml with the bundled config.yml as defaults; its log lines are
// printed by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private boolean enabled;
    private FileConfiguration config;
    private Logger logger;

    public void init(Server server, String name) {
        this.server = server;
        this.name = name;
        this.dataFolder = new File(server.folder, "plugins/" + name);
    }

    public void onEnable() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Bukkit acts only when the state changes and calls onDisable on false; this stub calls
        // onEnable on each true.
        if (enabled) onEnable();
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        // Unlike Bukkit, no check that the command belongs to this plugin.
        return server.commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        // Without a bundled config.yml this throws NullPointerException, whereas Bukkit skips the
        // defaults.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)) {
            config.setDefaults(YamlConfiguration.loadConfiguration(in));
        } catch (IOException e) {
            getLogger().severe("Could not read the bundled config.yml: " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            getLogger().severe("Could not save config.yml: " + e);
        }
    }

    public Logger getLogger() {
        if (logger == null) {
            logger = Logger.getAnonymousLogger();
            logger.setUseParentHandlers(false);
            logger.addHandler(new Handler() {
                public void publish(LogRecord r) {
                    server.print("[" + r.getLevel() + "] [" + name + "] " + r.getMessage());
                }

                public void flush() {
                }

                public void close() {
                }
            });
        }
        return logger;
    }
}
