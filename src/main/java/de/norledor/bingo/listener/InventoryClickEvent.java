package de.norledor.bingo.listener;

import de.norledor.bingo.commands.BingoCommand;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps the bingo items in their view. This listener shares its name with Bukkit's event, so the
 * event is written out in full.
 */
public class InventoryClickEvent implements Listener {
    @EventHandler
    public void handleClick(org.bukkit.event.inventory.InventoryClickEvent e) {
        // Every click made while a view of BingoCommand is open is cancelled; any other inventory
        // is left alone.
        if (e.getView().getTitle().equals(BingoCommand.title)) {
            e.setCancelled(true);
        }
    }
}
