// Stand-in for a Minecraft server, part of stubs/: not Bukkit's or any real server. It loads one plugin
// as a server does and plays players' actions typed as lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * java -jar stand-in-server.jar PLUGIN.jar, then one action a line (see README.md). Tests make one,
 * load the plugin from the folder of their class path's plugin.yml and call run(line).
 */
public class StandInServer implements PluginManager {
    /** The server that Bukkit's static methods hand on to: the one made last. */
    public static StandInServer current;

    public final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final Logger logger = Logger.getAnonymousLogger();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("Console", message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "Console";
        }
    };
    private final List<Object[]> handlers = new ArrayList<>();
    /** Every line printed so far. */
    public final List<String> output = new ArrayList<>();
    private boolean echo;
    private JavaPlugin plugin;

    public StandInServer() {
        current = this;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                print("Log", record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("usage: java -jar stand-in-server.jar PLUGIN.jar");
            return;
        }
        StandInServer server = new StandInServer();
        server.echo = true;
        server.load(new File(args[0]).toURI().toURL());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.run(line);
        }
        server.run("stop");
    }

    /**
     * Loads the plugin at this jar or folder through a class loader of its own, which takes the
     * plugin's classes from there first, so each load starts with fresh static state. Reads its
     * plugin.yml, declares its commands, makes its main class and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(URL location) throws Exception {
        // Java class loaders normally ask their parent first; this one looks at the plugin's
        // location first and only falls back to the parent for classes not found there.
        URLClassLoader loader = new URLClassLoader(new URL[] {location}, StandInServer.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
            commands.put(name, new PluginCommand());
        }
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /** Every public method marked @EventHandler, static ones too, gets the events of its parameter's type. */
    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // getMethods finds only public methods, inherited ones included; Bukkit also registers the
        // listener's own non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Hands the event to each handler that takes it; an exception is printed and the rest go on. */
    public <T> T fire(T event) {
        // Handlers run in the order they were registered; Bukkit sorts them by priority, which
        // this EventHandler does not carry.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    printError(e.getCause());
                } catch (IllegalAccessException e) {
                    printError(e);
                }
            }
        }
        return event;
    }

    /** Plays one action and returns what it printed. */
    public List<String> run(String line) {
        int start = output.size();
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    StandInPlayer joining = new StandInPlayer(this, words[1]);
                    players.put(joining.getName(), joining);
                    announce(fire(new PlayerJoinEvent(joining, words[1] + " joined the game")).getJoinMessage());
                    break;
                case "quit":
                    PlayerQuitEvent quit = fire(new PlayerQuitEvent(online(words[1]), words[1] + " left the game"));
                    players.remove(words[1]);
                    announce(quit.getQuitMessage());
                    break;
                case "op":
                    online(words[1]).op = true;
                    break;
                case "give":
                    int count = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                    online(words[1]).inventory.add(new ItemStack(Material.valueOf(words[2].toUpperCase()), count));
                    break;
                case "move":
                    fire(new PlayerMoveEvent(online(words[1])));
                    break;
                case "damage":
                    StandInPlayer hurt = online(words[1]);
                    double amount = Double.parseDouble(words[2]);
                    if (!fire(new EntityDamageEvent(hurt)).isCancelled()) {
                        hurt.health = Math.max(0, hurt.health - amount);
                    }
                    break;
                case "hunger":
                    StandInPlayer hungry = online(words[1]);
                    if (!fire(new FoodLevelChangeEvent(hungry)).isCancelled()) {
                        hungry.foodLevel = Math.max(0, hungry.foodLevel - 1);
                    }
                    break;
                case "click":
                    click(online(words[1]), Integer.parseInt(words[2]));
                    break;
                case "status":
                    print(words[1], "status: " + online(words[1]));
                    break;
                case "stop":
                    plugin.onDisable();
                    break;
                default:
                    if (words[0].startsWith("/")) {
                        command(console, words, 0);
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        command(online(words[0]), words, 1);
                    } else {
                        print("Server", "Unknown action: " + line.trim());
                    }
            }
        } catch (RuntimeException e) {
            print("Server", "Cannot play \"" + line.trim() + "\": " + e);
        }
        return new ArrayList<>(output.subList(start, output.size()));
    }

    /** Shift-click on a raw slot of the open view: unless cancelled, the stack moves to the other inventory. */
    private void click(StandInPlayer player, int slot) {
        if (player.view == null) {
            print("Server", player.getName() + " has no inventory open.");
            return;
        }
        StandInInventory top = (StandInInventory) player.view.getTopInventory();
        StandInInventory from = slot < top.getSize() ? top : player.inventory;
        StandInInventory to = from == top ? player.inventory : top;
        int index = from == top ? slot : slot - top.getSize();
        ItemStack stack = from.getItem(index);
        // The event fires even for an empty slot, and a stack moves only into the first empty
        // slot, whereas a shift-click in Minecraft first merges onto similar stacks.
        if (!fire(new InventoryClickEvent(player.view)).isCancelled() && stack != null && to.add(stack)) {
            from.setItem(index, null);
        }
    }

    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1).toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: /" + label);
            return;
        }
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        try {
            command.getExecutor().onCommand(sender, command, label, args);
        } catch (RuntimeException e) {
            printError(e);
        }
    }

    private StandInPlayer online(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void announce(String message) {
        if (message != null) {
            Bukkit.broadcastMessage(message);
        }
    }

    private void printError(Throwable e) {
        StackTraceElement[] trace = e.getStackTrace();
        print("Error", e + (trace.length > 0 ? " at " + trace[0] : ""));
    }

    /** One line "[WHO] text", its colour codes stripped. */
    void print(String who, String text) {
        // Every section sign and the one character after it are removed, so the output can be
        // compared with plain text; a real server sends the codes on to players.
        String line = "[" + who + "] " + String.valueOf(text).replaceAll("\u00a7.", "");
        output.add(line);
        if (echo) {
            System.out.println(line);
        }
    }
}
