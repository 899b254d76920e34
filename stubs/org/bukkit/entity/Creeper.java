//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Entity {

	public Creeper(Location location) {
		super(EntityType.CREEPER, location);
	}

}
