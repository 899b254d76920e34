//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.event;

public abstract class Event {

}
