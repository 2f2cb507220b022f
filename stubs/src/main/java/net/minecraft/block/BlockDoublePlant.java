// Stand-in for Minecraft 1.12.2's BlockDoublePlant.
package net.minecraft.block;

public class BlockDoublePlant extends Block {
}
