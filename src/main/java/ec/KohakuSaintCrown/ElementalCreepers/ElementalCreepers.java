/*
 * Bukkit plugin that turns random creepers into named elemental variants and replaces their
 * explosions with custom effects. On enable it loads Language.yml with defaults and registers
 * itself as the event listener. The spawn handler raises the world's monster spawn limit, picks a
 * random number for each spawning creeper and sets its custom name from the language config. The
 * explode handler reads that name back, compares it against the same config names translated the
 * same way, and runs the matching effect. Each effect clears the original explosion's block list,
 * so the creeper itself breaks no blocks.
 */
package ec.KohakuSaintCrown.ElementalCreepers;

import ec.KohakuSaintCrown.ElementalCreepers.utils.ConfigAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * One object is both the plugin and its only listener. The two handlers share no state except the
 * Language config; the spawn handler and the explode handler are linked only through the creeper's
 * custom name.
 */
public class ElementalCreepers 
extends JavaPlugin implements Listener {
	
  /**
   * Holds Language.yml, the source of every elemental creeper name. It is created at field
   * initialisation, before onEnable, with this plugin as owner. Both handlers call getString on
   * "Creepers.<Type>.Name" keys and then replaceAll on the result, so each of those keys must
   * resolve to a string.
   */
  ConfigAccessor Language = new ConfigAccessor(this, "Language.yml");

  @Override
  public void onEnable() {
	  //Load Config
	  this.Language.getConfig().options().copyDefaults(true);
	  // Defaults are copied into the live config and the default file is written before listeners
	  // are registered, so the name lookups in both handlers already have values when the first
	  // event arrives.
	  this.Language.saveDefaultConfig();
	  Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "Elemental Creepers: " + ChatColor.GREEN + "[Enabled]");
	  PluginManager pm = getServer().getPluginManager();
	  // Registration comes last in onEnable; from here on, creature spawns and entity explosions
	  // reach the two handlers below.
	  pm.registerEvents(this, this);
	  
  }
  
  @Override
  public void onDisable() {
	
	  Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "Elemental Creepers: " + ChatColor.DARK_RED + "[Disabled]");
	  
  }
  
  /**
   * Runs at HIGH priority for every creature spawn, not only for creepers.
   */
  @EventHandler(priority = EventPriority.HIGH)
  public void onCreatureSpawnEvent(CreatureSpawnEvent e) { 

	//Creeper Spawn Probability
	    Random r = new Random();
	    int min = 0;
	    int max = 11;
	    // nextInt(12) gives 0 to 11, so i is uniform over those twelve values. For example, a draw
	    // of 7 gives i = 7 and an Earth Creeper name.
	    int i = r.nextInt(max - min + 1) + min;	    
	    
	    //Set Spawn Limit
	    World w = e.getEntity().getWorld();
	    // Set on every spawn event of any creature type, before the creeper check, so any world
	    // that sees a spawn ends up with a monster limit of 350.
	    w.setMonsterSpawnLimit(350);
	    
	    if(e.getEntity().getType() == EntityType.CREEPER) {
	      // Each case from 1 to 11 picks one config name. With i = 0 no case matches, so the
	      // creeper spawns with no custom name, which is a 1 in 12 chance. Because the explode
	      // handler skips creepers without a name, those creepers explode normally.
	      switch(i) {
	        // The regex turns each "&" followed by a character from a–r or 0–9 into the section
	        // sign plus that character, which is Minecraft's formatting prefix. For example,
	        // "&cFire" becomes "§cFire". The explode handler applies the same replacement, so the
	        // two strings compare equal.
	        case 1: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.FireCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"));      	
	          break;
	          
	        }
	        case 2: {	
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.WaterCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2")); 
	          break;
	          
	        }
	        case 3: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.ElectricCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2")); 
	          break;
	          
	        }
	        case 4: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.CookieCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2")); 
	        	break;
	          
	        }
	        case 5: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.DarkCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2")); 
	        	break;
	          
	        }
	        case 6: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.LightCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"));
	        	break;
	          
	        }
	        case 7: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.EarthCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2")); 
	        	break;
	          
	        }
	        case 8: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.MagmaCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2")); 
	        	break;
	          
	        }
	        case 9: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.IceCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"));
	        	break;
	          
	        }
	        case 10: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.PsychicCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"));
	          	
				break;
	          
	        }
	        case 11: {
	        	
	        	//Create Custom Creeper
	        	e.getEntity().setCustomName(Language.getConfig().getString("Creepers.SpiderCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"));
	        	break;
	          
	        }
	        case 12: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Psychic Creeper");     	
	            break;
	              
	       }
	        case 13: {
	        		
	        	//Create Custom Creeper
	            e.getEntity().setCustomName("");     	
	            break;
	              
	       }	        
	        case 14: {
    		
	        	//Create Custom Creeper
	            e.getEntity().setCustomName("");     	
	            break;
	              
	       }
	        case 15: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.GRAY + "" + ChatColor.BOLD + "Spider Creeper");     	
	            break;
	              
	       }
	        case 16: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.RED + "" + ChatColor.BOLD + "Friendly Creeper");    	
	            break;
	              
	       }
	        case 17: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.GRAY + "" + ChatColor.BOLD + "Stone Creeper");    	
	            break;
	              
	       }
	        case 18: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.WHITE + "" + ChatColor.BOLD + "Wind Creeper");    	
	            break;
	              
	       }
	        case 19: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Ender Creeper");  	
	            break;
	              
	       }
	        case 20: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Solar Creeper"); 	
	            break;
	              
	       }
	        case 21: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Dark Creeper");   	
	            break;
	              
	       }
	        case 22: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Hydrogen Creeper"); 	
	            break;
	              
	       }
	        case 23: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Firework Creeper");     	
	            break;
	              
	       }
	        case 24: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.RED + "" + ChatColor.BOLD + "Cake Creeper");     	
	            break;
	              
	       }
	        case 25: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.RED + "" + ChatColor.BOLD + "Spring Creeper");    	
	            break;
	              
	       }
	        case 26: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.GREEN + "" + ChatColor.BOLD + "Big Bad Creep");    	
	            break;
	              
	       }
	        case 27: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.GRAY + "" + ChatColor.BOLD + "Creeperfish");    	
	            break;
	              
	       }
	        case 28: {
	        	
	        	//Create Custom Creeper
	            e.getEntity().setCustomName(ChatColor.GRAY + "" + ChatColor.BOLD + "Furnace Creeper");    	
	            break;
	              
	       }
	             
	      }
	      // Runs for every creeper, including the unnamed i = 0 case, so the name tag shows above
	      // the creeper's head.
	      e.getEntity().setCustomNameVisible(true);
	      
	    }
  
  }
  
  /**
   * Runs for every entity explosion. Only creepers carrying a custom name are handled; other
   * explosions keep their normal block damage.
   */
  @EventHandler(priority=EventPriority.NORMAL)
  
  public void onEntityExplodeEvent(EntityExplodeEvent e) {
	  
	  
	  // The exploding entity is still available here. Its location is the centre for every effect
	  // below.
	  Entity creeper = e.getEntity();
      
	    Block b = creeper.getLocation().getBlock();
	    World w = creeper.getWorld();
	    
	    // Plain creepers have no custom name
	    if(creeper instanceof Creeper && creeper.getCustomName() != null) {
	    	
	    	
	    	
	      // The name checks are separate ifs, not else-ifs. If two config entries held the same
	      // translated name, both effects would run.
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.FireCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	// Arguments are x, y, z, power, setFire and breakBlocks. The blast uses the creeper's
	    	// integer block coordinates and power 5 with fire, but breaks no blocks.
	    	w.createExplosion(creeper.getLocation().getBlockX(), creeper.getLocation().getBlockY(), creeper.getLocation().getBlockZ(), 5F, true, false);	  
	        // Emptying the event's block list keeps the creeper's own explosion from destroying
	        // terrain. Each effect below does the same.
	        e.blockList().clear();
	        
	     }
	    	  
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.WaterCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	// Sets a 5×5 square of water on the creeper's own layer, with x and z offsets each
	    	// running from −2 to 2, giving 25 blocks. Whatever was in those blocks is overwritten.
	    	e.blockList().clear();
	    	//First Row
	    	creeper.getLocation().add(2,0,2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(1,0,2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(0,0,2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-1,0,2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-2,0,2).getBlock().setType(Material.WATER);
	    	//2nd Row
	    	creeper.getLocation().add(2,0,1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(1,0,1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(0,0,1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-1,0,1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-2,0,1).getBlock().setType(Material.WATER);
	    	//3rd Row
	    	creeper.getLocation().add(2,0,0).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(1,0,0).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(0,0,0).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-1,0,0).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-2,0,0).getBlock().setType(Material.WATER);
	    	//4th Row
	    	creeper.getLocation().add(2,0,-1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(1,0,-1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(0,0,-1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-1,0,-1).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-2,0,-1).getBlock().setType(Material.WATER);
	    	//5th Row
	    	creeper.getLocation().add(2,0,-2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(1,0,-2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(0,0,-2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-1,0,-2).getBlock().setType(Material.WATER);
	    	creeper.getLocation().add(-2,0,-2).getBlock().setType(Material.WATER);
	    	
	    	
	    	
	     }
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.ElectricCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	    e.blockList().clear();
	    	    // Each entity within 10 blocks of the creeper is struck by lightning, players
	    	    // included. The creeper itself is included if it is still in the world's entity
	    	    // list.
	    	    for(Entity en : getNearbyEntities(creeper.getLocation(), 10)) {
	    	    	w.strikeLightning(en.getLocation());
	    	    }
	     }
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.CookieCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	      	  e.blockList().clear();
	      	  // Drops three cookies as a single stack at the creeper's location, with the usual
	      	  // random scatter.
	      	  creeper.getWorld().dropItemNaturally(creeper.getLocation(), new ItemStack(Material.COOKIE, 3));
		  	 
	     }
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.DarkCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	  e.blockList().clear();
	    	  
	    	  // r and dh set a cube from −5 to +5 on each axis. That is 11 × 11 × 11 = 1331 blocks
	    	  // scanned around the creeper's block position.
	    	  int r = 5;
	    	  int dh = 5;
		  	    
		  		for(int x = (r * (-1)); x <= r; x++)
		  		{
		  			for(int y = (dh * (-1)); y <= dh; y++)
		  			{
		  				for(int z = (r * (-1)); z <= r; z++)
		  				{
		  					// Offsets are added to the creeper's block coordinates, so the cube is
		  					// aligned to the block grid, not to the creeper's exact position.
		  					b = creeper.getWorld().getBlockAt(creeper.getLocation().getBlockX() + x, creeper.getLocation().getBlockY() + y, creeper.getLocation().getBlockZ() + z);
		  					
		  					if(b.getType() == Material.JACK_O_LANTERN) {
			  					b.setType(Material.AIR);
			  					b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.JACK_O_LANTERN));
		  					}
		  					if(b.getType() == Material.TORCH) {
			  					b.setType(Material.AIR);
			  					b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.TORCH));
		  					}
		  					
		  					// A block matched by this numeric material id is cleared without
		  					// dropping an item, unlike the torch, jack o'lantern and ender chest
		  					// branches.
		  					if(b.getType() == Material.getMaterial(74)) {
			  					b.setType(Material.AIR);
		  						
		  					}
		  					if(b.getType() == Material.ENDER_CHEST) {
			  					b.setType(Material.AIR);
			  					b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.ENDER_CHEST));
		  					}
		  					if(b.getType() == Material.REDSTONE_TORCH_ON) {
			  					b.setType(Material.AIR);
			  					b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.REDSTONE_TORCH_ON));
		  					}
		  					if(b.getType() == Material.REDSTONE_LAMP_ON) {
			  					b.setType(Material.AIR);
			  					// A lit redstone lamp is removed, but the item it drops is the
			  					// unlit lamp.
			  					b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.REDSTONE_LAMP_OFF));
		  					}
		  					if(b.getType() == Material.GLOWSTONE) {
			  					b.setType(Material.AIR);
			  					b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.GLOWSTONE));
		  					}
		  					// Lava, and the material found by the second id, are cleared without
		  					// any drop. The checks run in sequence, so a block already set to air
		  					// by an earlier check no longer matches the later ones.
		  					if(b.getType() == Material.LAVA || b.getType() == Material.getMaterial(11) ) {
			  					b.setType(Material.AIR);	
		  					}
		  				}
		  			}	
		  		}   
	     }   
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.LightCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	  e.blockList().clear();
	    	  
	    	  int ra = 5;
	    	  int dh = 5;
		  	    
		  		for(int x = (ra * (-1)); x <= ra; x++)
		  		{
		  			for(int y = (dh * (-1)); y <= dh; y++)
		  			{
		  				for(int z = (ra * (-1)); z <= ra; z++)
		  				{
		  					b = creeper.getWorld().getBlockAt(creeper.getLocation().getBlockX() + x, creeper.getLocation().getBlockY() + y, creeper.getLocation().getBlockZ() + z);
		  					
		  					// Only air blocks are touched. i runs from 0 to 3, and only 0 places
		  					// glowstone, so about 1 in 4 air blocks inside the 1331-block cube
		  					// light up. The other three cases write air over air, which leaves the
		  					// block unchanged.
		  					if(b.getType() == Material.AIR) {
				  			    Random r = new Random();
				  			    int min = 0;
				  			    int max = 3;
				  			    int i = r.nextInt(max - min + 1) + min;
					  			switch (i) { 
		    			        
					  			case 0: {
					  				b.setType(Material.GLOWSTONE);
					  				break;
					  			}
					  			
					  			case 1: {
					  				b.setType(Material.AIR);
					  				break;
					  			}
					  			
					  			case 2: {
					  				b.setType(Material.AIR);
					  				break;
					  			}	
					  			
					  			case 3: {
					  				b.setType(Material.AIR);
					  				break;
					  								  				
					  			}
		
		  				
					  			}	
		  					}
		  				}
		  			}	
	    		
	    	  }
	    	  
	    	  }
	      // Uses the same 11×11×11 scan and 1-in-4 draw as the light effect, but fills the chosen
	      // air blocks with dirt.
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.EarthCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	  e.blockList().clear();
	    	  
	    	  int ra = 5;
	    	  int dh = 5;
		  	    
		  		for(int x = (ra * (-1)); x <= ra; x++)
		  		{
		  			for(int y = (dh * (-1)); y <= dh; y++)
		  			{
		  				for(int z = (ra * (-1)); z <= ra; z++)
		  				{
		  					b = creeper.getWorld().getBlockAt(creeper.getLocation().getBlockX() + x, creeper.getLocation().getBlockY() + y, creeper.getLocation().getBlockZ() + z);
		  					
		  					if(b.getType() == Material.AIR) {
		  							
		  					    Random r = new Random();
		  					    int min = 0;
		  					    int max = 3;
		  					    int i = r.nextInt(max - min + 1) + min;
		  					    switch (i) { 
		  			        
		  			        case 0: {
		  			            b.setType(Material.DIRT);
		  			          break;
		  			        }
		  			        
		  			        case 1: {
		  			            b.setType(Material.AIR);
		  			            
		  			          break;
		  			        }
		  			        
		  			        case 2: {
		  			           b.setType(Material.AIR);
		  			          break;
		  			        }	
		  			        
		  			        case 3: {
		  	        		    b.setType(Material.AIR);
		  			          break;
		  			                          
		  			        }
		  					  
		  			      }  
		  					
		  					}	
	    		}
	    	}	
	    		
	    	  }
	    	  
	    	  }
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.MagmaCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	  
	    	  // One Random is shared by all 18 placements; c runs from 0 to 17 inclusive.
	    	  Random r = new Random();
	    	  
	    	  int minX = -5;
	    	  int maxX = 5;
	    	  
	    	  int minY = -1;
	    	  int maxY = 1;
	    	  
	    	  int minZ = -5;
	    	  
	    	  for(int c= 0; c <= 17; c++) {
	    		  
	    	  int maxZ = 5;
	    	  
	    	  // X and Z are uniform in −5 to 5 and Y in −1 to 1, so lava lands in an 11×3×11 box
	    	  // around the creeper. Draws can repeat, so fewer than 18 distinct blocks may change.
	    	  // Any block type is replaced, not only air.
	    	  int X = r.nextInt(maxX - minX + 1) + minX;
	    	  int Y = r.nextInt(maxY - minY + 1) + minY;
	    	  int Z = r.nextInt(maxZ - minZ + 1) + minZ;
	    	  
	    	  creeper.getLocation().add(X,Y,Z).getBlock().setType(Material.LAVA);
	    	  
	    	  }
	    	  
	    	  // Here the block list is cleared after the lava is placed rather than before. The
	    	  // list is only used after the handler returns, so the order has no effect.
	    	  e.blockList().clear();
	    	  
	      }
	      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.IceCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	  e.blockList().clear();
	    	  
	    	  int ra = 5;
	    	  int dh = 5;
		  	    
		  		for(int x = (ra * (-1)); x <= ra; x++)
		  		{
		  			for(int y = (dh * (-1)); y <= dh; y++)
		  			{
		  				for(int z = (ra * (-1)); z <= ra; z++)
		  				{
		  					b = creeper.getWorld().getBlockAt(creeper.getLocation().getBlockX() + x, creeper.getLocation().getBlockY() + y, creeper.getLocation().getBlockZ() + z);
		  					
		  					// The conversions run in order. Blocks matching either numeric id
		  					// become ice, then lava-type blocks become obsidian. Only after that
		  					// is a block tested for air, so a converted block is never turned into
		  					// snow.
		  					if(b.getType() == Material.getMaterial(9) || b.getType() == Material.getMaterial(8)) {
		  						b.setType(Material.ICE);
		  					}
		  					if(b.getType() == Material.LAVA || b.getType() == Material.getMaterial(11)) {
		  						b.setType(Material.OBSIDIAN);
		  					}
		  					
		  					// A 1-in-4 draw turns air into a snow block, as in the light and earth
		  					// effects.
		  					if(b.getType() == Material.AIR) {
				  			    Random r = new Random();
				  			    int min = 0;
				  			    int max = 3;
				  			    int i = r.nextInt(max - min + 1) + min;
					  			switch (i) { 
		    			        
					  			case 0: {
					  				b.setType(Material.SNOW_BLOCK);
					  				break;
					  			}
					  			
					  			case 1: {
					  				b.setType(Material.AIR);
					  				break;
					  			}
					  			
					  			case 2: {
					  				b.setType(Material.AIR);
					  				break;
					  			}	
					  			
					  			case 3: {
					  				b.setType(Material.AIR);
					  				break;
					  								  				
					  			}
		
					  			}	
		  					}
		  				}
		  			}	
	    		}
	    	  
	    	  }	  	  
	    	  
      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.PsychicCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
	    	 e.blockList().clear();
	    	 // Within 10 blocks, each entity's velocity is replaced with a straight upward vector
	    	 // of 2, removing any sideways motion it had.
	    	 for(Entity entity : getNearbyEntities(creeper.getLocation(), 10)) {
	    		 entity.setVelocity(new Vector(0, 2, 0));
	    	 }
	     
	      }  
      
      if(creeper.getCustomName().equals(Language.getConfig().getString("Creepers.SpiderCreeper.Name").replaceAll("(&([a-r0-9]))", "\u00A7$2"))) {
    	  e.blockList().clear();
    	  
    	  // This radius is larger: −7 to +7 on each axis gives 15 × 15 × 15 = 3375 blocks scanned.
    	  int ra = 7;
    	  int dh = 7;
	  	    
	  		for(int x = (ra * (-1)); x <= ra; x++)
	  		{
	  			for(int y = (dh * (-1)); y <= dh; y++)
	  			{
	  				for(int z = (ra * (-1)); z <= ra; z++)
	  				{
	  					b = creeper.getWorld().getBlockAt(creeper.getLocation().getBlockX() + x, creeper.getLocation().getBlockY() + y, creeper.getLocation().getBlockZ() + z);
	  					
	  					if(b.getType() == Material.AIR) {
			  			    Random r = new Random();
			  			    int min = 0;
			  			    int max = 10;
			  			    // i runs from 0 to 10, and only 0 places a web, so about 1 in 11 air
			  			    // blocks become cobweb.
			  			    int i = r.nextInt(max - min + 1) + min;
				  			switch (i) { 
	    			        
				  			case 0: {
				  				b.setType(Material.WEB);
				  				break;
				  			}
				  			
				  			case 1: {
				  				b.setType(Material.AIR);
				  				break;
				  			}
				  			
				  			case 2: {
				  				b.setType(Material.AIR);
				  				break;
				  			}	
				  			
				  			case 3: {
				  				b.setType(Material.AIR);
				  				break;
				  								  				
				  			}
	
				  			case 4: {
				  				b.setType(Material.AIR);
				  				break;
				  			}
				  			
				  			case 5: {
				  				b.setType(Material.AIR);
				  				break;
				  			}
				  			
				  			case 6: {
				  				b.setType(Material.AIR);
				  				break;
				  			}	
				  			
				  			case 7: {
				  				b.setType(Material.AIR);
				  				break;
				  								  				
				  			}
				  			
				  			case 8: {
				  				b.setType(Material.AIR);
				  				break;
				  			}	
				  			
				  			case 9: {
				  				b.setType(Material.AIR);
				  				break;
				  								  				
				  			}
				  			
				  			case 10: {
				  				b.setType(Material.AIR);
				  				break;
				  								  				
				  			}						  			
	
				  			}	
	  					}
	  				}
	  			}	
    		}
    	  
    	  }
	      
	    }
	    
  }
  
  /**
   * Returns every entity in the location's world within size blocks, boundary included, in the
   * order the world lists them. The search is linear over all loaded entities in that world.
   */
  public List<Entity> getNearbyEntities(Location l, int size) {
      List<Entity> entities = new ArrayList<>();
      for(Entity en : l.getWorld().getEntities()) {
          // Compares squared distances, so no square root is taken. The cast applies to size
          // first, so the product is computed in double: size 10 gives 100.0, and an entity offset
          // by (6, 0, 8) has 36 + 64 = 100, so it counts.
          if(en.getLocation().distanceSquared(l) <= (double) size * size) {
              entities.add(en);
          }
      }
      return entities;
  }

}
