package com.example.lightaura;

import net.minecraft.block.BlockAir;

/**
 * The invisible, walk-through block that ServerLightHandler places, giving off its light level.
 */
public class LightBlock extends BlockAir {

    public LightBlock(int lightLevel) {
        func_149715_a(lightLevel / 15.0F);
    }
}
