// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
