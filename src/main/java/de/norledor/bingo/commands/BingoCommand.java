/*
 * Opens a nine-slot chest view for the player who runs it, showing the round's nine target items.
 * Each item carries a lore line saying whether that player has already got it. Each slot's
 * material comes from an index that RndItems returns, looked up in the Material enum's values, and
 * its done state comes from the matching list in ArrayListHandler, so slot N uses itemN. The
 * command only reads this shared state, which StartCommand re-rolls and empties and EndCommand
 * trims.
 */
package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;
import de.norledor.bingo.utils.ArrayListHandler;
import de.norledor.bingo.utils.RndItems;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BingoCommand implements CommandExecutor {
	
	/**
	 * The title of every view this command opens; the click listener knows the view by it.
	 */
	public static String title = "§6BINGO ITEMS";
	/**
	 * Returns true on every path, so Bukkit never adds the command's usage text; a console sender
	 * only gets a message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.DARK_RED + "Nur Spieler können diesen Befehl ausführen.");
			return true;
			
		}
		
		Player player = (Player)sender;
		
		// This method does not call setRandoms; it takes the nine indexes as they stand when the
		// command runs.
		int rnd0 = RndItems.getRnd0();
		int rnd1 = RndItems.getRnd1();
		int rnd2 = RndItems.getRnd2();
		int rnd3 = RndItems.getRnd3();
		int rnd4 = RndItems.getRnd4();
		int rnd5 = RndItems.getRnd5();
		int rnd6 = RndItems.getRnd6();
		int rnd7 = RndItems.getRnd7();
		int rnd8 = RndItems.getRnd8();
		
		// Each index is an ordinal position in Material.values(), so index 1 gives the enum's
		// second constant, and the same index keeps mapping to the same material as long as the
		// enum stays the same.
		ItemStack rnd00 = new ItemStack(Material.values()[rnd0]);
		// Two lore lists are made per slot but only one is filled: the first when the item is not
		// done and the second when it is. Either way the lore ends up as a single line.
		ArrayList<String> rnd00Lore = new ArrayList<>();
		ArrayList<String> rnd00Lore2 = new ArrayList<>();
		ItemMeta rnd00Meta = rnd00.getItemMeta();
		// Done state is looked up by player name, so it follows the name string held in the list;
		// slot 0 checks item0, slot 1 checks item1, and so on up to item8.
		if(ArrayListHandler.item0.contains(player.getName())) {
			
			// The §a code shows the line in green for a found item, and the else branch uses §c
			// for red on one still missing.
			rnd00Lore2.add("§aErledigt.");
			rnd00Meta.setLore(rnd00Lore2);
			// The meta is written back after setLore because the lore change only reaches the
			// stack through setItemMeta.
			rnd00.setItemMeta(rnd00Meta);
			
		}else {
			
			rnd00Lore.add("§cNoch nicht erledigt.");
			rnd00Meta.setLore(rnd00Lore);
			rnd00.setItemMeta(rnd00Meta);
			
		}
		
		// Slots 1 to 8 repeat the steps of slot 0, each with its own index and its own list.
		ItemStack rnd01 = new ItemStack(Material.values()[rnd1]);
		ArrayList<String> rnd01Lore = new ArrayList<>();
		ArrayList<String> rnd01Lore2 = new ArrayList<>();
		ItemMeta rnd01Meta = rnd01.getItemMeta();
		if(ArrayListHandler.item1.contains(player.getName())) {
			
			rnd01Lore2.add("§aErledigt.");
			rnd01Meta.setLore(rnd01Lore2);
			rnd01.setItemMeta(rnd01Meta);
			
		}else {
			
			rnd01Lore.add("§cNoch nicht erledigt.");
			rnd01Meta.setLore(rnd01Lore);
			rnd01.setItemMeta(rnd01Meta);
			
		}
		
		ItemStack rnd02 = new ItemStack(Material.values()[rnd2]);
		ArrayList<String> rnd02Lore = new ArrayList<>();
		ArrayList<String> rnd02Lore2 = new ArrayList<>();
		ItemMeta rnd02Meta = rnd02.getItemMeta();
		if(ArrayListHandler.item2.contains(player.getName())) {
			
			rnd02Lore2.add("§aErledigt.");
			rnd02Meta.setLore(rnd02Lore2);
			rnd02.setItemMeta(rnd02Meta);
			
		}else {
			
			rnd02Lore.add("§cNoch nicht erledigt.");
			rnd02Meta.setLore(rnd02Lore);
			rnd02.setItemMeta(rnd02Meta);
			
		}
		
		ItemStack rnd03 = new ItemStack(Material.values()[rnd3]);
		ArrayList<String> rnd03Lore = new ArrayList<>();
		ArrayList<String> rnd03Lore2 = new ArrayList<>();
		ItemMeta rnd03Meta = rnd03.getItemMeta();
		if(ArrayListHandler.item3.contains(player.getName())) {
			
			rnd03Lore2.add("§aErledigt.");
			rnd03Meta.setLore(rnd03Lore2);
			rnd03.setItemMeta(rnd03Meta);
			
		}else {
			
			rnd03Lore.add("§cNoch nicht erledigt.");
			rnd03Meta.setLore(rnd03Lore);
			rnd03.setItemMeta(rnd03Meta);
			
		}
		
		ItemStack rnd04 = new ItemStack(Material.values()[rnd4]);
		ArrayList<String> rnd04Lore = new ArrayList<>();
		ArrayList<String> rnd04Lore2 = new ArrayList<>();
		ItemMeta rnd04Meta = rnd04.getItemMeta();
		if(ArrayListHandler.item4.contains(player.getName())) {
			
			rnd04Lore2.add("§aErledigt.");
			rnd04Meta.setLore(rnd04Lore2);
			rnd04.setItemMeta(rnd04Meta);
			
		}else {
			
			rnd04Lore.add("§cNoch nicht erledigt.");
			rnd04Meta.setLore(rnd04Lore);
			rnd04.setItemMeta(rnd04Meta);
			
		}
		
		ItemStack rnd05 = new ItemStack(Material.values()[rnd5]);
		ArrayList<String> rnd05Lore = new ArrayList<>();
		ArrayList<String> rnd05Lore2 = new ArrayList<>();
		ItemMeta rnd05Meta = rnd05.getItemMeta();
		if(ArrayListHandler.item5.contains(player.getName())) {
			
			rnd05Lore2.add("§aErledigt.");
			rnd05Meta.setLore(rnd05Lore2);
			rnd05.setItemMeta(rnd05Meta);
			
		}else {
			
			rnd05Lore.add("§cNoch nicht erledigt.");
			rnd05Meta.setLore(rnd05Lore);
			rnd05.setItemMeta(rnd05Meta);
			
		}
		
		ItemStack rnd06 = new ItemStack(Material.values()[rnd6]);
		ArrayList<String> rnd06Lore = new ArrayList<>();
		ArrayList<String> rnd06Lore2 = new ArrayList<>();
		ItemMeta rnd06Meta = rnd06.getItemMeta();
		if(ArrayListHandler.item6.contains(player.getName())) {
			
			rnd06Lore2.add("§aErledigt.");
			rnd06Meta.setLore(rnd06Lore2);
			rnd06.setItemMeta(rnd06Meta);
			
		}else {
			
			rnd06Lore.add("§cNoch nicht erledigt.");
			rnd06Meta.setLore(rnd06Lore);
			rnd06.setItemMeta(rnd06Meta);
			
		}
		
		ItemStack rnd07 = new ItemStack(Material.values()[rnd7]);
		ArrayList<String> rnd07Lore = new ArrayList<>();
		ArrayList<String> rnd07Lore2 = new ArrayList<>();
		ItemMeta rnd07Meta = rnd07.getItemMeta();
		if(ArrayListHandler.item7.contains(player.getName())) {
			
			rnd07Lore2.add("§aErledigt.");
			rnd07Meta.setLore(rnd07Lore2);
			rnd07.setItemMeta(rnd07Meta);
			
		}else {
			
			rnd07Lore.add("§cNoch nicht erledigt.");
			rnd07Meta.setLore(rnd07Lore);
			rnd07.setItemMeta(rnd07Meta);
			
		}
		
		ItemStack rnd08 = new ItemStack(Material.values()[rnd8]);
		ArrayList<String> rnd08Lore = new ArrayList<>();
		ArrayList<String> rnd08Lore2 = new ArrayList<>();
		ItemMeta rnd08Meta = rnd08.getItemMeta();
		if(ArrayListHandler.item8.contains(player.getName())) {
			
			rnd08Lore2.add("§aErledigt.");
			rnd08Meta.setLore(rnd08Lore2);
			rnd08.setItemMeta(rnd08Meta);
			
		}else {
			
			rnd08Lore.add("§cNoch nicht erledigt.");
			rnd08Meta.setLore(rnd08Lore);
			rnd08.setItemMeta(rnd08Meta);
			
		}
		
		// Each call makes its own inventory, so a view another player still has open keeps that
		// player's lore. The size of 9 matches slots 0 to 8.
		Inventory inventory = Bukkit.createInventory(null, 9, title);
		inventory.setItem(0, rnd00);
		inventory.setItem(1, rnd01);
		inventory.setItem(2, rnd02);
		inventory.setItem(3, rnd03);
		inventory.setItem(4, rnd04);
		inventory.setItem(5, rnd05);
		inventory.setItem(6, rnd06);
		inventory.setItem(7, rnd07);
		inventory.setItem(8, rnd08);
		
		
		// The items are display stacks built for this view; placing them in the chest does not put
		// them in the player's own inventory.
		player.openInventory(inventory);
		
		return true;
	}

}
