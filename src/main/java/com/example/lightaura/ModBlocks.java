/*
 * Builds three light blocks at light levels 15, 12 and 9 under the mod's namespace, and adds all
 * three to the block registry when the block registration event is posted.
 */
package com.example.lightaura;

import net.minecraft.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The three light block tiers that ServerLightHandler places, registered when the block registry
 * event fires.
 */
@Mod.EventBusSubscriber
public class ModBlocks {
    public static final Block LIGHT_BLOCK_15 = new LightBlock(15).setRegistryName(LightAuraMod.MOD_ID, "light_block_15");
    public static final Block LIGHT_BLOCK_12 = new LightBlock(12).setRegistryName(LightAuraMod.MOD_ID, "light_block_12");
    public static final Block LIGHT_BLOCK_9 = new LightBlock(9).setRegistryName(LightAuraMod.MOD_ID, "light_block_9");

    /**
     * Static, because the class itself is put on the bus, and a registered class only has its
     * static subscriber methods called.
     */
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(LIGHT_BLOCK_15, LIGHT_BLOCK_12, LIGHT_BLOCK_9);
    }
}
