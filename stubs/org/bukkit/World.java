//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {

	//Blocks by position; one never set is AIR
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private int monsterSpawnLimit;
	//Explosions, lightning and drops, a line each, for whoever looks
	public final List<String> happened = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if(!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.CREEPER ? new Creeper(location.clone()) : new Entity(type, location.clone());
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public int getMonsterSpawnLimit() {
		return monsterSpawnLimit;
	}

	public void setMonsterSpawnLimit(int limit) {
		monsterSpawnLimit = limit;
	}

	/**
	 * Only records a line, unlike Bukkit, where the explosion hurts entities and, with
	 * breakBlocks, destroys blocks.
	 */
	public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		happened.add("explosion at " + new Location(this, x, y, z) + " power " + power + " fire " + setFire + " breaks blocks " + breakBlocks);
	}

	/**
	 * Only records a line; Bukkit spawns the strike and returns it.
	 */
	public void strikeLightning(Location location) {
		happened.add("lightning at " + location);
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		happened.add("drop " + item.getAmount() + " " + item.getType() + " at " + location);
	}

}
