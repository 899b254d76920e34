/*
 * Loads the plugin before each test into an empty temporary server folder, with standard output
 * redirected into a buffer so the enable and disable lines can be read back, and restores the
 * console afterwards. The tests mark a creeper's kind by its custom name, taken from the bundled
 * Language.yml through name(). spawnNames fires a spawn event per creeper and gathers the names
 * the plugin gives. explode fires an explode event whose block list holds the stone under the
 * creeper, and returns the event so a test can see whether the list was emptied. Effects are read
 * back from block types, entity velocities and the world's happened log.
 */
package ec.KohakuSaintCrown.ElementalCreepers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//The plugin as the server loads it: plugin.yml, onEnable, events through the PluginManager
public class ElementalCreepersTest {

	/**
	 * Eleven kinds; with null for an unnamed creeper they make the 12 names the spawn test
	 * expects.
	 */
	private static final String[] KINDS = {"FireCreeper", "WaterCreeper", "ElectricCreeper", "CookieCreeper", "DarkCreeper",
		"LightCreeper", "EarthCreeper", "MagmaCreeper", "IceCreeper", "PsychicCreeper", "SpiderCreeper"};

	/**
	 * A fresh folder per test, so a Language.yml copied in one test never meets another; it serves
	 * as the server folder, with the plugin's data under plugins/ElementalCreepers.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Kept to be put back after each test, since System.setOut changes the stream for the whole
	 * JVM.
	 */
	private final PrintStream out = System.out;
	/**
	 * Read as UTF-8 to match the PrintStream that load wraps around it.
	 */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private final Server server = new Server();
	private final World world = new World();
	private JavaPlugin plugin;

	@Before
	public void load() throws Exception {
		// Redirected before loading, because the enabled line is printed during loadPlugin.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		plugin = server.loadPlugin(folder.getRoot());
		//Stone under the creeper, in its explosion's block list
		world.getBlockAt(0, 63, 0).setType(Material.STONE);
	}

	@After
	public void restoreConsole() {
		System.setOut(out);
	}

	//A kind's name from the bundled Language.yml, & codes turned into colours
	private static String name(String kind) {
		// Always the bundled copy, never the one in the data folder; a kind missing from it gives
		// null and fails at replace.
		return YamlConfiguration.loadConfiguration(new InputStreamReader(ElementalCreepers.class.getClassLoader().getResourceAsStream("Language.yml"), StandardCharsets.UTF_8))
			.getString("Creepers." + kind + ".Name").replace('&', '\u00A7');
	}

	/**
	 * For x 0.5 the entity stands in block (0, 64, 0), right above the stone; no spawn event is
	 * fired, so the plugin never renames it.
	 */
	private Entity spawn(double x, EntityType type, String name) {
		Entity entity = world.spawnEntity(new Location(world, x, 64, 0.5), type);
		entity.setCustomName(name);
		return entity;
	}

	private EntityExplodeEvent explode(Entity entity) {
		// A mutable list, so handlers can clear it: size 1 afterwards means the block was left,
		// empty means it was taken.
		EntityExplodeEvent e = new EntityExplodeEvent(entity, new ArrayList<>(Arrays.asList(world.getBlockAt(0, 63, 0))));
		server.getPluginManager().callEvent(e);
		return e;
	}

	//The names of many spawning creepers
	private static Set<String> spawnNames(Server server, World world, int count) {
		Set<String> names = new HashSet<>();
		for(int i = 0; i < count; i++) {
			Entity creeper = world.spawnEntity(new Location(world, i, 64, 0), EntityType.CREEPER);
			server.getPluginManager().callEvent(new CreatureSpawnEvent(creeper));
			// Every creeper's name is shown, including the ones left unnamed, which add null to
			// the set.
			assertTrue(creeper.isCustomNameVisible());
			names.add(creeper.getCustomName());
		}
		return names;
	}

