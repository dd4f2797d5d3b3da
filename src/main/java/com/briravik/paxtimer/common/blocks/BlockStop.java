/*
 * Stop block with two variants kept in metadata, 0 for Once and 1 for Repeated: the creative list
 * offers both, and the icon, the dropped value and the picked stack all follow the metadata. It is
 * unbreakable, accepts redstone from any side, sits in the mod's creative tab and gets a
 * TileEntityStop per placement.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public class BlockStop extends BlockContainer
{

    /**
     * Indexed by metadata; filled on the client when icons are registered.
     */
    @SideOnly(Side.CLIENT)
    IIcon[] icons;

    public BlockStop()
    {
        super(Material.field_151576_e);
        func_149722_s(); // calls setUnbreakable
        func_149752_b(6000000.0F); // setResistance
        func_149672_a(Block.field_149769_e);
        func_149647_a(PaxTimerMod.modTab);
        func_149658_d("paxtimer:stopBlockOnce");

    }

    @Override
    public String func_149739_a()
    {
        return super.func_149739_a();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tab, List subItems)
    {
        // Adds stacks with damage 0 and 1, one per variant, matching the two icons and the two
        // names in StopItemBlock.
        for (int ix = 0; ix < 2; ++ix)
        {
            subItems.add(new ItemStack(this, 1, ix));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        // Index 0 holds the Once texture and 1 the Repeated texture, the same order as the
        // metadata values.
        icons = new IIcon[2];
        icons[0] = iconRegister.func_94245_a("paxtimer:stopBlockOnce");
        icons[1] = iconRegister.func_94245_a("paxtimer:stopBlockRepeated");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Metadata 0 picks the Once icon; 1 and anything higher clamp to Repeated, for example
        // meta 2 gives icons[1].
        return icons[Math.min(1, meta)];
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
    {
        return true;
    }

    @Override
    public int func_149692_a(int meta)
    {
        return meta;
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // Uses the placed block's metadata so a picked Repeated block gives a stack with damage 1.
        int meta = world.func_72805_g(x, y, z);
        return new ItemStack(this, 1, meta);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityStop();
    }
}
