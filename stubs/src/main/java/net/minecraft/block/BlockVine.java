// Stand-in for Minecraft 1.12.2's BlockVine.
package net.minecraft.block;

public class BlockVine extends Block {
}
