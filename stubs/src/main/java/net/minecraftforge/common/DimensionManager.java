// Stand-in for Forge's DimensionManager: the world that the host set for each dimension.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.World;

public class DimensionManager {

    private static final Map<Integer, World> worlds = new TreeMap<Integer, World>();

    public static World getWorld(int dimension) {
        return worlds.get(dimension);
    }

    public static void setWorld(int dimension, World world) {
        worlds.put(dimension, world);
    }

    public static World[] getWorlds() {
        return worlds.values().toArray(new World[0]);
    }
}
