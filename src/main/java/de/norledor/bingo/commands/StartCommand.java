/*
 * Starts a bingo round after player and permission checks. It has RndItems pick new item indexes,
 * prints the nine indexes to the console, and resets every online player to survival with an empty
 * inventory, full health and full food. Last, it wipes all saved progress so /bingo starts from
 * nothing.
 */
package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;
import de.norledor.bingo.utils.ArrayListHandler;
import de.norledor.bingo.utils.HashMapHandler;
import de.norledor.bingo.utils.RndItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.DARK_RED + "Nur ein Spieler kann diesen Befehl ausführen!");
			return true;
			
		}
		
		Player player = (Player)sender;
		
		if(!player.hasPermission("bingo.start")) {
			
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "Dazu hast du keine Rechte.");
			// Unlike the other permission checks in this package, a refusal here returns true, so
			// Bukkit adds no usage text.
			return true;
			
		}
		
		// The pick comes before the reads below, so the printed values are read after the new
		// round's indexes were set.
		RndItems.setRandoms();
		
		int rnd0 = RndItems.getRnd0();
		int rnd1 = RndItems.getRnd1();
		int rnd2 = RndItems.getRnd2();
		int rnd3 = RndItems.getRnd3();
		int rnd4 = RndItems.getRnd4();
		int rnd5 = RndItems.getRnd5();
		int rnd6 = RndItems.getRnd6();
		int rnd7 = RndItems.getRnd7();
		int rnd8 = RndItems.getRnd8();
		
		System.out.println(rnd0);
		System.out.println(rnd1);
		System.out.println(rnd2);
		System.out.println(rnd3);
		System.out.println(rnd4);
		System.out.println(rnd5);
		System.out.println(rnd6);
		System.out.println(rnd7);
		System.out.println(rnd8);
		
		Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.GREEN + "Die Runde Bingo wurde gestartet, benutze /bingo um dir die Items anzusehen.");
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			all.setGameMode(GameMode.SURVIVAL);
			all.getInventory().clear();
			// Health and food are set to 20, which is full for a player with the default maximum:
			// ten hearts and ten food icons.
			all.setHealth(20);
			all.setFoodLevel(20);
			
		}
		
		// Clears the previous round's progress of every player, online or not, so /bingo shows
		// every slot as not done, also to a player who joins later.
		HashMapHandler.items.clear();
		
		ArrayListHandler.item0.clear();
		ArrayListHandler.item1.clear();
		ArrayListHandler.item2.clear();
		ArrayListHandler.item3.clear();
		ArrayListHandler.item4.clear();
		ArrayListHandler.item5.clear();
		ArrayListHandler.item6.clear();
		ArrayListHandler.item7.clear();
		ArrayListHandler.item8.clear();
		
		return true;
	}

}
