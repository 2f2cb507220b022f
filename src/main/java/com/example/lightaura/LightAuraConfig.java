/*
 * Reads lightaura.cfg into static fields, then resolves each configured registry name to an item
 * and passes it to ServerLightHandler with the default level. load must run before
 * applyCustomLightItems, because customLightItems stays null until load assigns it. reloadConfig
 * repeats both steps using the directory remembered by the first load.
 */
package com.example.lightaura;

import java.io.File;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LightAuraConfig {
    private static final Logger LOGGER = LogManager.getLogger();
    
    public static String[] customLightItems;
    public static int defaultLightLevel = 14;
    public static int maxLightLevel = 30;

    private static File configFile;

    public static void load(File configDir) {
        configFile = new File(configDir, "lightaura.cfg");
        if (!configFile.exists()) {
            LOGGER.info("Config file not found, creating new one.");
        }

        // DefaultLightLevel is clamped to 1..maxLightLevel using the value from before
        // MaxLightLevel is read below, so on a first load the cap is 30.
        Configuration config = new Configuration(configFile);
        try {
            config.load();

            // Custom light items
            customLightItems = config.getStringList(
                "CustomLightItems", Configuration.CATEGORY_GENERAL, 
                new String[]{"minecraft:torch"}, 
                "List of item registry names (e.g. modid:item_name) that should emit light");

            // Default light level
            defaultLightLevel = config.getInt(
                "DefaultLightLevel", Configuration.CATEGORY_GENERAL, 
                14, 1, maxLightLevel, 
                "Light level for custom items");

            // Max light level 
            maxLightLevel = config.getInt(
                "MaxLightLevel", Configuration.CATEGORY_GENERAL, 30, 
                15, 255, 
                "Maximum light level for custom items (default: 30)");

            // Save config if any changes were made
            if (config.hasChanged()) {
                config.save();
            }
        } catch (Exception e) {
            // A failure here is only logged; fields read before it keep their new values and the
            // rest keep their earlier ones.
            LOGGER.error("There was an issue loading the configuration.", e);
        }
    }

    // Applies the custom light items from the config to the server light handler
    public static void applyCustomLightItems() {
        for (String entry : customLightItems) {
            // A name without a namespace resolves under minecraft, and unknown names are logged
            // and skipped.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry));
            if (item != null) {
                // registerLightItem stores only levels 1 to 15, so a default above 15 leaves the
                // item's entry unchanged.
                ServerLightHandler.registerLightItem(item, defaultLightLevel);
                LOGGER.info("Successfully registered light item: " + entry);
            } else {
                LOGGER.warn("Failed to register light item: " + entry + " - Item not found.");
            }
        }
    }

    
    /**
     * Requires an earlier load, since configFile is set only there.
     */
    public static void reloadConfig() {
        load(configFile.getParentFile());
        applyCustomLightItems();
    }
}
