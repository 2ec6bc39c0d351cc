// Stand-in for the Bukkit API, part of the stand-in Minecraft server in stubs/: only what the plugin calls.
package org.bukkit;

/** The colours the plugin uses; toString gives the colour code that the chat reads. */
public enum ChatColor {
    DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
