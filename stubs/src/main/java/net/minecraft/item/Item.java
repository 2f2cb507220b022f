// Stand-in for Minecraft 1.12.2's Item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Item extends ForgeRegistry.Entry<Item> {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    public static Item func_150898_a(Block block) {
        // Registers a missing item; Minecraft returns air instead.
        return BLOCK_ITEMS.computeIfAbsent(block, b -> ForgeRegistries.ITEMS.register(new Item().setRegistryName(b.getRegistryName())));
    }
}
