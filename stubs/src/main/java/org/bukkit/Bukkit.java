// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import standin.StandInInventory;
import standin.StandInServer;

/** Hands every call on to the stand-in server that is running. */
public final class Bukkit {
    private Bukkit() {
    }

    public static Logger getLogger() {
        return StandInServer.current.logger;
    }

    public static PluginManager getPluginManager() {
        return StandInServer.current;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(StandInServer.current.players.values());
    }

    public static Player getPlayer(String name) {
        return StandInServer.current.players.get(name);
    }

    /** Sends the message to every player online and to the console. */
    public static int broadcastMessage(String message) {
        Collection<? extends Player> players = getOnlinePlayers();
        for (Player player : players) {
            player.sendMessage(message);
        }
        StandInServer.current.console.sendMessage(message);
        return players.size();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    public static PluginCommand getPluginCommand(String name) {
        return StandInServer.current.commands.get(name);
    }
}
