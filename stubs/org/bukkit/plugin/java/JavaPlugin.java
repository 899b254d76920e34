//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;

	//The server's part, before onEnable
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	//A file bundled in the plugin
	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	//Copies a bundled file into the data folder
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		// Silent here. Bukkit logs a warning when the file exists.
		if(file.exists() && !replace) {
			return;
		}
		file.getParentFile().mkdirs();
		try(InputStream in = getResource(name)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
