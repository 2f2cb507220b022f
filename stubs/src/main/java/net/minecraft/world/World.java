// Stand-in for Minecraft 1.12.2's World.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Always true, with flags ignored; Minecraft acts on the flags and fails outside the world.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        blocks.put(pos.func_185334_h(), state);
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) entity);
        }
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_175644_a(Class<T> type, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(filter).collect(Collectors.toList());
    }

    /**
     * Tests positions; Minecraft intersects bounding boxes.
     */
    public <T extends Entity> List<T> func_72872_a(Class<T> type, AxisAlignedBB box) {
        return func_175644_a(type, entity -> box.contains(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }
}
