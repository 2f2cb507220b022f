// Stand-in for Minecraft 1.12.2's BlockPane.
package net.minecraft.block;

public class BlockPane extends Block {
}
