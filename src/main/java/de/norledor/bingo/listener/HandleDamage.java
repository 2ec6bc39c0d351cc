/*
 * Cancels every damage event whose target is a player with a name in PassiveCommand.passive.
 * Damage to other entities, and to players not listed there, passes unchanged.
 */
package de.norledor.bingo.listener;

import de.norledor.bingo.commands.PassiveCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class HandleDamage implements Listener {
    @EventHandler
    public void handleDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player)) {
            return;
        }
        Player p = (Player) e.getEntity();
        if (PassiveCommand.passive.contains(p.getName())){
            e.setCancelled(true);
            return;
        }
    }
}
