/*
 * Shows players a chest-style menu of potion items and applies the matching potion effect when one
 * is clicked. The constructor builds the display items, the `prefix` string and a single 27-slot
 * inventory. `onCommand` opens that inventory for players with the `PotionGUI.Use` permission and
 * fills it with those items. `onInvClick` listens for clicks in the menu and compares the clicked
 * item with each stored item to pick the effect. The clear item removes the player's active
 * effects instead of adding one.
 */
package me.IxlaRo;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Every potion item uses `Material.POTION`, so only the display name and lore set here tell
	 * the items apart when `onInvClick` compares them with `isSimilar`.
	 */
	public Main() {
		ItemMeta clearmeta = clear.getItemMeta();
		clearmeta.setDisplayName("§3Clear Potion Effects");
		clearmeta.setLore(Arrays.asList("§bClears All Effects"));
		clear.setItemMeta(clearmeta);
		
		// No branch in `onInvClick` matches this item, so clicking it only cancels the click and
		// leaves the menu open.
		this.awkwardpot = new ItemStack(Material.POTION, 1);
		ItemMeta awkwardpotmeta = awkwardpot.getItemMeta();
		awkwardpotmeta.setDisplayName("§3Awkward Potion");
		awkwardpotmeta.setLore(Arrays.asList("§bNo Effects"));
		awkwardpot.setItemMeta(awkwardpotmeta);
		
		this.regenpot = new ItemStack(Material.POTION, 1);
		ItemMeta regenpotmeta = regenpot.getItemMeta();
		regenpotmeta.setDisplayName("§3Regeneration Potion");
		regenpotmeta.setLore(Arrays.asList("§bApplies Regeneration II", "§bLasts For 5 Minutes"));
		regenpot.setItemMeta(regenpotmeta);
		
		this.speedpot = new ItemStack(Material.POTION, 1);
		ItemMeta speedpotmeta = speedpot.getItemMeta();
		speedpotmeta.setDisplayName("§3Speed Potion");
		speedpotmeta.setLore(Arrays.asList("§bApplies Speed II", "§bLasts For 5 Minutes"));
		speedpot.setItemMeta(speedpotmeta);
		
		this.firerespot = new ItemStack(Material.POTION, 1);
		ItemMeta fireresmeta = firerespot.getItemMeta();
		fireresmeta.setDisplayName("§3Fire Resistance Potion");
		fireresmeta.setLore(Arrays.asList("§bApplies Fire Resistance II", "§bLasts For 5 Minutes"));
		firerespot.setItemMeta(fireresmeta);
		
		this.poisonpot = new ItemStack(Material.POTION, 1);
		ItemMeta poisonpotmeta = poisonpot.getItemMeta();
		poisonpotmeta.setDisplayName("§3Poison Potion");
		poisonpotmeta.setLore(Arrays.asList("§bApplies Poison II", "§bLasts For 5 Minutes"));
		poisonpot.setItemMeta(poisonpotmeta);
		
		this.nightvisionpot = new ItemStack(Material.POTION, 1);
		ItemMeta nightvisionpotmeta = nightvisionpot.getItemMeta();
		nightvisionpotmeta.setDisplayName("§3Night Vision Potion");
		nightvisionpotmeta.setLore(Arrays.asList("§bApplies NightVision I", "§bLasts For 5 Minutes"));
		nightvisionpot.setItemMeta(nightvisionpotmeta);
		
		this.weaknesspot = new ItemStack(Material.POTION, 1);
		ItemMeta weaknesspotmeta = weaknesspot.getItemMeta();
		weaknesspotmeta.setDisplayName("§3Weakness Potion");
		weaknesspotmeta.setLore(Arrays.asList("§bApplies Weakness I", "§bLasts For 5 Minutes"));
		weaknesspot.setItemMeta(weaknesspotmeta);
		
		this.strengthpot = new ItemStack(Material.POTION, 1);
		ItemMeta strengthpotmeta = strengthpot.getItemMeta();
		strengthpotmeta.setDisplayName("§3Strength Potion");
		strengthpotmeta.setLore(Arrays.asList("§bApplies Strength II", "§bLasts For 5 Minutes"));
		strengthpot.setItemMeta(strengthpotmeta);
		
		this.slownesspot = new ItemStack(Material.POTION, 1);
		ItemMeta slownesspotmeta = slownesspot.getItemMeta();
		slownesspotmeta.setDisplayName("§3Slowness Potion");
		slownesspotmeta.setLore(Arrays.asList("§bApplies Slowness I", "§bLasts For 5 Minutes"));
		slownesspot.setItemMeta(slownesspotmeta);
		
		this.jumpboostpot = new ItemStack(Material.POTION, 1);
		ItemMeta jumpboostpotmeta = jumpboostpot.getItemMeta();
		jumpboostpotmeta.setDisplayName("§3Jump Boost Potion");
		jumpboostpotmeta.setLore(Arrays.asList("§bApplies JumpBoost II", "§bLasts For 5 Minutes"));
		jumpboostpot.setItemMeta(jumpboostpotmeta);

		this.waterbreathingpot = new ItemStack(Material.POTION, 1);
		ItemMeta waterbreathingpotmeta = waterbreathingpot.getItemMeta();
		waterbreathingpotmeta.setDisplayName("§3Water Breathing Potion");
		waterbreathingpotmeta.setLore(Arrays.asList("§bApplies Water Breathing I", "§bLasts For 5 Minutes"));
		waterbreathingpot.setItemMeta(waterbreathingpotmeta);
		
		this.invispot = new ItemStack(Material.POTION, 1);
		ItemMeta invispotmeta = invispot.getItemMeta();
		invispotmeta.setDisplayName("§3Invisibility Potion");
		invispotmeta.setLore(Arrays.asList("§bApplies Invisibility I", "§bLasts For 5 Minutes"));
		invispot.setItemMeta(invispotmeta);
		
		// Each effect message appends the effect's name to this text, for example the prefix
		// followed by "Speed II".
		this.prefix = "§7[§b§lPOTIONS§7] §bApplied §3";
		
		// 27 slots is three rows of nine. The title is read from the config key `GUI-Name`, with
		// `&` color codes translated, when the plugin object is built. Every player who runs the
		// command sees this same inventory object.
		this.inv = Bukkit.getServer().createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("GUI-Name")));
	}
	
	/**
	 * Field initializers run before the constructor body, so this barrier item already exists when
	 * the constructor reads its meta.
	 */
	ItemStack clear = new ItemStack(Material.BARRIER, 1);
	ItemStack awkwardpot;
	ItemStack regenpot;
	ItemStack speedpot;
	ItemStack firerespot;
	ItemStack poisonpot;
	ItemStack nightvisionpot;
	ItemStack weaknesspot;
	ItemStack strengthpot;
	ItemStack slownesspot;
	ItemStack jumpboostpot;
	ItemStack waterbreathingpot;
	ItemStack invispot;

	String prefix;
	
	/**
	 * `onInvClick` recognises the menu by comparing the clicked inventory with this instance.
	 */
	Inventory inv;
	
	public void onEnable() {
		// `saveDefaultConfig` writes the bundled `config.yml` only when none exists yet.
		// Registering this object as a listener is what lets `onInvClick` receive click events.
		saveDefaultConfig();
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(this, this);
	}
	
	public void onDisable() {
		
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// The clicker is cast to `Player` so that messages and effects can be applied to them.
		Player player = (Player) e.getWhoClicked();
			// Clicks on empty slots or outside the window carry no item
			if(e.getCurrentItem() == null) {
				return;
			}
			// Only slots of the potion menu itself apply effects
			if(!inv.equals(e.getInventory()) || e.getRawSlot() < 0 || e.getRawSlot() >= inv.getSize()) {
				return;
			}
			// Cancelling stops the item from leaving the menu. Raw slots 0 to 26 are the menu, so
			// a click on raw slot 30, which lies in the player's own inventory, returned above and
			// is not cancelled.
			e.setCancelled(true);
			// The branches are separate `if`s, but the display names differ, so at most one item
			// matches a click. Each matching branch closes the menu before sending its message.
			if(e.getCurrentItem().isSimilar(clear)) {
				player.closeInventory();
				player.sendMessage("§7[§b§lPOTIONS§7] §bCleared all potion effects.");
				for (PotionEffect effect : player.getActivePotionEffects()) {
					player.removePotionEffect(effect.getType());
				}
			}
			if(e.getCurrentItem().isSimilar(regenpot)) {
				player.closeInventory();
				player.sendMessage(prefix + "Regeneration II");
				// 6000 ticks at 20 ticks per second is 300 seconds, or 5 minutes. Amplifier 1 is
				// effect level II. Every branch below uses the same duration and amplifier.
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(speedpot)) {
				player.closeInventory();
				player.sendMessage(prefix + "Speed II");
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(firerespot)){
				player.closeInventory();
				player.sendMessage(prefix + "Fire Resistance I");
				// Only the effect type and the message differ from the branches above.
				player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(poisonpot)){
				player.closeInventory();
				player.sendMessage(prefix + "Poison II");
				player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(nightvisionpot)){
				player.closeInventory();
				player.sendMessage(prefix + "Night Vision");
				player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(weaknesspot)){
				player.closeInventory();
				player.sendMessage(prefix + "Weakness II");
				player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(strengthpot)){
				player.closeInventory();
				player.sendMessage(prefix + "Strength II");
				player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(slownesspot)){
				player.closeInventory();
				player.sendMessage(prefix + "Slowness II");
				player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(jumpboostpot)){
				player.closeInventory();
				player.sendMessage(prefix + "Jump Boost II");
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(waterbreathingpot)){
				player.closeInventory();
				player.sendMessage(prefix + "Water Breathing");
				player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 6000,1));
			}
			if(e.getCurrentItem().isSimilar(invispot)){
				player.closeInventory();
				player.sendMessage(prefix + "Invisibility");
				// A click on a menu slot that matches no stored item, such as the awkward potion,
				// ends here after only the cancel.
				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 6000,1));
			}
			
			
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning `false` makes Bukkit show the command's usage text, for example when the
		// console runs the command.
		if (!(sender instanceof Player)) {
			return false;
		}
		if (cmd.getName().equalsIgnoreCase("Potions") && sender.hasPermission("PotionGUI.Use")) {
			Player player = (Player) sender;
			// The menu is opened before the slots are filled. Because viewers see the same
			// inventory object, they see the items as soon as they are set, and each use puts
			// every item back in its slot.
			player.openInventory(inv);
			// The items fill the odd slots 1 to 25, thirteen items in all, with the clear item at
			// slot 13, the middle of the second row.
			inv.setItem(1, awkwardpot);
			inv.setItem(3, regenpot);
			inv.setItem(5, speedpot);
			inv.setItem(7, firerespot);
			inv.setItem(9, poisonpot);
			inv.setItem(11, nightvisionpot);
			inv.setItem(13, clear);
			inv.setItem(15, weaknesspot);
			inv.setItem(17, strengthpot);
			inv.setItem(19, slownesspot);
			inv.setItem(21, jumpboostpot);
			inv.setItem(23, waterbreathingpot);
			inv.setItem(25, invispot);
		}
		// This is checked separately from the open branch above, so a player without permission
		// gets only this message.
		if(cmd.getName().equalsIgnoreCase("Potions") && !sender.hasPermission("PotionGUI.Use")) {
			sender.sendMessage("§7[§b§lERROR§7] §bSorry, you don't have permission to do that.");
		}
		// Returns true for players, so Bukkit never prints the command's usage text, even for senders
		// without permission.
		return true;
	}
}
