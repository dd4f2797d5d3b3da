// Stand-in for Minecraft's Block: the members that Pax Timer's blocks call and override.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {

    public static class SoundType {
    }

    public static final SoundType field_149769_e = new SoundType();

    // Sound, hardness, resistance and tab matter only to a real game, so they are not kept.
    protected String textureName;
    protected IIcon blockIcon;
    private String name;

    /**
     * The material is ignored here; Minecraft keeps it.
     */
    public Block(Material material) {
    }

    public Block func_149672_a(SoundType sound) {
        return this;
    }

    public Block func_149722_s() {
        return this;
    }

    public Block func_149752_b(float resistance) {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    public Block func_149658_d(String textureName) {
        this.textureName = textureName;
        return this;
    }

    public Block func_149663_c(String name) {
        this.name = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + name;
    }

    /**
     * An unset texture name reaches the register as null here; Minecraft passes a missing-icon
     * name.
     */
    public void func_149651_a(IIconRegister register) {
        blockIcon = register.func_94245_a(textureName);
    }

    public IIcon func_149691_a(int side, int meta) {
        return blockIcon;
    }

    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(this, 1, 0));
    }

    public int func_149692_a(int meta) {
        return 0;
    }

    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean func_149744_f() {
        return false;
    }

    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return func_149744_f();
    }

    /**
     * A block without an item gives a stack of null here; Forge returns null.
     */
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        return new ItemStack(this, 1, func_149692_a(world.func_72805_g(x, y, z)));
    }
}
