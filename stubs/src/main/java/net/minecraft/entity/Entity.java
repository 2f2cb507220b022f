// Stand-in for Minecraft 1.12.2's Entity.
package net.minecraft.entity;

public class Entity {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    private boolean dead;

    public boolean func_70089_S() {
        return !dead;
    }

    /**
     * Minecraft also moves the bounding box here.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70106_y() {
        dead = true;
    }
}
