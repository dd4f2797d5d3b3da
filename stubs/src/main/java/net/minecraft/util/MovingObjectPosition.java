// Stand-in for Minecraft's MovingObjectPosition: only a parameter type here.
package net.minecraft.util;

public class MovingObjectPosition {
}
