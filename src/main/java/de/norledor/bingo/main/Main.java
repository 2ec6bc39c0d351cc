/*
 * Bukkit plugin entry point. On enable it stores itself in a static field, constructs Config,
 * RndItems and HashMapHandler, and logs a German start message. It then registers six event
 * listeners and eight command executors. Disabling only logs a stop message. getPrefix builds the
 * colored chat tag used at the start of both log lines.
 */
package de.norledor.bingo.main;

import de.norledor.bingo.commands.BingoCommand;
import de.norledor.bingo.commands.BpCommand;
import de.norledor.bingo.commands.EndCommand;
import de.norledor.bingo.commands.GMCommand;
import de.norledor.bingo.commands.PassiveCommand;
import de.norledor.bingo.commands.StartCommand;
import de.norledor.bingo.commands.TopCommand;
import de.norledor.bingo.listener.HandleDamage;
import de.norledor.bingo.listener.HandleHunger;
import de.norledor.bingo.listener.HandleJoin;
import de.norledor.bingo.listener.HandleQuit;
import de.norledor.bingo.listener.InventoryClickEvent;
import de.norledor.bingo.listener.handleSneak;
import de.norledor.bingo.utils.Config;
import de.norledor.bingo.utils.HashMapHandler;
import de.norledor.bingo.utils.RndItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    /**
     * Set in onEnable, so getPlugin returns null until the server enables the plugin.
     */
    private static Main plugin;
    public static String name = "Bingo";

    @Override
    public void onEnable() {
        // Assigned first so anything invoked later in this method can already reach the instance
        // through getPlugin.
        plugin = this;
        new Config();
        new RndItems();
        new HashMapHandler();
        Bukkit.getLogger().info(getPrefix() + ChatColor.GREEN + "Das Plugin " + ChatColor.DARK_GREEN + Main.name + ChatColor.GREEN + " wurde gestartet.");

        ListenerRegistration();
        CommandRegistration();
    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info(getPrefix() + ChatColor.GREEN + "Das Plugin " + ChatColor.DARK_GREEN + Main.name + ChatColor.GREEN + " wurde beendet.");

    }

    public static Main getPlugin() {
        return plugin;
    }

    public static String getPrefix() {
        // Ends with GRAY so text appended after the prefix is gray unless it sets its own color.
        return ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "Bingo" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY;
    }

    private void ListenerRegistration() {
        PluginManager pluginManager = Bukkit.getPluginManager();

        pluginManager.registerEvents(new HandleJoin(), this);
        pluginManager.registerEvents(new HandleQuit(), this);
        pluginManager.registerEvents(new InventoryClickEvent(), this);
        pluginManager.registerEvents(new handleSneak(), this);
        pluginManager.registerEvents(new HandleDamage(), this);
        pluginManager.registerEvents(new HandleHunger(), this);
    }

    /**
     * Each name must be declared in the plugin's plugin.yml. getCommand returns null for an
     * undeclared name, and the chained setExecutor would then throw.
     */
    private void CommandRegistration() {
        //StandardCommands
        getCommand("bp").setExecutor(new BpCommand());
        getCommand("gm").setExecutor(new GMCommand());
        getCommand("start").setExecutor(new StartCommand());
        // skip gets its own StartCommand instance, so both commands run the same handler code but
        // share no instance fields.
        getCommand("skip").setExecutor(new StartCommand());
        getCommand("bingo").setExecutor(new BingoCommand());
        getCommand("end").setExecutor(new EndCommand());
        getCommand("passive").setExecutor(new PassiveCommand());
        getCommand("top").setExecutor(new TopCommand());
    }
}
