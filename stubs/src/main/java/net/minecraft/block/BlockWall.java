// Stand-in for Minecraft 1.12.2's BlockWall.
package net.minecraft.block;

public class BlockWall extends Block {
}
