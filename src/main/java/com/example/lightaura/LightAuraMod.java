/*
 * Forge entry point for the mod: pre-init reads the config from Forge's configuration directory,
 * and init registers a ServerLightHandler on the event bus, then applies the configured items.
 * That order matters, since applyCustomLightItems iterates customLightItems, which only load
 * fills.
 */
package com.example.lightaura;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = LightAuraMod.MOD_ID, name = "Light Aura Mod", version = "1.0", acceptedMinecraftVersions = "[1.12.2]")
public class LightAuraMod {
    public static final String MOD_ID = "lightaura";
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LightAuraConfig.load(event.getModConfigurationDirectory());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new ServerLightHandler());
        
        // Register custom light items after loading
        LightAuraConfig.applyCustomLightItems(); 
    }
}
