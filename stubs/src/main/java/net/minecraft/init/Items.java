// Stand-in for Minecraft 1.12.2's Items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_151129_at = ForgeRegistries.ITEMS.register(new Item().setRegistryName("minecraft", "lava_bucket"));
}
