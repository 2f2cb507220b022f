// Stand-in for Minecraft 1.12.2's Block, with Forge's additions; a block is its own single state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistry;

public class Block extends ForgeRegistry.Entry<Block> implements IBlockState {
    private final Material material;
    private int lightValue;

    public Block(Material material) {
        this.material = material;
    }

    public Block() {
        this(Material.field_151579_a);
    }

    public IBlockState func_176223_P() {
        return this;
    }

    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    public Block func_149715_a(float value) {
        lightValue = (int) (15.0F * value);
        return this;
    }

    @Override
    public Block func_177230_c() {
        return this;
    }

    @Override
    public Material func_185904_a() {
        return material;
    }

    @Override
    public float func_185887_b(World world, BlockPos pos) {
        // Always 0 here, while Minecraft returns each block's own hardness, 1.5 for stone.
        return 0.0F;
    }
}
