/*
 * Replaces the default join broadcast with a green ">> " followed by the joining player's name in
 * red.
 */
package de.norledor.bingo.listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class HandleJoin implements Listener {
    @EventHandler
    public static void handleJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        e.setJoinMessage(ChatColor.GREEN + ">> " + ChatColor.RED + p.getName());
    }
}
