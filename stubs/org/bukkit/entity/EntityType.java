//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.entity;

public enum EntityType {

	CREEPER, PIG;

}