	@Test
	public void enableCopiesLanguageAndPrintsEnabled() throws Exception {
		assertTrue(console.toString("UTF-8").contains("Elemental Creepers: [Enabled]"));
		File copy = new File(folder.getRoot(), "plugins/ElementalCreepers/Language.yml");
		// The folder starts empty, so the copy must match the bundled file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("src/main/resources/Language.yml").toPath()), Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void enableKeepsTheUsersCopyAndFillsWhatItLacks() throws Exception {
		// A separate server and folder, so the user's copy exists before onEnable runs; the plugin
		// from load is already past that point.
		File serverFolder = folder.newFolder();
		File copy = new File(serverFolder, "plugins/ElementalCreepers/Language.yml");
		copy.getParentFile().mkdirs();
		// A user's file with only FireCreeper's name; every other key has to come from the bundled
		// defaults.
		Files.write(copy.toPath(), "Creepers:\n  FireCreeper:\n    Name: '&6Blaze'\n".getBytes(StandardCharsets.UTF_8));
		Server userServer = new Server();
		userServer.loadPlugin(serverFolder);
		Set<String> names = spawnNames(userServer, new World(), 400);
		// The user's &6Blaze replaces the bundled fire name, while WaterCreeper, absent from the
		// file, still gets its bundled name.
		assertTrue(names.contains("\u00A76Blaze"));
		assertFalse(names.contains(name("FireCreeper")));
		assertTrue(names.contains(name("WaterCreeper")));
		// The user's file is left exactly as written, nothing added.
		assertEquals("Creepers:\n  FireCreeper:\n    Name: '&6Blaze'\n", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void disablePrintsDisabled() throws Exception {
		plugin.onDisable();
		assertTrue(console.toString("UTF-8").contains("Elemental Creepers: [Disabled]"));
	}

	@Test
	public void spawningCreepersGetEachNameOrNoneAndOthersNone() {
		Set<String> expected = new HashSet<>();
		expected.add(null);
		for(String kind : KINDS) {
			expected.add(name(kind));
		}
		// Fails if two kinds share a name in Language.yml, which would shrink the set and weaken
		// the check below.
		assertEquals(12, expected.size());
		assertEquals(expected, spawnNames(server, world, 400));
		// The world's limit starts at 0, so 350 is a value set while the spawns were handled.
		assertEquals(350, world.getMonsterSpawnLimit());
		Entity pig = spawn(0, EntityType.PIG, null);
		server.getPluginManager().callEvent(new CreatureSpawnEvent(pig));
		assertNull(pig.getCustomName());
	}

	@Test
	public void fireCreeperMakesAFieryExplosionThatBreaksNothing() {
		assertTrue(explode(spawn(0.5, EntityType.CREEPER, name("FireCreeper"))).blockList().isEmpty());
		// The explosion is centred on the creeper's block, x 0.0, not its exact x of 0.5.
		assertEquals(Arrays.asList("explosion at 0.0, 64.0, 0.0 power 5.0 fire true breaks blocks false"), world.happened);
	}

	@Test
	public void waterCreeperLeavesASquareOfWater() {
		assertTrue(explode(spawn(0.5, EntityType.CREEPER, name("WaterCreeper"))).blockList().isEmpty());
		// A 7×7×2 box: only the 5×5 square at y 64 holds water, and the layer above stays air.
		for(int x = -3; x <= 3; x++) {
			for(int y = 64; y <= 65; y++) {
				for(int z = -3; z <= 3; z++) {
					boolean square = y == 64 && Math.abs(x) <= 2 && Math.abs(z) <= 2;
					assertEquals(square ? Material.WATER : Material.AIR, world.getBlockAt(x, y, z).getType());
				}
			}
		}
	}

	@Test
	public void electricCreeperStrikesEveryEntityWithinTen() {
		Entity creeper = spawn(0.5, EntityType.CREEPER, name("ElectricCreeper"));
		// Pigs at distance 10 and 10.5: the first is struck and the second is not, so the reach
		// includes its edge; the creeper itself is struck too.
		spawn(10.5, EntityType.PIG, null);
		spawn(11, EntityType.PIG, null);
		assertTrue(explode(creeper).blockList().isEmpty());
		assertEquals(Arrays.asList("lightning at 0.5, 64.0, 0.5", "lightning at 10.5, 64.0, 0.5"), world.happened);
	}

	@Test
	public void cookieCreeperDropsThreeCookies() {
		assertTrue(explode(spawn(0.5, EntityType.CREEPER, name("CookieCreeper"))).blockList().isEmpty());
		// Dropped at the creeper's exact location, not at its block.
		assertEquals(Arrays.asList("drop 3 COOKIE at 0.5, 64.0, 0.5"), world.happened);
	}

	@Test
	public void darkCreeperTakesTheLightsAndLava() {
		// The first six drop themselves, the lit lamp as an unlit one; glowing ore and the two
		// lavas vanish without a drop.
		Material[] lights = {Material.JACK_O_LANTERN, Material.TORCH, Material.ENDER_CHEST, Material.REDSTONE_TORCH_ON, Material.GLOWSTONE,
			Material.REDSTONE_LAMP_ON, Material.GLOWING_REDSTONE_ORE, Material.LAVA, Material.STATIONARY_LAVA};
		List<String> drops = new ArrayList<>();
		for(int i = 0; i < lights.length; i++) {
			// A row at x -5 to 3, y 69, z 5, above and to one side of the creeper.
			world.getBlockAt(i - 5, 69, 5).setType(lights[i]);
			if(i < 6) {
				drops.add("drop 1 " + (i == 5 ? Material.REDSTONE_LAMP_OFF : lights[i]) + " at " + (i - 5) + ".0, 69.0, 5.0");
			}
		}
		// At (6, 64, 0) the torch stays, though (-5, 69, 5), farther off in a straight line, loses
		// its light.
		world.getBlockAt(6, 64, 0).setType(Material.TORCH);
		assertTrue(explode(spawn(0.5, EntityType.CREEPER, name("DarkCreeper"))).blockList().isEmpty());
		for(int i = 0; i < lights.length; i++) {
			assertEquals(Material.AIR, world.getBlockAt(i - 5, 69, 5).getType());
		}
		assertEquals(Material.TORCH, world.getBlockAt(6, 64, 0).getType());
		// Compared as a list, so the drops must also come in row order.
		assertEquals(drops, world.happened);
	}

	//Only air within r turns, only into that block, and some of it does; the stone stays
	private void assertAirTurned(String kind, Material into, int r, Material... others) {
		assertTrue(explode(spawn(0.5, EntityType.CREEPER, name(kind))).blockList().isEmpty());
		List<Material> left = new ArrayList<>(Arrays.asList(others));
		left.add(Material.AIR);
		left.add(Material.STONE);
		int turned = 0;
		for(int x = -r - 1; x <= r + 1; x++) {
			for(int y = -r - 1; y <= r + 1; y++) {
				for(int z = -r - 1; z <= r + 1; z++) {
					Material type = world.getBlockAt(x, 64 + y, z).getType();
					if(type == into) {
						assertTrue(Math.abs(x) <= r && Math.abs(y) <= r && Math.abs(z) <= r);
						turned++;
					} else {
						assertTrue(type + " at " + x + ", " + y + ", " + z, left.contains(type));
					}
				}
			}
		}
		assertEquals(Material.STONE, world.getBlockAt(0, 63, 0).getType());
		assertTrue(turned > 0);
	}

	@Test
	public void lightCreeperTurnsAirIntoGlowstone() {
		assertAirTurned("LightCreeper", Material.GLOWSTONE, 5);
	}

	@Test
	public void earthCreeperTurnsAirIntoDirt() {
		assertAirTurned("EarthCreeper", Material.DIRT, 5);
	}

	@Test
	public void spiderCreeperTurnsAirIntoCobwebs() {
		assertAirTurned("SpiderCreeper", Material.WEB, 7);
	}

	@Test
	public void iceCreeperFreezesWaterAndLavaAndSnows() {
		Material[] liquids = {Material.WATER, Material.STATIONARY_WATER, Material.LAVA, Material.STATIONARY_LAVA};
		for(int i = 0; i < liquids.length; i++) {
			// Water, still water, lava and still lava stacked from y 64 down to 61 at (5, -5),
			// inside the radius.
			world.getBlockAt(5, 64 - i, -5).setType(liquids[i]);
		}
		// Still water at z 7 lies outside both the freezing reach and the scan, and must stay.
		world.getBlockAt(0, 64, 7).setType(Material.STATIONARY_WATER);
		// Ice and obsidian are let through the scan as the frozen liquids.
		assertAirTurned("IceCreeper", Material.SNOW_BLOCK, 5, Material.ICE, Material.OBSIDIAN);
		for(int i = 0; i < liquids.length; i++) {
			// Both waters turn to ice and both lavas to obsidian.
			assertEquals(i < 2 ? Material.ICE : Material.OBSIDIAN, world.getBlockAt(5, 64 - i, -5).getType());
		}
		assertEquals(Material.STATIONARY_WATER, world.getBlockAt(0, 64, 7).getType());
	}

	@Test
	public void magmaCreeperPlacesLavaNearby() {
		assertTrue(explode(spawn(0.5, EntityType.CREEPER, name("MagmaCreeper"))).blockList().isEmpty());
		int lava = 0;
		for(int x = -6; x <= 6; x++) {
			for(int y = 62; y <= 66; y++) {
				for(int z = -6; z <= 6; z++) {
					if(world.getBlockAt(x, y, z).getType() == Material.LAVA) {
						// Lava only within 5 on x and z and within 1 of y 64; the count is between
						// 1 and 18.
						assertTrue(Math.abs(x) <= 5 && Math.abs(y - 64) <= 1 && Math.abs(z) <= 5);
						lava++;
					}
				}
			}
		}
		assertTrue(lava > 0 && lava <= 18);
	}

	@Test
	public void psychicCreeperFlingsEveryEntityWithinTen() {
		Entity creeper = spawn(0.5, EntityType.CREEPER, name("PsychicCreeper"));
		Entity near = spawn(10.5, EntityType.PIG, null);
		Entity far = spawn(11, EntityType.PIG, null);
		assertTrue(explode(creeper).blockList().isEmpty());
		// The creeper, at distance 0, and the pig at exactly 10 get y velocity 2; the pig at 10.5
		// keeps 0.
		assertEquals(2, creeper.getVelocity().getY(), 0);
		assertEquals(2, near.getVelocity().getY(), 0);
		assertEquals(0, far.getVelocity().getY(), 0);
	}

	@Test
	public void otherExplosionsKeepTheirBlocks() {
		// An unnamed creeper, a creeper with a name that is no kind, and a pig named as a fire
		// creeper.
		Entity[] exploding = {spawn(0.5, EntityType.CREEPER, null), spawn(0.5, EntityType.CREEPER, "Charged Creeper"),
			spawn(0.5, EntityType.PIG, name("FireCreeper"))};
		for(Entity entity : exploding) {
			assertEquals(1, explode(entity).blockList().size());
		}
		// An empty log shows none of the three got an elemental effect.
		assertTrue(world.happened.isEmpty());
		assertEquals(Material.STONE, world.getBlockAt(0, 63, 0).getType());
	}

}
