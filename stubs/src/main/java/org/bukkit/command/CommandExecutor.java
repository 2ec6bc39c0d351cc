// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
