// Stand-in for Bukkit's PluginManager (not Bukkit's own code): it calls each @EventHandler method of the
// registered listeners for its event, and disables a plug-in with its listeners and tasks.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
        listeners.values().removeIf(plugin::equals);
        Bukkit.getServer().tasks.removeIf(task -> task.plugin == plugin);
    }

    public void callEvent(Object event) {
        for (Listener listener : new ArrayList<>(listeners.keySet()))
            for (Method m : listener.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        Bukkit.getServer().print("[SEVERE] Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                    }
                }
    }
}
