//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.command;

public class ConsoleCommandSender {

	//A line on standard output, colour codes left out
	public void sendMessage(String message) {
		System.out.println(message.replaceAll("\u00A7.", ""));
	}

}
