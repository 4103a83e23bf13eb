package me.renretia.br;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.XMLFormatter;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffPlus extends JavaPlugin {
	
  private static final Logger Logging = Logger.getLogger(StaffPlus.class.getName());

    //Pegar a instancia do plugin
      public static StaffPlus getStaffPlus() {
		// Depends on the plugin being registered as "SstaffPlus". Under any other name getPlugin
		// finds nothing and this returns null.
		return (StaffPlus) Bukkit.getServer().getPluginManager().getPlugin("SstaffPlus");
      }


  public void onEnable() {
	  
	  // Copies the bundled config.yml only when none exists, so edits are kept. It also leaves the
	  // data folder in place for the log file.
	  if (!new File(this.getDataFolder(), "config.yml").exists()) {
		  saveDefaultConfig();
	  		}
	  
	   getServer().getPluginManager().registerEvents(new Events(), this);
	   
	   // Must come after the data folder exists, because FileHandler does not create directories
	   // and throws IOException.
	   LoggingLoad(); // Chamar o sistema de log.
	   
	   //Cmd
	   getCommand("invi").setExecutor(new Commands());
	   getCommand("invioff").setExecutor(new Commands());

	   
	   //Mensagem de inicialização.
	   ConsoleCommandSender cs = Bukkit.getConsoleSender();
	   cs.sendMessage("§5[SstaffPlus] Plugin Habilitado - Versao (" + this.getDescription().getVersion() + ")");
	   cs.sendMessage("§5[SstaffPlus] Sistema de Log carregado");
	   
	   cs.sendMessage("§5[SstaffPlus] Author: DevExemplo");
	   
   }
  
  public void onDisable() {
	   ConsoleCommandSender cs = Bukkit.getConsoleSender();
	   cs.sendMessage("§5[SstaffPlus] Plugin Desabilitado - Versao (" + this.getDescription().getVersion() + ")");
	   getServer().getPluginManager().disablePlugin(this);
	   for (Handler h : Logging.getHandlers()) {
		   Logging.removeHandler(h);
		   h.close();
	   }
  }
  
  private String getDateTime() {
  	 // Day, month and four-digit year, so each calendar day gets its own log file name.
  	 DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
  	   return dateFormat.format(new Date());
  	  }

  public void LoggingLoad(){
	  try{
		  
		  //Get instance da Console E File XML.
			Handler cs = new ConsoleHandler(); 
		
		    // Opened with append, so enabling twice on the same day adds to that day's file.
		    // Parent handlers are turned off below, so INFO lines reach only this file.
		    Handler fh = new FileHandler(new File(getDataFolder(), "log" + getDateTime() + ".xml").getPath(), true); //Criar o caminho do arquivo log dentro do Plugin

		    //Mostrar no console as mensagens super importantes (Level.WARNING);
		    cs.setLevel(Level.WARNING);  
		    fh.setLevel(Level.ALL); //Mostrar no arquivo TODAS as mensagens (Level.ALL); 
		    
		    fh.setFormatter(new XMLFormatter()); //Criar um arquivo de Log XML
		    
		    //Adicionar o handler do arquivo
		      Logging.addHandler(fh);
		      
		      //Adicionar o handler do console
		      Logging.addHandler(cs); 
		      
		      //Ele não irá usar os handlers do logger pai.
		      Logging.setUseParentHandlers(false);
		      
		      
	  }
	  catch(IOException io){
		  // No handlers were added and parent handlers stay on, so log lines go to the server's
		  // normal output instead.
		  ConsoleCommandSender cs = Bukkit.getConsoleSender();
		  cs.sendMessage("§5[SstaffPlus] O ficheiro log.xml não pode ser criado"); //Mandar essa mensagem caso o arquivo de log não possa ser criado.
	  }
  }
  
}
