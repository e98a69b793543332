// Stand-in for Bukkit: org.bukkit.event.HandlerList, here the one registry of listeners. The
// stand-in server registers listeners and fires events through it.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class HandlerList {
    private static final Map<Listener, Plugin> LISTENERS = new LinkedHashMap<>();

    public static void register(Listener listener, Plugin plugin) {
        LISTENERS.put(listener, plugin);
    }

    public static void unregisterAll(Plugin plugin) {
        LISTENERS.values().removeIf(plugin::equals);
    }

    /** Calls every @EventHandler method of the registered listeners that takes this event. */
    public static void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(LISTENERS.keySet())) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException("Erreur dans " + method, e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
