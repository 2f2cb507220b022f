// Stand-in for Minecraft 1.12.2's BlockFlower.
package net.minecraft.block;

public class BlockFlower extends Block {
}
