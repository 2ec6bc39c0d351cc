/*
 * Drives the Bingo plugin end to end through StandInServer: before each test a new server loads
 * the plugin from the class-path folder that holds plugin.yml, then each test plays typed action
 * lines and checks what they printed and the players' fields. Several actions run in order with
 * their output joined, and a joined player's state is read straight from the server's player map.
 * Tests about items first reroll with /skip until the nine bingo items all differ, because the
 * give and move lines that follow name those drawn materials. The lore of a slot in the view a
 * player has open tells whether that item counts as found for them.
 */
package de.norledor.bingo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each job through the plugin as the stand-in server loads it, fresh for each test.
 */
class BingoTest {
    /**
     * The text a player is sent, after their "[NAME] " prefix, each time a find counts; colour
     * codes are already stripped by the server's print.
     */
    private static final String FOUND = "[Bingo] Du hast ein Bingo item gefunden.";
    private StandInServer server;

    @BeforeEach
    void load() throws Exception {
        server = new StandInServer();
        // Resolving "." against plugin.yml gives the folder it sits in, so the whole folder is the
        // plugin's load location, and loading afresh for each test starts the plugin's static
        // state over.
        server.load(new URL(getClass().getClassLoader().getResource("plugin.yml"), "."));
    }

    private List<String> run(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(server.run(line));
        }
        return printed;
    }

    private StandInPlayer player(String name) {
        return server.players.get(name);
    }

    /** Draws with /skip until the nine items differ, and returns them as /bingo shows them. */
    private Material[] draw(String name) {
        Material[] items = new Material[9];
        // The array starts as nine nulls, whose distinct count is 1, so at least one draw always
        // happens; more than 20 draws fails the test.
        for (int draws = 0; Arrays.stream(items).distinct().count() < 9; draws++) {
            assertTrue(draws < 20, "nine different items drawn");
            // /bingo after /skip opens the new items, so the view read below holds them; every
            // caller makes the player op before drawing.
            run(name + " /skip", name + " /bingo");
            for (int i = 0; i < 9; i++) {
                items[i] = player(name).view.getTopInventory().getItem(i).getType();
            }
        }
        return items;
    }

    private String lore(String name, int slot) {
        return player(name).view.getTopInventory().getItem(slot).getItemMeta().getLore().get(0);
    }

    @Test
    void enableRegistersEveryCommandAndDisableIsLogged() {
        // The enable line was printed during load in the setup, so it is already in the output.
        assertTrue(server.output.contains("[Log] [Bingo] Das Plugin Bingo wurde gestartet."));
        for (String command : List.of("bp", "gm", "start", "skip", "bingo", "end", "passive", "top")) {
            // An undeclared command or one without an executor would print "Unknown command: /x"
            // instead, so a first line starting with the plugin's prefix shows each of the eight
            // is wired up.
            assertTrue(run("/" + command).get(0).startsWith("[Console] [Bingo] "), command);
        }
        // "stop" calls onDisable, and the disable log line must be all it prints.
        assertEquals(List.of("[Log] [Bingo] Das Plugin Bingo wurde beendet."), run("stop"));
    }

    @Test
    void joinAndQuitAreAnnouncedToThoseOnline() {
        run("join Jan");
        assertTrue(run("join Jo").contains("[Jan] >> Jo"));
        // The quit message is announced after Jo is removed, so only Jan hears it.
        assertTrue(run("quit Jo").contains("[Jan] << Jo"));
    }

    @Test
    void startResetsEveryoneOnline() {
        // Ben is left in creative mode, at 15 health and 19 food, so that /start has something to
        // reset.
        run("join Anna", "op Anna", "join Ben", "join Cleo", "Anna /gm 1 Ben", "damage Ben 5", "hunger Ben");
        Material[] items = draw("Anna");
        // Cleo finds an item and is offline when /start runs; after she rejoins, the check below
        // expects that find unmarked, so the reset reaches players who were away too.
        run("give Ben " + items[0], "move Ben", "give Cleo " + items[1], "move Cleo", "quit Cleo", "Anna /start");
        run("join Cleo", "Cleo /bingo");
        assertEquals("§cNoch nicht erledigt.", lore("Cleo", 1));
        assertEquals(List.of("[Anna] [Bingo] Bisher hat noch niemand ein Bingo item gefunden."), run("Anna /top"));
        run("Ben /bingo");
        StandInPlayer ben = player("Ben");
        assertEquals(GameMode.SURVIVAL, ben.gameMode);
        // The given items[0] is gone, so /start empties the inventories of those online.
        assertFalse(ben.inventory.containsAtLeast(new ItemStack(items[0]), 1));
        assertEquals(20, ben.health);
        assertEquals(20, ben.foodLevel);
        assertEquals("§cNoch nicht erledigt.", lore("Ben", 0));
    }

    @Test
    void startWithoutThePermissionOnlyRefuses() {
        run("join Nora", "give Nora STONE");
        assertEquals(List.of("[Nora] [Bingo] Dazu hast du keine Rechte."), run("Nora /start"));
        // The refused /start must change nothing: Nora still holds her stone.
        assertTrue(player("Nora").inventory.containsAtLeast(new ItemStack(Material.STONE), 1));
    }

    @Test
    void bingoMarksWhatThisPlayerFound() {
        run("join Ida", "op Ida", "join Tom");
        Material[] items = draw("Ida");
        // Tom holds the same item but never moves; Ida's find counts only after her move, and the
        // checks below expect it marked for her alone.
        run("give Ida " + items[4], "move Ida", "give Tom " + items[4], "Ida /bingo");
        for (int i = 0; i < 9; i++) {
            assertEquals(i == 4 ? "§aErledigt." : "§cNoch nicht erledigt.", lore("Ida", i));
        }
        run("Tom /bingo");
        assertEquals("§cNoch nicht erledigt.", lore("Tom", 4));
        assertEquals("§aErledigt.", lore("Ida", 4));
    }

    @Test
    void eachFindCountsOnceAndOnlyAllNineWin() {
        run("join Eva", "op Eva", "join Max");
        Material[] items = draw("Eva");
        for (int i = 0; i < 9; i++) {
            // For i equal to 8 the second action is the empty line, which run treats as a no-op,
            // so Max gets only the first eight items.
            run("give Eva " + items[i], i < 8 ? "give Max " + items[i] : "");
        }
        List<String> max = run("move Max", "move Max", "move Max", "move Max", "move Max", "move Max", "move Max",
                "move Max", "move Max", "move Max");
        // Ten moves over eight held items give exactly eight finds, so moving again never counts
        // an item twice, and eight of nine never wins.
        assertEquals(8, max.stream().filter(line -> line.equals("[Max] " + FOUND)).count());
        assertFalse(max.stream().anyMatch(line -> line.contains("gewonnen")));
        // A single move reports exactly one find even though Eva holds all nine, so at most one
        // item counts per move.
        assertEquals(List.of("[Eva] " + FOUND), run("move Eva"));
        List<String> eva = run("move Eva", "move Eva", "move Eva", "move Eva", "move Eva", "move Eva", "move Eva",
                "move Eva", "move Eva", "move Eva");
        assertEquals(8, eva.stream().filter(line -> line.equals("[Eva] " + FOUND)).count());
        // Eva's first move plus eight more count all nine items; the win is then broadcast once,
        // and both players become spectators.
        assertEquals(1, eva.stream().filter(line -> line.equals("[Max] [Bingo] Der Spieler Eva hat die aktuelle Runde Bingo gewonnen!")).count());
        assertEquals(GameMode.SPECTATOR, player("Eva").gameMode);
        assertEquals(GameMode.SPECTATOR, player("Max").gameMode);
    }

    @Test
    void topRanksByItemsFoundUntilTheNextStart() {
        run("join Lea", "op Lea", "join Kai");
        Material[] items = draw("Lea");
        // Kai moves first but finds one item, while Lea needs two moves for her two; the ranking
        // still orders by count, Lea 2 above Kai 1.
        run("give Kai " + items[0], "give Lea " + items[1], "give Lea " + items[2], "move Kai", "move Lea", "move Lea");
        assertEquals(List.of("[Lea] [Bingo] Rangliste:", "[Lea] [Bingo] 1. Lea: 2 von 9 Items",
                "[Lea] [Bingo] 2. Kai: 1 von 9 Items"), run("Lea /top"));
        run("Lea /start");
        assertEquals(List.of("[Lea] [Bingo] Bisher hat noch niemand ein Bingo item gefunden."), run("Lea /top"));
    }

    @Test
    void endAnnouncesAndClearsProgress() {
        run("join Ute", "op Ute");
        Material[] items = draw("Ute");
        run("give Ute " + items[0], "move Ute");
        // The cancel message is broadcast, so Ute's copy is among the printed lines.
        assertTrue(run("Ute /end").contains("[Ute] [Bingo] Die Runde Bingo wurde vorzeitig von einem Netzwerk-Administrator abgebrochen!"));
        run("Ute /bingo");
        assertEquals("§cNoch nicht erledigt.", lore("Ute", 0));
        assertEquals(List.of("[Ute] [Bingo] Bisher hat noch niemand ein Bingo item gefunden."), run("Ute /top"));
    }

    @Test
    void gmSetsTheSendersOrTheNamedPlayersMode() {
        GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
        // Both start in spectator mode, so setting survival in the first loop pass is a real
        // change.
        run("join Gil", "op Gil", "join Hans", "Gil /gm 3", "Gil /gm 3 Hans");
        assertEquals(List.of("[Gil] [Bingo] /gm <0,1,2,3> [Spieler]"), run("Gil /gm"));
        // A missing mode or one out of range, such as 5, only prints the usage; the next check
        // shows Gil's mode unchanged.
        assertEquals(List.of("[Gil] [Bingo] /gm <0,1,2,3> [Spieler]"), run("Gil /gm 5"));
        assertEquals(GameMode.SPECTATOR, player("Gil").gameMode);
        for (int i = 0; i < 4; i++) {
            run("Gil /gm " + i);
            assertEquals(modes[i], player("Gil").gameMode);
            run("Gil /gm " + i + " Hans");
            assertEquals(modes[i], player("Hans").gameMode);
            // A named target who is not online gets a message instead of a mode change.
            assertEquals(List.of("[Gil] [Bingo] Der Spieler Nobody ist nicht online."), run("Gil /gm " + i + " Nobody"));
        }
    }

    @Test
    void passivePlayersTakeNoDamageAndKeepTheirFood() {
        // Paul is online when /passive runs and Rob joins after it; the checks expect only Paul
        // protected, while Rob goes from 20 to 15 health after damage 5 and from 20 to 19 food
        // after one hunger step.
        run("join Pia", "op Pia", "join Paul", "Pia /passive", "join Rob");
        run("damage Paul 5", "hunger Paul", "damage Rob 5", "hunger Rob");
        assertEquals(20, player("Paul").health);
        assertEquals(20, player("Paul").foodLevel);
        assertEquals(15, player("Rob").health);
        assertEquals(19, player("Rob").foodLevel);
        // A damage event for an entity that is not a player must pass uncancelled, and no handler
        // may throw on it.
        assertFalse(server.fire(new EntityDamageEvent(new Entity() { })).isCancelled());
        assertFalse(server.output.stream().anyMatch(line -> line.startsWith("[Error]")));
    }

    @Test
    void theBackpackKeepsWhatItsPlayerPutsIn() {
        // With the 27-slot backpack open, raw slot 27 is Bo's own slot 0 (27 minus 27), where the
        // diamonds lie, so the click moves them to the backpack's first empty slot; Cy's backpack
        // is a separate, empty one.
        run("join Bo", "join Cy", "give Bo DIAMOND 3", "Bo /bp", "click Bo 27", "Bo /bp", "Cy /bp");
        assertEquals(Material.DIAMOND, player("Bo").view.getTopInventory().getItem(0).getType());
        assertNull(player("Bo").inventory.getItem(0));
        assertNull(player("Cy").view.getTopInventory().getItem(0));
    }

    @Test
    void noClickMovesAnythingWhileTheBingoItemsAreOpen() {
        run("join Di", "op Di");
        Material[] items = draw("Di");
        // Click 0 takes from the first bingo slot; if it went through, that item would land in
        // Di's first empty slot, index 1, which the last check expects to stay empty.
        run("give Di STONE", "click Di 0", "click Di 9");
        assertEquals(items[0], player("Di").view.getTopInventory().getItem(0).getType());
        assertEquals(Material.STONE, player("Di").inventory.getItem(0).getType());
        assertNull(player("Di").inventory.getItem(1));
    }
}
