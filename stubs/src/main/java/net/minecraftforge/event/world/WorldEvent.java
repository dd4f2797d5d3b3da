// Stand-in for Forge's WorldEvent: Save is posted when a world is saved.
package net.minecraftforge.event.world;

import net.minecraft.world.World;

public class WorldEvent {

    public WorldEvent(World world) {
    }

    public static class Save extends WorldEvent {

        public Save(World world) {
            super(world);
        }
    }
}
