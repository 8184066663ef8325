// Stand-in for a Minecraft server running Bukkit (not Bukkit's own code): it loads the plug-in named by the
// plugin.yml on the classpath, holds the players, commands, listeners and scheduled tasks, and prints, one line
// each, what a player receives, what is broadcast or logged and what players and the world undergo.
// Its main method is the console: it reads lines from standard input and ticks 20 times a second.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub is a concrete class whose constructor also sets the
 * static server that Bukkit hands out.
 */
public class Server {
    public final File folder;
    public final World world = new World("world");
    public final List<String> lines = new ArrayList<>();
    public final Map<String, Command> commands = new LinkedHashMap<>();
    public final List<BukkitTask> tasks = new ArrayList<>();
    public long now;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public void sendMessage(String message) {
            print("CONSOLE: " + message);
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
    }

    public synchronized void print(String line) {
        lines.add(line);
        if (out != null) out.println(line);
    }

    @SuppressWarnings("unchecked")
    public synchronized JavaPlugin load() throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, (String) description.get("name"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> c : declared.entrySet())
            commands.put(c.getKey().toLowerCase(), new Command(c.getKey(), plugin, (String) c.getValue().get("usage")));
        plugin.setEnabled(true);
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public synchronized Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Only a full name matches here, ignoring case; Bukkit's getPlayer also returns an online
     * player whose name starts with the given text.
     */
    public synchronized Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /**
     * Bukkit's broadcastMessage returns the number of recipients; this one returns nothing and
     * simply reaches every online player, then the console.
     */
    public synchronized void broadcastMessage(String message) {
        for (Player p : getOnlinePlayers()) p.sendMessage(message);
        console.sendMessage(message);
    }

    public synchronized Player join(String name, boolean op, String... permissions) {
        Player player = new Player(name, op, new Location(world, 0.5, 64, 0.5, 0), permissions);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.message != null) broadcastMessage(event.message);
        return player;
    }

    public synchronized void quit(String name) {
        Player player = getPlayer(name);
        if (player == null) return;
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(name.toLowerCase());
        if (event.message != null) broadcastMessage(event.message);
    }

    public synchronized void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" +");
        String label = words[0];
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else if (!command.plugin.isEnabled()) {
            sender.sendMessage("/" + label + " cannot run: its plug-in is disabled");
        } else {
            try {
                if (command.getExecutor() == null
                        || !command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)))
                    sender.sendMessage(command.usage.replace("<command>", label));
            } catch (RuntimeException e) {
                sender.sendMessage("An internal error occurred while running /" + label);
                print("[SEVERE] " + e);
            }
        }
    }

    public synchronized void tick(long ticks) {
        for (; ticks > 0; ticks--, now++)
            for (BukkitTask task : new ArrayList<>(tasks)) task.runIfDue(now);
    }

    // One console line: join NAME [op] [PERMISSION ...] | quit NAME | NAME /COMMAND [ARGS] | /COMMAND [ARGS]
    public synchronized void console(String line) {
        line = line.trim();
        String[] w = line.split(" +");
        boolean op = w.length > 2 && w[2].equals("op");
        Player player = w.length > 1 && w[1].startsWith("/") ? getPlayer(w[0]) : null;
        if (line.startsWith("/")) dispatch(console, line);
        else if (w[0].equals("join") && w.length > 1) join(w[1], op, Arrays.copyOfRange(w, op ? 3 : 2, w.length));
        else if (w[0].equals("quit") && w.length > 1) quit(w[1]);
        else if (player != null) dispatch(player, line.substring(w[0].length()).trim());
        else if (!line.isEmpty()) print("? join NAME [op] [PERMISSION ...] | quit NAME | NAME /COMMAND [ARGS] | /COMMAND [ARGS]");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
        server.load();
        Thread ticker = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(50);
                    server.tick(1);
                }
            } catch (InterruptedException e) {
                // the console has closed
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) server.console(line);
        ticker.interrupt();
        ticker.join();
    }
}
