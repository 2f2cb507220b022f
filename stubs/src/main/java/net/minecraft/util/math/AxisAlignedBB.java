// Stand-in for Minecraft 1.12.2's AxisAlignedBB.
package net.minecraft.util.math;

public class AxisAlignedBB {
    private final BlockPos pos;
    private double grown;

    public AxisAlignedBB(BlockPos pos) {
        this.pos = pos;
    }

    public AxisAlignedBB func_186662_g(double amount) {
        AxisAlignedBB box = new AxisAlignedBB(pos);
        box.grown = grown + amount;
        return box;
    }

    public boolean contains(double x, double y, double z) {
        // Edges count as inside; Minecraft's contains(Vec3d) excludes them.
        return x >= pos.x - grown && x <= pos.x + 1 + grown && y >= pos.y - grown && y <= pos.y + 1 + grown
            && z >= pos.z - grown && z <= pos.z + 1 + grown;
    }
}
