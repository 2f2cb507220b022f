// Stand-in for Minecraft 1.12.2's BlockAir: the invisible block that entities walk through.
package net.minecraft.block;

public class BlockAir extends Block {
}
