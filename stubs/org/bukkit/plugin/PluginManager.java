// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.setEnabled(true);
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }

    public void disablePlugins() {
        plugins.values().forEach(this::disablePlugin);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // No priorities here: handlers run in registration order, unlike Bukkit's EventPriority
        // ordering.
        listeners.put(listener, plugin);
    }

    // to each @EventHandler, of an enabled plug-in's listener, that takes the event
    public void callEvent(Object event) {
        for (Map.Entry<Listener, JavaPlugin> listener : listeners.entrySet()) {
            for (Method method : listener.getKey().getClass().getMethods()) {
                if (listener.getValue().isEnabled() && method.isAnnotationPresent(EventHandler.class)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception propagates here, whereas Bukkit logs it and calls
                        // the remaining handlers.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }
}
