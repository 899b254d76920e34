//Stand-in for the Bukkit server API, not part of the plugin: the server, which loads the plugin
//plugin.yml names and hands it events. Its main is the start here: it spawns creepers in one world,
//lets each explode and prints what changed.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	//Create plugin.yml's main class, give it plugins/<name>/ under the server folder, enable it
	public JavaPlugin loadPlugin(File serverFolder) throws ReflectiveOperationException {
		Map<?, ?> description = (Map<?, ?>) new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(serverFolder, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin(new File("target/server"));
		World world = new World();
		//Creepers 40 blocks apart, and a pig beside the first
		List<Entity> creepers = new ArrayList<>();
		for(int i = 0; i < (args.length > 0 ? Integer.parseInt(args[0]) : 12); i++) {
			creepers.add(world.spawnEntity(new Location(world, i * 40, 64, 0), EntityType.CREEPER));
		}
		world.spawnEntity(new Location(world, 3, 64, 0), EntityType.PIG);
		for(Entity entity : world.getEntities()) {
			server.getPluginManager().callEvent(new CreatureSpawnEvent(entity));
			Bukkit.getConsoleSender().sendMessage(entity.getType() + " spawned, named " + entity.getCustomName());
		}
		for(Entity creeper : creepers) {
			//A stone floor, a torch, water and lava beside it
			Location l = creeper.getLocation();
			for(int x = -3; x <= 3; x++) {
				for(int z = -3; z <= 3; z++) {
					world.getBlockAt(l.getBlockX() + x, 63, l.getBlockZ() + z).setType(Material.STONE);
				}
			}
			l.clone().add(1, 0, 0).getBlock().setType(Material.TORCH);
			l.clone().add(0, 0, 1).getBlock().setType(Material.STATIONARY_WATER);
			l.clone().add(0, 0, -1).getBlock().setType(Material.STATIONARY_LAVA);
			int[] before = count(l, 8);
			//The explosion would break the blocks around it
			List<Block> blocks = new ArrayList<>();
			for(int x = -3; x <= 3; x++) {
				for(int y = -3; y <= 3; y++) {
					for(int z = -3; z <= 3; z++) {
						Block b = l.clone().add(x, y, z).getBlock();
						if(b.getType() != Material.AIR) {
							blocks.add(b);
						}
					}
				}
			}
			int happened = world.happened.size();
			EntityExplodeEvent e = new EntityExplodeEvent(creeper, blocks);
			server.getPluginManager().callEvent(e);
			for(Block b : e.blockList()) {
				b.setType(Material.AIR);
			}
			int[] after = count(l, 8);
			Bukkit.getConsoleSender().sendMessage("Creeper named " + creeper.getCustomName() + " exploded:");
			for(Material m : Material.values()) {
				if(after[m.ordinal()] != before[m.ordinal()]) {
					Bukkit.getConsoleSender().sendMessage("  " + m + " blocks " + before[m.ordinal()] + " -> " + after[m.ordinal()]);
				}
			}
			for(String line : world.happened.subList(happened, world.happened.size())) {
				Bukkit.getConsoleSender().sendMessage("  " + line);
			}
			//Flung entities land again
			for(Entity entity : world.getEntities()) {
				if(entity.getVelocity().getY() > 0) {
					Bukkit.getConsoleSender().sendMessage("  " + entity.getType() + " flung at " + entity.getLocation());
					entity.setVelocity(new Vector(0, 0, 0));
				}
			}
		}
		plugin.onDisable();
	}

	//Blocks by material within r on each axis
	private static int[] count(Location l, int r) {
		int[] counts = new int[Material.values().length];
		for(int x = -r; x <= r; x++) {
			for(int y = -r; y <= r; y++) {
				for(int z = -r; z <= r; z++) {
					counts[l.clone().add(x, y, z).getBlock().getType().ordinal()]++;
				}
			}
		}
		return counts;
	}

}
