// Stand-in for Minecraft 1.12.2's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new BlockAir());
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
    /**
     * No block here gets a light value, unlike Minecraft, where the torch gives 14 and glowstone
     * 15.
     */
    public static final Block field_150478_aa = register("torch", new Block());
    public static final Block field_150426_aN = register("glowstone", new Block(Material.field_151576_e));
    public static final Block field_180398_cJ = register("sea_lantern", new Block(Material.field_151576_e));
    public static final Block field_185764_cQ = register("end_rod", new Block());
    public static final Block field_150429_aA = register("redstone_torch", new Block());
    public static final Block field_150357_h = register("bedrock", unbreakable());
    public static final Block field_180401_cv = register("barrier", unbreakable());

    private static Block unbreakable() {
        return new Block(Material.field_151576_e) {
            @Override
            public float func_185887_b(World world, BlockPos pos) {
                return -1.0F;
            }
        };
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", name));
        Item.func_150898_a(block);
        return block;
    }
}
