// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit.inventory;

import standin.StandInInventory;

/** What a player has open: an inventory on top, the player's own below. */
public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    /** The title that the top inventory was made with. */
    public String getTitle() {
        return ((StandInInventory) top).title;
    }
}
