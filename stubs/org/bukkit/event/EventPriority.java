//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.event;

//In the order the handlers run
public enum EventPriority {

	/**
	 * Two of Bukkit's six priorities.
	 */
	NORMAL, HIGH;

}
