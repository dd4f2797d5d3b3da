// Stand-in for Minecraft's IBlockAccess: the world as a block sees it; here only a parameter type.
package net.minecraft.world;

public interface IBlockAccess {
}
