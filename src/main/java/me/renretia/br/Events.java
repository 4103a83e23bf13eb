/*
 * Writes one audit line per staff action, only for players holding SstaffPlus.log. The actions are
 * block place and break, item drop and pickup, commands, quit, chest clicks, death, join,
 * enchanting and game mode change. Each handler reads positions and type ids from its event, names
 * materials through PegarMaterial and rounds coordinates with the shared df formatter. Apart from
 * the death handler, which empties the drop list, the handlers only read their events.
 */
package me.renretia.br;

import java.text.DecimalFormat;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

public class Events implements Listener {
	  
		 /**
		  * Looked up by the StaffPlus class name, so this is the same Logger instance that
		  * StaffPlus fits with its XML file handler.
		  */
		 private static final Logger Logging = Logger.getLogger(StaffPlus.class.getName());
	  
		/**
		 * Turns a numeric type id into its enum name. An id with no Material yields null, which
		 * String.valueOf prints as the text "null".
		 */
		public String PegarMaterial(int id){
			return String.valueOf(Material.getMaterial(id));
		}
		
		/**
		 * Pattern "#" prints no fraction digits and rounds half-even, so 64.5 becomes "64", 65.5
		 * becomes "66" and -3.7 becomes "-4".
		 */
		DecimalFormat df = new DecimalFormat("#");
		
	  @EventHandler
	  public void AoColocarOBloco(BlockPlaceEvent e) { 
		  if(e.getPlayer().hasPermission("SstaffPlus.log")){
			  //Localização
			  World mundo = e.getBlockPlaced().getWorld();
			  // Block coordinates are ints and are widened to double only so that df can format
			  // them unchanged.
			  double x = e.getBlockPlaced().getX();
			  double y = e.getBlockPlaced().getY();
			  double z = e.getBlockPlaced().getZ();
		  
			  int bloco = e.getBlock().getTypeId();
			  Logging.info(e.getPlayer() + " Colocou o bloco " + PegarMaterial(bloco)+ " [" + df.format(x) + ", " + df.format(y) + ", " + df.format(z) + "] No mundo: " + mundo.getName());
		  
		  }
	  }
	  
	  
	  @EventHandler
	  public void AoQuebrarOBloco(BlockBreakEvent e) { 
		 Player p = e.getPlayer();
		 
		  if(p.hasPermission("SstaffPlus.log")){
		 
			  //Localização
			  World mundo = e.getBlock().getWorld();
			  double x = e.getBlock().getX();
			  double y = e.getBlock().getY();
			  double z = e.getBlock().getZ();
			  
			  int bloco = e.getBlock().getTypeId(); 
			  Logging.info(e.getPlayer() + " Quebrou o bloco " + PegarMaterial(bloco)+ " [" + df.format(x) + ", " + df.format(y) + ", " + df.format(z) + "] No mundo: " + mundo.getName());
		 	}
	  }
	  
	  /**
	   * No ignoreCancelled is set here, so the drop is logged even when an earlier listener has
	   * cancelled it.
	   */
	  @EventHandler(priority = EventPriority.HIGH)
		public void PlayerDropItem(PlayerDropItemEvent event){
		  if(event.getPlayer().hasPermission("SstaffPlus.log")){
		  	int itemdropado = event.getItemDrop().getItemStack().getTypeId();
				// The raw id follows the name in parentheses, so an id without a Material still
				// shows its number beside "null".
				Logging.info(event.getPlayer() + " Dropou " + event.getItemDrop().getItemStack().getAmount()+ " " + PegarMaterial(itemdropado)+ " ("+ itemdropado + ")");
		  }
	  	}
	  
	  @EventHandler(priority = EventPriority.HIGH)
		public void PlayerPegouItem(PlayerPickupItemEvent event){
		  if(event.getPlayer().hasPermission("SstaffPlus.log")){
			 	int iditempego = event.getItem().getItemStack().getTypeId();
					Logging.info(event.getPlayer() + " Pegou " + event.getItem().getItemStack().getAmount()+ " " + PegarMaterial(iditempego)+ " ("+ iditempego + ")");
		  }
	  	}
	  
