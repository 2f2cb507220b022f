// Stand-in for Minecraft 1.12.2's EntityPlayer.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class EntityPlayer extends Entity {
    private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};

    public ItemStack func_184614_ca() {
        return hands[EnumHand.MAIN_HAND.ordinal()];
    }

    public ItemStack func_184592_cb() {
        return hands[EnumHand.OFF_HAND.ordinal()];
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public float func_70047_e() {
        // Fixed here; Minecraft lowers it when sneaking, sleeping or gliding.
        return 1.62F;
    }
}
