/*
 * Runs the light handler much as a server would: each test puts players or dropped items into a
 * World, ticks it at the END phase and reads back which light blocks stand where. The lights
 * helper both ticks and scans, so two calls in a row show how light moves, swaps or vanishes.
 * Config tests write lightaura.cfg into a temporary folder and read it through LightAuraConfig.
 * Item levels are set through static calls, not through the handler instance.
 */
package com.example.lightaura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockVine;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.StandInServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A player at x + 0.5, 64, 0.5 has eye level in block x, 65, 0; an item there lies in x, 64, 0. */
class LightAuraTest {
    private static final Block STONE = Blocks.field_150348_b;
    private static final Item TORCH = Item.func_150898_a(Blocks.field_150478_aa);
    private static final Item GLOWSTONE = Item.func_150898_a(Blocks.field_150426_aN);
    private static final Item REDSTONE_TORCH = Item.func_150898_a(Blocks.field_150429_aA);

    private final World world = new World();
    private final ServerLightHandler handler = new ServerLightHandler();

    @Test
    void startLoadsTheModAndLightsOnEachWorldTick(@TempDir File dir) throws Exception {
        ServerLightHandler.registerLightItem(TORCH, 0); // back from the config's default list
        // The tick below goes through the event bus, not to this test's handler field, so its
        // light must come from a listener that loading registered.
        StandInServer.load(dir);
        assertTrue(Files.readAllLines(new File(dir, "lightaura.cfg").toPath()).contains("    I:MaxLightLevel=30"));
        assertSame(ModBlocks.LIGHT_BLOCK_9, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("lightaura:light_block_9")));
        hold(TORCH, 0);
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(world, TickEvent.Phase.END));
        assertSame(ModBlocks.LIGHT_BLOCK_12, world.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c());
    }

    @Test
    void configRegistersKnownItemsAndAddsMissingKeys(@TempDir File dir) throws Exception {
        // An unknown item and a stone entry without a level make the list; DefaultLightLevel is
        // left out and MaxLightLevel is far too high.
        writeConfig(dir, "madeup:thing", "minecraft:stone", ">", "I:MaxLightLevel=999");
        LightAuraConfig.load(dir);
        LightAuraConfig.applyCustomLightItems();
        // The missing key was written with its default of 14, and 999 came back clamped to 255.
        assertTrue(Files.readAllLines(new File(dir, "lightaura.cfg").toPath()).contains("    I:DefaultLightLevel=14"));
        assertEquals(255, LightAuraConfig.maxLightLevel);
        hold(Item.func_150898_a(STONE), 0);
        // Stone has no level of its own, so it takes that default 14, which lights at tier 12.
        assertEquals("12@0,65,0", lights());
    }

    @Test
    void reloadReadsTheFileAgainAndAppliesItsList(@TempDir File dir) throws Exception {
        writeConfig(dir, "minecraft:bedrock", ">", "I:DefaultLightLevel=9");
        LightAuraConfig.load(dir);
        writeConfig(dir, "minecraft:bedrock", ">", "I:DefaultLightLevel=15");
        // The first load read 9; bedrock shows tier 15 only if reloadConfig reads the rewritten
        // file and applies its list again.
        LightAuraConfig.reloadConfig();
        hold(Item.func_150898_a(Blocks.field_150357_h), 0);
        assertEquals("15@0,65,0", lights());
    }

    @Test
    void registerLightItemStoresRemovesOrIgnoresLevels() {
        Item item = new Item();
        ServerLightHandler.registerLightItem(item, 12);
        // 16 is out of range and leaves the 12 in place, and a null item is ignored without an
        // exception.
        ServerLightHandler.registerLightItem(item, 16);
        ServerLightHandler.registerLightItem(null, 5);
        hold(item, 0);
        assertEquals("12@0,65,0", lights());
        ServerLightHandler.registerLightItem(item, 0);
        assertEquals("", lights());
    }

    @Test
    void heldLightFollowsThePlayerUntilTheItemOrThePlayerGoes() {
        EntityPlayer player = hold(REDSTONE_TORCH, 0);
        player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(GLOWSTONE));
        // The main hand holds the redstone torch, tier 9, and the off hand holds glowstone; the
        // brighter of the two hands decides.
        assertEquals("15@0,65,0", lights());
        player.func_70107_b(3.5, 64, 0.5);
        player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
        EntityPlayer dying = hold(TORCH, 6);
        // The first player now stands at x 3 with only the redstone torch, so 0,65,0 is dark; the
        // second player's torch lights x 6.
        assertEquals("9@3,65,0 12@6,65,0", lights());
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // The dying player still holds its torch, yet being dead is enough to take its light away.
        dying.func_70106_y();
        assertEquals("", lights());
    }

    @Test
    void droppedLightStaysUntilTheItemIsPickedUp() {
        EntityItem dropped = drop(TORCH, 0);
        assertEquals("12@0,64,0", lights());
        // A tick of some other, empty world leaves this world's light standing; only the item's
        // death removes it.
        handler.onWorldTick(new TickEvent.WorldTickEvent(new World(), TickEvent.Phase.END));
        dropped.func_70106_y();
        assertEquals("", lights());
    }

    @Test
    void levelsPickTheTierAndTheHighestSourceInABlockWins() {
        Item[] items = {TORCH, GLOWSTONE, Item.func_150898_a(Blocks.field_180398_cJ), Item.func_150898_a(Blocks.field_185764_cQ), Items.field_151129_at, REDSTONE_TORCH};
        for (int i = 0; i < items.length; i++) {
            drop(items[i], 2 * i);
        }
        // Two blocks apart from x 0 to 10, the tiers read torch 12, glowstone, sea lantern and
        // lava bucket 15, end rod 12, redstone torch 9.
        assertEquals("12@0,64,0 15@2,64,0 15@4,64,0 12@6,64,0 15@8,64,0 9@10,64,0", lights());
        // A brighter and a dimmer item join the torch: the brightest wins, swapping the block.
        drop(GLOWSTONE, 0);
        drop(REDSTONE_TORCH, 0);
        // Glowstone lifts the block at 0,64,0 to 15, and the dimmer redstone torch dropped after
        // it does not pull it back down.
        assertTrue(lights().startsWith("15@0,64,0 "));
    }

    @Test
    void lightTakesTheFirstFreeSpotAndNeverWhatItMayNotReplace() {
        Block[] kept = {Blocks.field_150357_h, STONE, new BlockVine(), new BlockLiquid(), new BlockFence(), Blocks.field_180401_cv};
        // An existing light block is reused.
        set(-3, 64, 0, ModBlocks.LIGHT_BLOCK_9);
        drop(TORCH, -3);
        String expected = "12@-3,64,0";
        // Each anchor is kept, and so is the first candidate beside it: the one below is next.
        for (int i = 0; i < kept.length; i++) {
            set(3 * i, 64, 0, kept[i]);
            set(3 * i - 1, 64, -1, STONE);
            // For i = 1, stone fills 3,64,0 and 2,64,-1, so this torch's light lands at 2,63,-1.
            drop(TORCH, 3 * i);
            expected += " 12@" + (3 * i - 1) + ",63,-1";
        }
        // Stone all around x 22, y 64 but for the block under it, which is never tried.
        for (int i = 0; i < 27; i++) {
            set(21 + i % 3, 63 + i / 3 % 3, i / 9 - 1, i == 10 ? Blocks.field_150350_a : STONE);
        }
        // For i = 10 the loop above set 22, 63 + 3 % 3 = 63, 10 / 9 - 1 = 0 to air, and i = 13 put
        // stone at 22,64,0 itself, so this torch gets no light.
        drop(TORCH, 22);
        assertEquals(expected, lights());
    }

    @Test
    void aLightBlockReplacedBySomethingElseIsLeftAlone() {
        EntityPlayer player = hold(TORCH, 0);
        lights();
        set(0, 65, 0, STONE);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // With the hand empty, this tick finds stone where it placed light, and the stone must
        // stay.
        lights();
        assertSame(STONE, world.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c());
    }

    @Test
    void clientWorldsAndTheStartPhaseAreIgnored() {
        hold(TORCH, 0);
        handler.onWorldTick(new TickEvent.WorldTickEvent(world, TickEvent.Phase.START));
        world.field_72995_K = true;
        // The START tick ran on the server world, and this END tick runs after the world is
        // flagged as client, so the empty result covers both.
        assertEquals("", lights());
    }

    private EntityPlayer hold(Item item, int x) {
        EntityPlayer player = new EntityPlayer();
        player.func_70107_b(x + 0.5, 64, 0.5);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        world.func_72838_d(player);
        return player;
    }

    private EntityItem drop(Item item, int x) {
        EntityItem dropped = new EntityItem(world, x + 0.5, 64, 0.5, new ItemStack(item));
        world.func_72838_d(dropped);
        return dropped;
    }

    private void set(int x, int y, int z, Block block) {
        world.func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 3);
    }

    /** Ticks, then lists the light blocks near the origin as "level@x,y,z". */
    private String lights() {
        // The scan of x -5 to 24, y 62 to 66, z -2 to 2 covers every spot these tests light, and
        // lists the lights by x first.
        handler.onWorldTick(new TickEvent.WorldTickEvent(world, TickEvent.Phase.END));
        String lights = "";
        for (int x = -5; x < 25; x++) {
            for (int y = 62; y < 67; y++) {
                for (int z = -2; z < 3; z++) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    // substring(22) cuts off lightaura:light_block_, which is 22 characters, so
                    // light_block_12 reads as 12.
                    lights += block instanceof LightBlock ? " " + block.getRegistryName().toString().substring(22) + "@" + x + "," + y + "," + z : "";
                }
            }
        }
        return lights.trim();
    }

    /** Writes lightaura.cfg: the CustomLightItems entries, ">", then the other keys. */
    private static void writeConfig(File dir, String... lines) throws Exception {
        Files.write(new File(dir, "lightaura.cfg").toPath(), Arrays.asList("general {", "S:CustomLightItems <", String.join("\n", lines), "}"));
    }
}
