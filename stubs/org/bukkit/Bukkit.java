//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {

	private static final ConsoleCommandSender console = new ConsoleCommandSender();

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

}
