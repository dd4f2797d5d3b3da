// Stand-in for Minecraft's IIconRegister: the texture map that blocks register their icons with.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {

    IIcon func_94245_a(String textureName);
}
