// Stand-in for the Minecraft 1.12.2 server with Forge: loads the mod, then steps a world with a player.
package net.minecraft.server;

import java.io.File;
import java.util.Arrays;

import com.example.lightaura.LightAuraMod;
import com.example.lightaura.ModBlocks;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class StandInServer {
    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        load(new File(args.length > 0 ? args[0] : "run/config"));
        World world = new World();
        EntityPlayer player = new EntityPlayer();
        world.func_72838_d(player);
        for (String name : args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[]{"minecraft:torch"}) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
            if (item == null) {
                System.out.println("No item is registered as " + name + ": skipped.");
                continue;
            }
            player.func_70107_b(0.5, 64, 0.5);
            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
            tick(world, "Holds " + name + " at 0, 64, 0");
            player.func_70107_b(3.5, 64, 0.5);
            tick(world, "Walks to 3, 64, 0");
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
            EntityItem dropped = new EntityItem(world, 3.5, 64, 0.5, new ItemStack(item));
            world.func_72838_d(dropped);
            tick(world, "Drops it");
            dropped.func_70106_y();
            tick(world, "It is picked up");
        }
    }

    public static void load(File configDir) {
        LightAuraMod mod = new LightAuraMod();
        mod.preInit(new FMLPreInitializationEvent(configDir));
        // Forge subscribes @Mod.EventBusSubscriber classes itself; here ModBlocks is put on the
        // bus by hand.
        MinecraftForge.EVENT_BUS.register(ModBlocks.class);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        mod.init(new FMLInitializationEvent());
    }

    private static void tick(World world, String step) {
        // Only END is posted; Minecraft's server posts START before each world tick and END after
        // it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(world, TickEvent.Phase.END));
        String lights = "";
        for (int x = -8; x <= 8; x++) {
            for (int y = 64; y <= 66; y++) {
                for (int z = -8; z <= 8; z++) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    lights += block == Blocks.field_150350_a ? "" : " " + block.getRegistryName() + " at " + x + ", " + y + ", " + z;
                }
            }
        }
        System.out.println(step + ". Light blocks:" + (lights.isEmpty() ? " none" : lights));
    }
}
