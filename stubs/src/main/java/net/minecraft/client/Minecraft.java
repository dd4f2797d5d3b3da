// Stand-in for Minecraft's client: its world and its font renderer.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.world.World;

public class Minecraft {

    private static final Minecraft instance = new Minecraft();

    public World field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() {
        return instance;
    }
}
