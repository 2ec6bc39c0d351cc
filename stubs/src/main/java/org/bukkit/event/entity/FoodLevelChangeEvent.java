// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** A player's food level is about to change; unless cancelled, the stand-in server changes it. */
public class FoodLevelChangeEvent {
    private final Entity entity;
    private boolean cancelled;

    public FoodLevelChangeEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
