// Stand-in for Minecraft 1.12.2's BlockTallGrass.
package net.minecraft.block;

public class BlockTallGrass extends Block {
}
