// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {
    void setGameMode(GameMode mode);

    PlayerInventory getInventory();

    void setHealth(double health);

    void setFoodLevel(int value);

    InventoryView openInventory(Inventory inventory);
}