	//Qualquer comando do player vai dar log!
	  @EventHandler(priority = EventPriority.MONITOR)
	    public void PlayerUsouCommando(PlayerCommandPreprocessEvent event) {
		  
			  // MONITOR runs after every other priority, so the logged text, including its leading
			  // slash, is as other listeners left it.
			  if(event.getPlayer().hasPermission("SstaffPlus.log")){
				  Logging.info(event.getPlayer() + " Usou o comando: " + event.getMessage());
			  }
	    }
	  
	  
	  @EventHandler(priority = EventPriority.MONITOR)
	    public void PlayerSaiuDoServidor(PlayerQuitEvent event) {
		  
			  if(event.getPlayer().hasPermission("SstaffPlus.log")){
					// The location is read while the player is still in the world, giving the spot
					// where they logged off.
					Location loc = event.getPlayer().getLocation();
					
					Logging.info(event.getPlayer() + " Deslogou em: [" + df.format(loc.getX()) + ", " + df.format(loc.getY()) + ", " + df.format(loc.getZ()) + "] No mundo '"  + loc.getWorld().getName() + "'.");
					
				  }
		  
	    }
	  
	//Inventario do player, baus.
	//Ele vai conta qual item e quanto estava no slot.
	    @EventHandler
	    public final void MoverBau(InventoryClickEvent event){
		  	// Logs the slot the staff member clicked, in either the chest or their own inventory,
		  	// with the item count taken before the click changes it.
		  	if(event.getWhoClicked().hasPermission("SstaffPlus.log")){
	    	Inventory top = event.getView().getTopInventory();
	    	Inventory bottom = event.getView().getBottomInventory();
	    	// Only chest views over the player inventory are logged. Empty slots are skipped
	    	// because getCurrentItem may be null and type id 0 is air.
	    	if (top.getType() == InventoryType.CHEST && bottom.getType() == InventoryType.PLAYER && event.getCurrentItem() != null &&
	    			event.getCurrentItem().getTypeId() != 0) {
	    		Player p = (Player)event.getWhoClicked();
				// The coordinates logged are the player's own position, not the chest's.
				Location loc = p.getLocation();
				
				int iditempego = event.getCurrentItem().getTypeId();
				int quantidade = event.getCurrentItem().getAmount();

				Logging.info(p + " Mecheu em um chest com " + quantidade + " " + PegarMaterial(iditempego)+ " [" + df.format(loc.getX()) + ", " + df.format(loc.getY()) + ", " + df.format(loc.getZ()) + "] No mundo '"  + loc.getWorld().getName() + "'.");
	        }
		  
		  }
    
	    }
	    
			//Caso um staff morra, o log vai registrar onde ele morreu em coordenadas.
		    @EventHandler(priority = EventPriority.HIGH)
	        public void PlayerMorrer(PlayerDeathEvent e) {
	        	
	        	if(e.getEntity().hasPermission("SstaffPlus.log")){
	        		
	        	Location loc = e.getEntity().getLocation();
	        		if (e.getEntity() instanceof Player) {
	    	              Player p = e.getEntity();
	    				// Once the line is logged, the drop list is emptied so the staff member's
	    				// items do not fall where they died.
	    				Logging.info(p + " Morreu nas coordenadas: [" + df.format(loc.getX()) + ", " + df.format(loc.getY()) + ", " + df.format(loc.getZ()) + "] No mundo '"  + loc.getWorld().getName() + "'.");
	    	          
	    				//Ele ira limpar os itens dos stafftes quando morrer.
	        			e.getDrops().clear();
	        	        // §1 is the legacy colour code for dark blue.
	        	        e.getEntity().sendMessage("§1Por ser Staff, seus itens foram limpados com sucesso na sua morte!");
	    	          
	    	         }
	        	}
	        }
	        
		    //Caso algum staff logue, o log vai registrar :)
		    @EventHandler(priority = EventPriority.HIGH)
		    public void PlayerEntrouServidor(PlayerJoinEvent e){
		    	
		    	if(e.getPlayer().hasPermission("SstaffPlus.log")){
		    		Logging.info(e.getPlayer() + " Logou com sucesso ");
		    	}
		    }
			  
		    @EventHandler
		    public void PlayerEnc(EnchantItemEvent e){
		    	if(e.getEnchanter().hasPermission("SstaffPlus.log")){
		    		// getExpLevelCost is the number of levels spent. The item's string form is
		    		// joined straight onto the preceding text.
		    		Logging.info(e.getEnchanter() + " Encantou o item" + e.getItem() + " Usou Exp: " + e.getExpLevelCost());
		    	}
		    	
		    }
		    
		    @EventHandler
		    public void PlayerGameModeTroca(PlayerGameModeChangeEvent e){
		    	if(e.getPlayer().hasPermission("SstaffPlus.log")){
		    	// The event fires before the change, so getNewGameMode reports the mode being
		    	// switched to.
		    	Logging.info(e.getPlayer() + " Trocou GameMode para " + e.getNewGameMode());
		    	}
		    	
		    }

}
