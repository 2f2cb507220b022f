// Stand-in for Minecraft 1.12.2's Material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151585_k = new Material(false);
    public static final Material field_151582_l = new Material(false);

    /**
     * Holds only the replaceable flag; Minecraft's Material tracks more properties.
     */
    private final boolean replaceable;

    private Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
