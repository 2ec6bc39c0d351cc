/*
 * Sets a game mode by number, either for the sender or for a named online player. The first
 * argument picks the mode: 0 is survival, 1 creative, 2 adventure and 3 spectator. A second
 * argument, when given, names the target, and any further arguments are ignored. Each of the four
 * branches runs the same steps: change the mode, tell the affected player, and for a target also
 * tell the sender.
 */
package de.norledor.bingo.commands;

import de.norledor.bingo.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(Main.getPrefix() + ChatColor.RED + "Dieser Befehl kann nur von einem Spieler ausgeführt werden.");
			return true;
			
		}
		
		Player player = (Player)sender;
		
		// The permission is checked before the arguments, so a player without it gets only the
		// denial, even with a valid mode.
		if(!player.hasPermission("bingo.switchgamemode")) {
			
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "Dazu hast du keine Rechte.");
			// Returning false makes Bukkit send the command's usage text as well, here and on the
			// other false returns below.
			return false;
			
		}
		
		// With no arguments there is no mode to read, so args[0] below is only reached when at
		// least one argument exists.
		if(args.length == 0) {
			
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "/gm <0,1,2,3> [Spieler]");
			return false;
			
		}
		
		String gm = args[0];
		
		// Matching is on the exact digit strings, and equalsIgnoreCase acts like equals for them.
		// Inputs such as "00", " 0" or "survival" therefore fall through to the usage line at the
		// end.
		if(gm.equalsIgnoreCase("0")) {
			
			// With exactly one argument the sender changes their own mode; with two or more,
			// args[1] is the target name, so /gm 1 <name> makes that player creative.
			if(args.length == 1) {
				
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf überleben gesetzt!");
				
			}else {
				
				final String name = args[1];
				// getPlayer returns null when no online player matches, and the check below turns
				// that into a not-online message showing the typed name.
				final Player target = Bukkit.getPlayer(name);
				
				if(target == null) {
					player.sendMessage(Main.getPrefix() + ChatColor.RED + "Der Spieler " + name + " ist nicht online.");
					return false;
				}
				
				target.setGameMode(GameMode.SURVIVAL);
				
				target.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Überleben gesetzt!");
				// The confirmation uses target.getName(), the matched player's name, rather than
				// the string the sender typed.
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spielmodus von §c" + target.getName() + " §awurde auf überleben gesetzt!");
			
			}
			
		}else if(gm.equalsIgnoreCase("1")) {
			
			if(args.length == 1) {
				
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Kreativ gesetzt!");
			
			}else {
				
				final String name = args[1];
				final Player target = Bukkit.getPlayer(name);
				
				if(target == null) {
					player.sendMessage(Main.getPrefix() + ChatColor.RED + "Der Spieler " + name + " ist nicht online.");
					return false;
				}
				
				target.setGameMode(GameMode.CREATIVE);
				
				target.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Kreativ gesetzt!");
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spielmodus von §c" + target.getName() + " §awurde auf Kreativ gesetzt!");
			}
		}else if(gm.equalsIgnoreCase("2")) {
			
			if(args.length == 1) {
				
				player.setGameMode(GameMode.ADVENTURE);
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Abenteuer gesetzt!");
				
			}else {
				
				final String name = args[1];
				final Player target = Bukkit.getPlayer(name);
				
				if(target == null) {
					player.sendMessage(Main.getPrefix() + ChatColor.RED + "Der Spieler " + name + " ist nicht online.");
					return false;
				}
				
				target.setGameMode(GameMode.ADVENTURE);
				
				target.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Abenteuer gesetzt!");
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spielmodus von §c" + target.getName() + " §awurde auf Abenteuer gesetzt!");
				
			}
			
		}else if(gm.equalsIgnoreCase("3")) {
			
			if(args.length == 1) {
				
				player.setGameMode(GameMode.SPECTATOR);
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Zuschauer gesetzt!");
			
			}else {
				
				final String name = args[1];
				final Player target = Bukkit.getPlayer(name);
				
				if(target == null) {
					player.sendMessage(Main.getPrefix() + ChatColor.RED + "Der Spieler " + name + " ist nicht online.");
					return false;
				}
				
				target.setGameMode(GameMode.SPECTATOR);
				
				target.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Dein Spielmodus wurde auf Zuschauer gesetzt!");
				player.sendMessage(Main.getPrefix() + ChatColor.GREEN + "Der Spielmodus von §c" + target.getName() + " §awurde auf Zuschauer gesetzt!");
				
			}
			
		}else {
			
			// An unknown mode only repeats the usage line and still returns true, so, unlike the
			// missing-argument case, Bukkit adds nothing.
			player.sendMessage(Main.getPrefix() + ChatColor.RED + "/gm <0,1,2,3> [Spieler]");
			
		}
		
		return true;
	}

}
