/*
 * The stand-in server (not a real game server): it does the host's part for a plug-in built on the
 * stand-in API. It loads each jar in plugins/ of its working directory by its plugin.yml, enables
 * it, turns console lines into the commands and events a real server would send, and prints what
 * players are told. On stop or the end of input it disables the plug-ins.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

/**
 * Keeps one shared tick counter, the online players by lower-cased name, the enabled plug-ins, the
 * reflected handlers and the pending tasks. Console lines drive all of it: a line starting with /
 * is a console command, a name followed by /word is that player's command, and any other word is
 * an action that may fire events through callEvent. After every line, checkDeaths looks for
 * players with no health left. Unlike a running server, nothing happens between lines: time moves
 * only when a line asks for it.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private static final double ARROW_DAMAGE = 6;
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Registered> handlers = new ArrayList<Registered>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final CommandSender console = message -> System.out.println("[Console] " + ChatColor.stripColor(message));
	private long tick;

	private record Registered(Listener listener, Method method) {
	}

	private record Task(long due, Runnable runnable) {
	}

	public StandInServer() {
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.loadPlugin(jar);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null && server.console(line))
			;
		server.disablePlugins();
	}

	/** Loads a plug-in jar, or a folder of its classes, by its plugin.yml, and enables it. */
	public void loadPlugin(File file) {
		try {
			PluginLoader loader = new PluginLoader(file.toURI().toURL(), getClass().getClassLoader());
			PluginDescriptionFile description;
			try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
				description = new PluginDescriptionFile(stream);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(this, description);
			System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
			plugin.onEnable();
			plugins.add(plugin);
		} catch (Exception | LinkageError e) {
			System.out.println("Could not load " + file + ": " + cause(e));
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			System.out.println("Disabling " + plugin.getDescription().getName());
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				System.out.println("Error disabling " + plugin.getDescription().getName() + ": " + e);
			}
		}
		plugins.clear();
	}

	/** Carries out one console line; gives false for stop. */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/"))
				command(console, words, 0);
			else if (words.length > 1 && words[1].startsWith("/"))
				command(player(words[0]), words, 1);
			else if (words[0].equals("stop"))
				return false;
			else if (!words[0].isEmpty())
				act(words);
		} catch (RuntimeException e) {
			System.out.println("Error in '" + line.trim() + "': " + e);
		}
		checkDeaths();
		return true;
	}

	private void act(String[] w) {
		switch (w[0]) {
		case "join" -> join(w[1]);
		case "op" -> {
			player(w[1]).setOp(true);
			System.out.println(player(w[1]).getName() + " is op now");
		}
		case "give" -> player(w[1]).getInventory().addItem(stack(w, 2));
		case "hold" -> {
			PlayerInventory inventory = player(w[1]).getInventory();
			ItemStack held = inventory.getItem(0);
			inventory.setItem(0, stack(w, 2));
			if (held != null)
				inventory.addItem(held);
		}
		case "inv" -> {
			PlayerInventory inventory = player(w[1]).getInventory();
			System.out.println("Inventory of " + player(w[1]).getName() + ":");
			for (int slot = 0; slot < inventory.getSize(); slot++)
				if (inventory.getItem(slot) != null)
					System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
		}
		case "tp" -> player(w[1]).teleport(location(w, 2));
		case "look" -> {
			Location eye = player(w[1]).getEyeLocation(), point = location(w, 2);
			player(w[1]).setFacing(new Vector(point.getX() - eye.getX(), point.getY() - eye.getY(), point.getZ() - eye.getZ()));
		}
		case "setblock" -> location(w, 1).getBlock().setType(material(w[4]));
		case "block" -> System.out.println("Block " + location(w, 1).getBlock().getLocation() + ": " + location(w, 1).getBlock().getType());
		case "right" -> callEvent(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_AIR));
		case "left" -> callEvent(new PlayerInteractEvent(player(w[1]), Action.LEFT_CLICK_AIR));
		case "break" -> {
			Block block = front(player(w[1]));
			block.setType(material(w[2]));
			callEvent(new BlockBreakEvent(block, player(w[1])));
			block.setType(Material.AIR);
			System.out.println(player(w[1]).getName() + " broke " + material(w[2]) + " at " + block.getLocation());
		}
		case "place" -> {
			Block block = front(player(w[1]));
			block.setType(material(w[2]));
			callEvent(new BlockPlaceEvent(block, player(w[1])));
			System.out.println(player(w[1]).getName() + " placed " + material(w[2]) + " at " + block.getLocation());
		}
		case "die" -> player(w[1]).setHealth(0);
		case "move" -> move(player(w[1]), w);
		case "hit" -> {
			Material held = player(w[1]).getItemInHand().getType();
			double damage = held.name().endsWith("_SWORD") ? 6 : held.name().endsWith("_AXE") ? 5 : 1;
			applyDamage(callEvent(new EntityDamageByEntityEvent(player(w[1]), entity(w[2]), damage)));
		}
		case "shoot" -> shoot(player(w[1]), w.length > 2 ? entity(w[2]) : null);
		case "tick" -> advance(Long.parseLong(w[1]));
		case "wait" -> {
			try {
				Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			advance((long) (Double.parseDouble(w[1]) * 20));
		}
		case "info" -> System.out.println(player(w[1]).getName() + " " + player(w[1]));
		case "entities" -> {
			for (Entity entity : world.getEntities())
				System.out.println(entity.getName() + " " + entity);
			for (Location strike : world.getLightningStrikes())
				System.out.println("LIGHTNING at " + strike);
		}
		default -> System.out.println("Unknown console line: " + String.join(" ", w));
		}
	}

	private void command(CommandSender sender, String[] words, int start) {
		String label = words[start].substring(1);
		String[] args = Arrays.copyOfRange(words, start + 1, words.length);
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(label);
			if (command != null && command.getExecutor() != null) {
				try {
					// The executor's boolean result is ignored, whereas Bukkit sends the command's
					// usage text when an executor returns false.
					command.getExecutor().onCommand(sender, command, label, args);
				} catch (RuntimeException e) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					System.out.println("Exception in /" + label + ": " + e);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private void join(String name) {
		Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, new Location(world, 0.5, World.GROUND_HEIGHT, 0.5)));
		System.out.println(player.getName() + " joined the game");
		callEvent(new PlayerJoinEvent(player));
	}

	/** The move event fires, then the player moves by its velocity, as its handlers left it. */
	private void move(Player player, String[] w) {
		if (w.length > 4)
			player.setVelocity(new Vector(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
		callEvent(new PlayerMoveEvent(player));
		Vector velocity = player.getVelocity();
		Location at = player.getLocation();
		player.teleport(new Location(world, at.getX() + velocity.getX(), at.getY() + velocity.getY(), at.getZ() + velocity.getZ()));
		System.out.println(player.getName() + " moved to " + player.getLocation() + " velocity " + velocity);
	}

	/** With a victim the arrow hits it (damage event, then hit event), else it lands on the target block. */
	private void shoot(Player player, Entity victim) {
		Arrow arrow = world.addEntity(new Arrow(player.getEyeLocation(), player));
		callEvent(new ProjectileLaunchEvent(arrow));
		if (victim != null) {
			arrow.teleport(victim.getLocation());
			EntityDamageByEntityEvent event = callEvent(new EntityDamageByEntityEvent(arrow, victim, ARROW_DAMAGE));
			if (arrow.getFireTicks() > 0)
				victim.setFireTicks(100);
			applyDamage(event);
		} else
			arrow.teleport(player.getTargetBlock(null, 100).getRelative(BlockFace.UP).getLocation());
		System.out.println(arrow.getName() + " " + arrow);
		callEvent(new ProjectileHitEvent(arrow));
	}

	private void applyDamage(EntityDamageByEntityEvent event) {
		if (!(event.getEntity() instanceof Damageable victim)) {
			System.out.println(event.getEntity().getName() + " was hit by " + event.getDamager().getName());
			return;
		}
		if (!victim.isDead())
			victim.damage(event.getDamage());
		System.out.println(victim.getName() + " was hit by " + event.getDamager().getName() + ", health " + victim.getHealth());
	}

	/** A player whose health is gone dies: the death event fires and the player respawns. */
	private void checkDeaths() {
		for (Player player : players.values())
			if (player.getHealth() <= 0) {
				System.out.println(player.getName() + " died");
				callEvent(new PlayerDeathEvent(player));
				// The player is healed right after the death event, whereas a real server keeps
				// the player dead until the client asks to respawn.
				player.setHealth(20);
			}
	}

	/**
	 * Ticks pass only through tick and wait lines, not on their own at 20 a second as on a real
	 * server; each tick runs every task that is due, working on a copy of the list so tasks may
	 * schedule more.
	 */
	private void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Task task : List.copyOf(tasks))
				if (task.due() <= tick) {
					tasks.remove(task);
					try {
						task.runnable().run();
					} catch (RuntimeException e) {
						System.out.println("Error in a scheduled task: " + e);
					}
				}
		}
	}

	private <T> T callEvent(T event) {
		// A handler runs only when its parameter class is exactly the event's class, in
		// registration order, with no priorities as Bukkit has.
		for (Registered handler : handlers)
			if (handler.method().getParameterTypes()[0] == event.getClass())
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + cause(e));
				}
		return event;
	}

	private static Throwable cause(Throwable e) {
		return e instanceof InvocationTargetException ? e.getCause() : e;
	}

	/** The block in front of the player's feet, the way it faces. */
	private Block front(Player player) {
		Vector facing = player.getFacing();
		double length = Math.hypot(facing.getX(), facing.getZ());
		Location at = player.getLocation();
		return new Location(world, at.getX() + facing.getX() / length, at.getY(), at.getZ() + facing.getZ() / length).getBlock();
	}

	private Player player(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null)
			throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	/** A player by name, or another entity by the name that entities prints, such as WOLF#1. */
	private Entity entity(String name) {
		if (players.containsKey(name.toLowerCase()))
			return players.get(name.toLowerCase());
		for (Entity entity : world.getEntities())
			if (entity.getName().equalsIgnoreCase(name))
				return entity;
		throw new IllegalArgumentException("no entity " + name);
	}

	private Location location(String[] w, int at) {
		return new Location(world, Double.parseDouble(w[at]), Double.parseDouble(w[at + 1]), Double.parseDouble(w[at + 2]));
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}

	private static ItemStack stack(String[] w, int at) {
		return new ItemStack(material(w[at]), w.length > at + 1 ? Integer.parseInt(w[at + 1]) : 1);
	}

	@Override
	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found, while Bukkit also registers declared non-public
		// @EventHandler methods; the plugin argument is ignored, where Bukkit refuses a plug-in
		// that is not enabled.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Registered(listener, method));
	}

	@Override
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(tick + delay, task));
		// The number returned is the list size, not a unique id as in Bukkit: after a task runs
		// and is removed, the next one scheduled can get the same number; the plugin argument is
		// ignored.
		return tasks.size();
	}

	/** Loads the plug-in's own classes before the server's, so each load starts afresh. */
	private static class PluginLoader extends URLClassLoader {
		PluginLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null)
					return loaded;
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}
}
