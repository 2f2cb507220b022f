package com.example.lightaura;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockPane;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.BlockVine;
import net.minecraft.block.BlockWall;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Each world tick at END phase, this puts invisible light blocks near held or dropped light items
 * and clears ones whose source has gone.
 */
public class ServerLightHandler {

    /**
     * Positions this instance placed in the world now ticking, mapped to the source level they were
     * placed for (1 to 15). A position is only ever cleared if it appears here.
     */
    private ConcurrentMap<BlockPos, Integer> activeLightBlocks;
    private final Map<World, ConcurrentMap<BlockPos, Integer>> activeLightBlocksByWorld = new WeakHashMap<>();

    /**
     * Shared by all handler instances. A level is 1 to 15, and an absent item gives no light.
     */
    private static final Map<Item, Integer> itemLightSources = new HashMap<>();

    
    static {
        // Default items
        itemLightSources.put(Item.func_150898_a(Blocks.field_150478_aa), 14);
        itemLightSources.put(Item.func_150898_a(Blocks.field_150426_aN), 15);
        itemLightSources.put(Item.func_150898_a(Blocks.field_180398_cJ), 15);
        itemLightSources.put(Item.func_150898_a(Blocks.field_185764_cQ), 14);
        itemLightSources.put(Items.field_151129_at, 15);
        itemLightSources.put(Item.func_150898_a(Blocks.field_150429_aA), 7);
    }

