/*
 * Cancels food level changes for any player whose name is in PassiveCommand.passive, so their
 * hunger stays where it is; other players are left alone.
 */
package de.norledor.bingo.listener;

import de.norledor.bingo.commands.PassiveCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class HandleHunger implements Listener {
    @EventHandler
    public void handleHunger(FoodLevelChangeEvent e) {
        Player p = (Player) e.getEntity();
        if (PassiveCommand.passive.contains(p.getName())){
            e.setCancelled(true);
        }
    }
}
