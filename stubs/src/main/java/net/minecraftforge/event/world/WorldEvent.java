// Stand-in for Forge's WorldEvent: Save is posted when a world is saved.
package net.minecraftforge.event.world;

import net.minecraft.world.World;

public class WorldEvent {

    public final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    public static class Save extends WorldEvent {

        public Save(World world) {
            super(world);
        }
    }
}
