/*
 * Unbreakable, blast-resistant stone block that accepts redstone from every side, appears in the
 * mod's creative tab and carries a TileEntityReset wherever it is placed.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityReset;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public class BlockReset extends BlockContainer
{

    protected BlockReset()
    {
        super(Material.field_151576_e);
        func_149722_s(); // calls setUnbreakable
        func_149752_b(6000000.0F); // setResistance
        func_149672_a(Block.field_149769_e);
        func_149647_a(PaxTimerMod.modTab);
        func_149658_d("paxtimer:resetBlock");

    }





    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
    {
        // Returning true regardless of side lets redstone attach from any direction.
        return true;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        // A fresh TileEntityReset is made on each call, so every placed block has its own
        // instance.
        return new TileEntityReset();
    }
}
