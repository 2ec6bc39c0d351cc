package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Opens the calling player's own backpack.
 */
public class BpCommand implements CommandExecutor {

	/**
	 * One backpack of 27 slots per player name, made on first use and kept while the plugin runs.
	 */
	public static HashMap<String, Inventory> backpacks = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.DARK_RED + "Nur Spieler können diesen Befehl ausführen.");
			return true;
			
		}
		
		Player player = (Player)sender;
		
		player.openInventory(backpacks.computeIfAbsent(player.getName(), name -> Bukkit.createInventory(null, 27, "§6Rucksack")));
		
		return true;
	}

}
