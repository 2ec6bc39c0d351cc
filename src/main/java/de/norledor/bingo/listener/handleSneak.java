/*
 * On each move of a player, checks whether their inventory holds any of nine materials picked by
 * index through RndItems, and records each newly found one once per player name. Progress lives in
 * nine static name lists in ArrayListHandler, one per slot, while HashMapHandler.items counts the
 * found slots per name. After recording a slot the handler tests all nine lists: if the name is in
 * each, it announces the winner to the server and switches every online player to spectator mode;
 * otherwise it returns at once. The slot blocks run in order 0 to 8, and the first new find ends
 * the event unless it completes the set.
 */
package de.norledor.bingo.listener;

import de.norledor.bingo.main.Main;
import de.norledor.bingo.utils.ArrayListHandler;
import de.norledor.bingo.utils.HashMapHandler;
import de.norledor.bingo.utils.RndItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no instance fields of its own; all progress it reads and writes lives in static
 * collections of ArrayListHandler and HashMapHandler, and the chosen indices come from RndItems.
 */
public class handleSneak implements Listener {
    /**
     * Runs on each PlayerMoveEvent and never cancels or changes the event; it only uses the event
     * to learn which player's inventory to scan.
     */
    @EventHandler
    public void handleSneak(PlayerMoveEvent e){
        // The player's name, not their UUID, is the key for every list and counter below, so a
        // player who comes back under the same name continues with the same entries.
        Player p = e.getPlayer();

        // The nine indices must name the same materials on every call, because progress is stored
        // per slot in static lists, not per material.
        // Each index must lie between 0 and Material.values().length - 1, or the lookups below
        // throw ArrayIndexOutOfBoundsException and the handler stops.
        int rndItem0 = RndItems.getRnd0();
        int rndItem1 = RndItems.getRnd1();
        int rndItem2 = RndItems.getRnd2();
        int rndItem3 = RndItems.getRnd3();
        int rndItem4 = RndItems.getRnd4();
        int rndItem5 = RndItems.getRnd5();
        int rndItem6 = RndItems.getRnd6();
        int rndItem7 = RndItems.getRnd7();
        int rndItem8 = RndItems.getRnd8();

        // Material.values() returns a fresh copy of the enum array on each call, and each
        // ItemStack here has amount 1, so containsAtLeast(item, 1) asks for at least one matching
        // stack of that material.
        ItemStack item0 = new ItemStack(Material.values()[rndItem0]);
        ItemStack item1 = new ItemStack(Material.values()[rndItem1]);
        ItemStack item2 = new ItemStack(Material.values()[rndItem2]);
        ItemStack item3 = new ItemStack(Material.values()[rndItem3]);
        ItemStack item4 = new ItemStack(Material.values()[rndItem4]);
        ItemStack item5 = new ItemStack(Material.values()[rndItem5]);
        ItemStack item6 = new ItemStack(Material.values()[rndItem6]);
        ItemStack item7 = new ItemStack(Material.values()[rndItem7]);
        ItemStack item8 = new ItemStack(Material.values()[rndItem8]);

        //Item 0
        if (p.getInventory().containsAtLeast(item0, 1)) {
            // The name check makes each slot count once per player: a player who keeps holding
            // item0 passes the inventory test on every move, but only the first pass records it,
            // bumps the counter and sends the message.
            if (!(ArrayListHandler.item0.contains(p.getName()))) {
                ArrayListHandler.item0.add(p.getName());
                // Map.merge with Integer::sum stores 1 for a name not yet present and otherwise
                // adds 1 to the stored value, so each newly recorded slot adds exactly one.
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                // The win test checks all nine lists in order and returns from the whole handler
                // at the first one that lacks the name, so the blocks for later slots are not
                // reached on that event. Example: a player with no progress who holds all nine
                // materials needs nine move events. The first records slot 0 and returns at the
                // item1 check. The second skips slot 0, records slot 1 and returns at the item2
                // check. The ninth records slot 8 and reaches the broadcast.
                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                // Reached only when the slot just recorded completes the set. While the lists keep
                // their entries, this happens at most once for a given name, because each list
                // accepts the name only once.
                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                // Every online player, the winner included, goes to spectator mode; nothing here
                // resets the lists, the counter or the chosen materials for another round.
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 1
        if (p.getInventory().containsAtLeast(item1, 1)) {
            // Same pattern as slot 0, with item1 and ArrayListHandler.item1. The block is reached
            // only when the slot 0 block did not return: slot 0 was already recorded, was not
            // held, or its recording completed the set.
            if (!(ArrayListHandler.item1.contains(p.getName()))) {
                ArrayListHandler.item1.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                // For a block past slot 0, the item0 check can fail here, so a player who finds
                // item1 before item0 stops at the first test and reaches no later slot on this
                // event.
                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                // A win reached in this block leaves the blocks for slots 2 to 8 to run, but they
                // add nothing, since the name is then in every list.
                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 2
        if (p.getInventory().containsAtLeast(item2, 1)) {
            // The inventory test does not consume or remove anything, so a found item may be
            // dropped or used afterwards and the slot still stays recorded.
            if (!(ArrayListHandler.item2.contains(p.getName()))) {
                ArrayListHandler.item2.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    // This check of the slot just added always passes; the check that decides each
                    // block is whichever list, earlier or later, still lacks the name.
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 3
        if (p.getInventory().containsAtLeast(item3, 1)) {
            // Slot 3 is tested only when slots 0 to 2 had no new find on this event or one of them
            // completed the set, so the order of the blocks decides which new find is recorded
            // first.
            if (!(ArrayListHandler.item3.contains(p.getName()))) {
                ArrayListHandler.item3.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                // The message goes only to the finder and does not say which material or slot was
                // found; other players learn nothing until the win broadcast.
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 4
        if (p.getInventory().containsAtLeast(item4, 1)) {
            // Each block reads its own ItemStack built from its own index. If two RndItems getters
            // return the same index, one held item fills both slots, on separate move events,
            // because the earlier slot's block returns first.
            if (!(ArrayListHandler.item4.contains(p.getName()))) {
                ArrayListHandler.item4.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                // The prefix from Main.getPrefix() comes first, then green text; the § codes
                // switch to gold for the name and back to green, as in the other blocks.
                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 5
        if (p.getInventory().containsAtLeast(item5, 1)) {
            // The counter in HashMapHandler.items and the nine lists change together here, so a
            // count of 5 for a name means five of the nine lists hold it, provided nothing else
            // edits them.
            if (!(ArrayListHandler.item5.contains(p.getName()))) {
                ArrayListHandler.item5.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 6
        if (p.getInventory().containsAtLeast(item6, 1)) {
            // Slot 6 repeats the same steps; each of the nine blocks carries its own copy, so a
            // change to the recording or the win rule has to be made in all nine.
            if (!(ArrayListHandler.item6.contains(p.getName()))) {
                ArrayListHandler.item6.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                // The broadcast goes to all online players, and the game mode loop below reads the
                // online list at that moment, so players who join later are not switched.
                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 7
        if (p.getInventory().containsAtLeast(item7, 1)) {
            // Reaching slot 7 on an event needs each of slots 0 to 6 to be already recorded, not
            // held, or to have completed the set.
            if (!(ArrayListHandler.item7.contains(p.getName()))) {
                ArrayListHandler.item7.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }

        //Item 8
        if (p.getInventory().containsAtLeast(item8, 1)) {
            // In this last block, a new slot with the set still incomplete ends the event at the
            // first missing list, as in the others; if nothing is new here, the handler simply
            // ends.
            if (!(ArrayListHandler.item8.contains(p.getName()))) {
                ArrayListHandler.item8.add(p.getName());
                HashMapHandler.items.merge(p.getName(), 1, Integer::sum);
                p.sendMessage(Main.getPrefix() + "Du hast ein Bingo item gefunden.");

                if (!(ArrayListHandler.item0.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item1.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item2.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item3.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item4.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item5.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item6.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item7.contains(p.getName()))) {
                    return;
                }
                if (!(ArrayListHandler.item8.contains(p.getName()))) {
                    return;
                }

                // When slot 8 completes the set, earlier blocks on the same event cannot have
                // added anything, since any new find there would have returned at the item8 check.
                // This is then the only broadcast for the winner.
                Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spieler §6" + p.getName() + " §ahat die aktuelle Runde Bingo gewonnen!");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setGameMode(GameMode.SPECTATOR);
                }
            }
        }
    }
}
