/*
 * Switches on a passive mode for everyone currently online, after player and permission checks, by
 * broadcasting a notice and adding each online name to a shared static list.
 */
package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PassiveCommand implements CommandExecutor {

	/**
	 * Public and static, so one list is shared by all calls. Nothing in this class removes names,
	 * and running the command again adds every name a second time.
	 */
	public static ArrayList<String> passive = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.DARK_RED + "Nur Spieler könne diesen Befehl ausführen.");
			return true;
			
		}
		
		final Player player = (Player)sender;
		
		if(!player.hasPermission("bingo.passive")) {
			
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "Dazu hast du keine Rechte.");
			return false;
			
		}
		
		Bukkit.broadcastMessage(Main.getPrefix() + ChatColor.RED + "Der Passive Modus wurde aktiviert, das bedeutet, du bekommst kein Schaden von Mobs o.ä.");
		
		// Players who join after the command ran are not added.
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			passive.add(all.getName());
			
		}
		
		return true;
	}

}
