//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit;

public enum Material {

	/**
	 * Far fewer constants than Bukkit's Material.
	 */
	AIR(0), STONE(1), DIRT(3), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), WEB(30),
	OBSIDIAN(49), TORCH(50), GLOWING_REDSTONE_ORE(74), REDSTONE_TORCH_ON(76), ICE(79), SNOW_BLOCK(80),
	GLOWSTONE(89), JACK_O_LANTERN(91), REDSTONE_LAMP_OFF(123), REDSTONE_LAMP_ON(124), ENDER_CHEST(130), COOKIE(357);

	//Minecraft's block or item id
	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for(Material material : values()) {
			if(material.id == id) {
				return material;
			}
		}
		return null;
	}

}
