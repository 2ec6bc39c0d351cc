// Stand-in for a player on a Minecraft server, part of the stand-in server in stubs/: not Bukkit's own.
package standin;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/** A player who joined the stand-in server; what it is sent prints as "[NAME] text". */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    public boolean op;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double health = 20;
    public int foodLevel = 20;
    public final StandInInventory inventory = new StandInInventory(36, "Inventory");
    public InventoryView view;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print(name, message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    /** Opens the inventory above the player's own and prints its title and filled slots. */
    @Override
    public InventoryView openInventory(Inventory top) {
        view = new InventoryView(top);
        sendMessage("opens " + ((StandInInventory) top).title);
        for (String slot : ((StandInInventory) top).describe()) {
            sendMessage("  " + slot);
        }
        return view;
    }

    /** Game mode, health, food level, inventory and open view. */
    @Override
    public String toString() {
        return gameMode + ", health " + health + ", food " + foodLevel + ", inventory: " + inventory.describe() + ", view: "
                + (view == null ? "none" : ((StandInInventory) view.getTopInventory()).title);
    }
}
