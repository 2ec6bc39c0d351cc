/*
 * Answers the ranking command: a sender that is not a player gets a refusal, an empty
 * HashMapHandler.items gives a notice that nobody has found an item yet, and otherwise the map's
 * name-to-count entries are copied, sorted highest count first and sent to the player as one
 * numbered line each.
 */
package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;
import de.norledor.bingo.utils.HashMapHandler;

import java.util.ArrayList;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends the calling player the ranking of this round: the players by the number of bingo items
 * found, most first.
 */
public class TopCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.DARK_RED + "Nur Spieler können diesen Befehl ausführen.");
			return true;
			
		}
		
		Player player = (Player)sender;
		
		if(HashMapHandler.items.isEmpty()) {
			
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "Bisher hat noch niemand ein Bingo item gefunden.");
			return true;
			
		}
		
		// Sorting a copy leaves the shared map untouched.
		ArrayList<Map.Entry<String, Integer>> ranking = new ArrayList<>(HashMapHandler.items.entrySet());
		// List.sort is stable, so equal counts keep the map's iteration order; counts of 2 for Lea
		// and 1 for Kai print as "1. Lea" then "2. Kai".
		ranking.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		
		player.sendMessage(Main.getPrefix() + ChatColor.GOLD + "Rangliste:");
		int place = 1;
		for(Map.Entry<String, Integer> entry : ranking) {
			
			player.sendMessage(Main.getPrefix() + place++ + ". " + ChatColor.GOLD + entry.getKey() + ChatColor.GRAY + ": " + entry.getValue() + " von 9 Items");
			
		}
		
		return true;
	}

}
