// Stand-in for Minecraft 1.12.2's BlockSnow.
package net.minecraft.block;

public class BlockSnow extends Block {
}
