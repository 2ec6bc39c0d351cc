package de.norledor.bingo.listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class HandleQuit implements Listener {
    @EventHandler
    public static void handleQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // Replaces the default quit message with a green arrow followed by the player's name in
        // red.
        e.setQuitMessage(ChatColor.GREEN + "<< " + ChatColor.RED + p.getName());
    }
}
