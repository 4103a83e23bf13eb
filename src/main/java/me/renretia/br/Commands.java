/*
 * Runs the invi and invioff commands for players with the SstaffPlus.commands permission. invi
 * gives invisibility and speed for 90000 ticks and switches to spectator mode. invioff overwrites
 * those effects with one-tick ones and switches to survival mode. The branch is chosen from the
 * command name alone, so one executor can serve both commands without shared state.
 */
package me.renretia.br;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Commands implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
              if(cmd.getName().equalsIgnoreCase("invi")) {
                   if(!(sender instanceof Player)) {
                           sender.sendMessage(ChatColor.RED + "Comando nao pode ser usado no console!");
                   }
                   
                   else if (args.length == 0){
                	   // Only a player who types a bare /invi reaches this point. With any
                	   // arguments, /invi sends no message and still returns true.
                	   Player p = (Player) sender;
                	   
                	   if(p.hasPermission("SstaffPlus.commands")){               
                           // Duration is in ticks: 90000 at 20 ticks per second is 75 minutes.
                           // Amplifier 5 means effect level 6.
                           p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 90000, 5));
                           p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 90000, 5));
                   		   p.setGameMode(GameMode.SPECTATOR);
                           p.sendMessage(ChatColor.GOLD + "Comando usado com sucesso");
                   
                	   }
                	   else{
                		   sender.sendMessage(ChatColor.RED + "Voce nao tem permissao para usar esse comando!");
                	   }
                 }
              } else if (cmd.getName().equals("invioff")){
	                   if(!(sender instanceof Player)) {
	                           sender.sendMessage(ChatColor.RED + "Comando nao pode ser usado no console!");
	                           return true;
	                   }
	                   Player p = (Player) sender;
	            	   
	            	   if(p.hasPermission("SstaffPlus.commands")){               
		                           // The true flag forces the running 90000-tick effect to be
		                           // replaced, so the new effect lapses after one tick and takes
		                           // it away.
		                           p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1, 1), true);
		                           p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1, 1), true);
		                           p.setGameMode(GameMode.SURVIVAL);
		                           p.sendMessage(ChatColor.GOLD + "Comando usado com sucesso");
	            	   }else{
	            		   sender.sendMessage(ChatColor.RED + "Voce nao tem permissao para usar esse comando!");
	            	   	}
		          	  }
		
                
                // Returning true on every path stops Bukkit from echoing the command's usage text.
                return true;
              
    }
}
