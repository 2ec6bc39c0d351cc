// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    void clear();

    /** Whether the stacks that are similar to item add up to at least amount. */
    boolean containsAtLeast(ItemStack item, int amount);
}
