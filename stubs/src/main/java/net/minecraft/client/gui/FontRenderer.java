// Stand-in for Minecraft's FontRenderer: prints what it would draw, and where.
package net.minecraft.client.gui;

public class FontRenderer {

    public int func_78276_b(String text, int x, int y, int colour) {
        System.out.println(String.format("[screen %d,%d #%06x] %s", x, y, colour, text));
        return x + text.length() * 6;
    }
}
