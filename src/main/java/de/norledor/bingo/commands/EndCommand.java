/*
 * Aborts a bingo round once the sender passes the player and permission checks. It announces the
 * end to everyone, then strips each online player's name from the shared progress map and from the
 * nine per-slot lists that /bingo reads.
 */
package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;
import de.norledor.bingo.utils.ArrayListHandler;
import de.norledor.bingo.utils.HashMapHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EndCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.DARK_RED + "Dieser Befehl kann nur von einem Spieler ausgeführt werden.");
			return true;
			
		}
		
		Player player = (Player)sender;
		
		if(!player.hasPermission("bingo.end")) {
			
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "Dazu hast du keine Rechte.");
			// Returning false here makes Bukkit also send the command's usage text after the
			// denial message.
			return false;
			
		}
		Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.RED + "Die Runde Bingo wurde vorzeitig von einem Netzwerk-Administrator abgebrochen!");
		// Only players online at this moment are removed; entries for players who left keep their
		// progress until the next start clears everything.
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			HashMapHandler.items.remove(all.getName());
			
			ArrayListHandler.item0.remove(all.getName());
			ArrayListHandler.item1.remove(all.getName());
			ArrayListHandler.item2.remove(all.getName());
			ArrayListHandler.item3.remove(all.getName());
			ArrayListHandler.item4.remove(all.getName());
			ArrayListHandler.item5.remove(all.getName());
			ArrayListHandler.item6.remove(all.getName());
			ArrayListHandler.item7.remove(all.getName());
			ArrayListHandler.item8.remove(all.getName());
			
		}
		
		return true;
	}

}
