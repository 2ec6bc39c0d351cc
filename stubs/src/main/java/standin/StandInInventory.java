// Stand-in for a Minecraft server's inventory, part of the stand-in server in stubs/: not Bukkit's own.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A row of slots that hold stacks or nothing; a player's own inventory is one too. */
public class StandInInventory implements PlayerInventory {
    public final String title;
    private final ItemStack[] slots;

    public StandInInventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack slot : slots) {
            if (item.isSimilar(slot)) {
                found += slot.getAmount();
            }
        }
        return found >= amount;
    }

    /** Puts the stack into the first empty slot; false when there is none. */
    public boolean add(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return true;
            }
        }
        return false;
    }

    /** The filled slots, each as "SLOT: MATERIAL xAMOUNT" and its lore. */
    public List<String> describe() {
        List<String> filled = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                List<String> lore = slots[i].getItemMeta().getLore();
                filled.add(i + ": " + slots[i].getType() + " x" + slots[i].getAmount() + (lore == null ? "" : " " + lore));
            }
        }
        return filled;
    }
}
