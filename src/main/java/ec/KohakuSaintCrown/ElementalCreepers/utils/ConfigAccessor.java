package ec.KohakuSaintCrown.ElementalCreepers.utils;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

//A YAML file in the plugin's data folder, with the bundled file of the same name as its defaults
public class ConfigAccessor {

	private final JavaPlugin plugin;
	private final String fileName;
	private FileConfiguration config;

	public ConfigAccessor(JavaPlugin plugin, String fileName) {
		this.plugin = plugin;
		this.fileName = fileName;
	}

	//Loaded on first use: the data folder is not known while the plugin is built
	public FileConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), fileName));
			// Keys missing from the data-folder copy are read from the bundled file, so an older
			// copy still gets new entries.
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(fileName), StandardCharsets.UTF_8)));
		}
		return config;
	}

	//Copy the bundled file, keeping a copy already there
	public void saveDefaultConfig() {
		// Checked first because Bukkit's saveResource logs a warning when the file already exists.
		if(!new File(plugin.getDataFolder(), fileName).exists()) {
			plugin.saveResource(fileName, false);
		}
	}

}
