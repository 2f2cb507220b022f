// Stand-in for Forge's TickEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge's, carries no side or tick type.
 */
public class TickEvent extends Event {
    public enum Phase {
        START,
        END
    }

    public static class WorldTickEvent extends TickEvent {
        public final World world;
        public final Phase phase;

        public WorldTickEvent(World world, Phase phase) {
            this.world = world;
            this.phase = phase;
        }
    }
}