    public static void registerLightItem(Item item, int lightLevel) {
         // Stores 1 to 15. Levels of 0 or below remove the item, levels above 15 are ignored, and
         // a null item does nothing.
         if (item != null && lightLevel > 0 && lightLevel <= 15) {
             itemLightSources.put(item, lightLevel);
         } else if (item != null && lightLevel <= 0) {
             itemLightSources.remove(item); // Remove if level is 0 or less
         }
    }


    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.world.field_72995_K || event.phase != TickEvent.Phase.END) return;

        World world = event.world;
        activeLightBlocks = activeLightBlocksByWorld.computeIfAbsent(world, key -> new ConcurrentHashMap<>());
        // Keyed by anchor block. When several sources share one block the highest level wins, so a
        // 14 and a 15 in the same block give 15.
        Map<BlockPos, Integer> potentialLightsThisTick = new HashMap<>();

        // Player
        for (EntityPlayer player : world.field_73010_i) {
            if (player == null || !player.func_70089_S()) continue;

            int mainHandLight = getLightFromItemStack(player.func_184614_ca());
            int offHandLight = getLightFromItemStack(player.func_184592_cb());
            int playerLightLevel = Math.max(mainHandLight, offHandLight);

            if (playerLightLevel > 0) {
                BlockPos anchorPos = new BlockPos(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
                potentialLightsThisTick.put(anchorPos, Math.max(potentialLightsThisTick.getOrDefault(anchorPos, 0), playerLightLevel));
            }
        }

        // Items
        List<EntityItem> allDroppedItems = world.func_175644_a(EntityItem.class, entity ->
            entity != null && entity.func_70089_S() && !entity.func_92059_d().func_190926_b() && itemLightSources.containsKey(entity.func_92059_d().func_77973_b())
        );
        for(EntityItem itemEntity : allDroppedItems) {
             int itemLightLevel = getLightFromItemStack(itemEntity.func_92059_d()); // Gets correct level from map
             if (itemLightLevel > 0) {
                 BlockPos anchorPos = new BlockPos(itemEntity);
                 potentialLightsThisTick.put(anchorPos, Math.max(potentialLightsThisTick.getOrDefault(anchorPos, 0), itemLightLevel));
             }
        }


        // Manage light blocks
        // remove light blocks
        Iterator<Map.Entry<BlockPos, Integer>> iterator = activeLightBlocks.entrySet().iterator();
        // Removal runs before placement, so a block dropped this tick can be placed again in the
        // pass below.
        while (iterator.hasNext()) {
            Map.Entry<BlockPos, Integer> entry = iterator.next();
            BlockPos lightPos = entry.getKey();
            boolean stillValidSource = false;

            // check potential sources
            for (Map.Entry<BlockPos, Integer> potentialEntry : potentialLightsThisTick.entrySet()) {
                 BlockPos potentialAnchor = potentialEntry.getKey();
                 int potentialLevel = potentialEntry.getValue();
                 // Check if the current light block is the 'best' place to put light for this source,
                 // and if the source level hasn't dropped below what this block is supposed to provide.
                 if (lightPos.equals(findValidLightPos(world, potentialAnchor)) && potentialLevel >= entry.getValue()) {
                     stillValidSource = true;
                     break;
                 }
            }

            if (!stillValidSource) {
                 // Fallback scan: all players, plus dropped items within 5 blocks of the light
                 // block.
                 stillValidSource = isLightSourceStillActiveNear(world, lightPos, entry.getValue());
            }

            // If the source is confirmed gone OR the block at lightPos is no longer our LightBlock, remove it.
            IBlockState currentState = world.func_180495_p(lightPos);
            if (!stillValidSource || !(currentState.func_177230_c() instanceof LightBlock)) {
                 if(currentState.func_177230_c() instanceof LightBlock) {
                     world.func_180501_a(lightPos, Blocks.field_150350_a.func_176223_P(), 3); // Replace with Air
                 }
                 // The tracking entry is dropped even when the block there was already replaced by
                 // something else.
                 iterator.remove();
            }
        }

        // place light block
        for (Map.Entry<BlockPos, Integer> entry : potentialLightsThisTick.entrySet()) {
            BlockPos anchorPos = entry.getKey();
            int level = entry.getValue();
            placeOrUpdateLight(world, anchorPos, level);
        }
    }

    private boolean isLightSourceStillActiveNear(World world, BlockPos lightBlockPos, int expectedLevel) {
        // Re-check players near this position
        for (EntityPlayer player : world.field_73010_i) {
             if (player == null || !player.func_70089_S()) continue;
             int mainHandLight = getLightFromItemStack(player.func_184614_ca());
             int offHandLight = getLightFromItemStack(player.func_184592_cb());
             int playerLightLevel = Math.max(mainHandLight, offHandLight);
             if (playerLightLevel >= expectedLevel) {
                 // Check if this player's anchor pos results in the same light block position
                 BlockPos anchorPos = new BlockPos(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
                 if (lightBlockPos.equals(findValidLightPos(world, anchorPos))) {
                     return true; // Still lit by at least this player
                 }
            }
        }
         // Check items near this position
         List<EntityItem> items = world.func_72872_a(EntityItem.class, new AxisAlignedBB(lightBlockPos).func_186662_g(5.0));
         for(EntityItem itemEntity : items) {
             if (itemEntity == null || !itemEntity.func_70089_S() || itemEntity.func_92059_d().func_190926_b()) continue;

             int itemLightLevel = getLightFromItemStack(itemEntity.func_92059_d());
             if (itemLightLevel >= expectedLevel) {
                  BlockPos anchorPos = new BlockPos(itemEntity);
                  if (lightBlockPos.equals(findValidLightPos(world, anchorPos))) {
                      return true; 
                  }
             }
         }
         return false; // No active source found nearby
    }

    private int getLightFromItemStack(ItemStack stack) {
        if (stack != null && !stack.func_190926_b()) {
            // Use getOrDefault for safety
            return itemLightSources.getOrDefault(stack.func_77973_b(), 0);
        }
        return 0;
    }

    private void placeOrUpdateLight(World world, BlockPos anchorPos, int level) {
        // The anchor resolves to itself whenever a light block is already there, because
        // canReplaceForLight accepts it. This keeps a placed block from moving every tick.
        BlockPos placementPos = findValidLightPos(world, anchorPos);
        if (placementPos == null) return; // No valid place

        IBlockState existingState = world.func_180495_p(placementPos);
        Block lightBlockToPlace;

        // Levels 15 and up use LIGHT_BLOCK_15, 12 to 14 use LIGHT_BLOCK_12, and all lower levels,
        // such as 7, use LIGHT_BLOCK_9.
        if (level >= 15) {
            lightBlockToPlace = ModBlocks.LIGHT_BLOCK_15;
        } else if (level >= 12) {
            lightBlockToPlace = ModBlocks.LIGHT_BLOCK_12;
        } else {
            lightBlockToPlace = ModBlocks.LIGHT_BLOCK_9;
        }

         // Check if we already have the correct light block placed by us
         if (existingState.func_177230_c() == lightBlockToPlace) {
             // Already correct block, just update our tracked level
             activeLightBlocks.put(placementPos, level);
             return;
         }

        // If current block is a LightBlock from a different level, replace it
        if (existingState.func_177230_c() instanceof LightBlock) {
             // Replaced whether the new level is higher or not
             if (activeLightBlocks.getOrDefault(placementPos, 0) < level) {
                  world.func_180501_a(placementPos, lightBlockToPlace.func_176223_P(), 3);
                  activeLightBlocks.put(placementPos, level);
             } else if (activeLightBlocks.getOrDefault(placementPos, 0) >= level) {
                 world.func_180501_a(placementPos, lightBlockToPlace.func_176223_P(), 3);
                 activeLightBlocks.put(placementPos, level);
             }
        } else if (canReplaceForLight(existingState, world, placementPos)) {
            // If the block is not one of our light blocks, check if we can replace it
            world.func_180501_a(placementPos, lightBlockToPlace.func_176223_P(), 3); // Flags: Notify neighbors (1) + Send to clients (2)
            activeLightBlocks.put(placementPos, level);
        }
    }


    /**
     * Returns true for existing light blocks first, so they can be reused and swapped between
     * levels.
     */
    private boolean canReplaceForLight(IBlockState state, IBlockAccess world, BlockPos pos) {
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();

        if (block instanceof LightBlock) return true;
        if (block == Blocks.field_150357_h || block == Blocks.field_180401_cv) return false;
        if (block.hasTileEntity(state)) return false;
        if (state.func_185887_b(null, null) < 0.0F) return false;

        if (block instanceof BlockVine || block instanceof BlockFlower || block instanceof BlockTallGrass || block instanceof BlockDoublePlant || block instanceof BlockSnow) return false;
        if (block instanceof BlockLiquid || material == Material.field_151585_k || material == Material.field_151582_l) return false;
         if (block instanceof BlockFence || block instanceof BlockWall || block instanceof BlockPane) return false;
         

        // Otherwise defer to the material's replaceable flag
        return material.func_76222_j();
    }


     @Nullable
     private BlockPos findValidLightPos(World world, BlockPos anchorPos) {
         // Search order: first the anchor, then each of the 8 side neighbours at the same height
         // and then the block below that neighbour, then all 9 blocks one level up. That makes 26
         // candidates, and the first replaceable one wins.
         if (canReplaceForLight(world.func_180495_p(anchorPos), world, anchorPos)) {
             return anchorPos;
         }
         // Search neighbors, iterating..
         for (int yOffset = 0; yOffset <= 1; yOffset++) { // Check same level (and below), then one level up
             for (int xOffset = -1; xOffset <= 1; xOffset++) {
                 for (int zOffset = -1; zOffset <= 1; zOffset++) {
                     // The block directly below the anchor is never tried, because this skip also
                     // skips the lower check.
                     if (yOffset == 0 && xOffset == 0 && zOffset == 0) {
                         continue; // Skip the anchor pos itself
                     }
                     BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos(anchorPos.func_177958_n() + xOffset, anchorPos.func_177956_o() + yOffset, anchorPos.func_177952_p() + zOffset);
                     if (canReplaceForLight(world.func_180495_p(currentPos), world, currentPos)) {
                         return currentPos.func_185334_h();
                     }
                      if (yOffset == 0) {
                          currentPos.func_181079_c(anchorPos.func_177958_n() + xOffset, anchorPos.func_177956_o() - 1, anchorPos.func_177952_p() + zOffset);
                           if (canReplaceForLight(world.func_180495_p(currentPos), world, currentPos)) {
                               return currentPos.func_185334_h();
                           }
                      }
                 }
             }
         }
         // Null means no light is placed for this source this tick.
         return null;
     }
}
