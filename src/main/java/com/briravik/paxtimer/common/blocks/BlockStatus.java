/*
 * Status block whose redstone output mirrors the shared timer: while PaxTimerMod.timer reports
 * STARTED or FINISHED both power queries return 1, otherwise 0. It is unbreakable, uses the mod's
 * creative tab and holds a TileEntityStatus.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;
import com.briravik.paxtimer.common.core.Status;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public class BlockStatus extends BlockContainer
{

    protected BlockStatus()
    {
        super(Material.field_151576_e);
        func_149722_s(); // calls setUnbreakable
        func_149752_b(6000000.0F); // setResistance
        func_149672_a(Block.field_149769_e);
        func_149647_a(PaxTimerMod.modTab);
        func_149658_d("paxtimer:statusBlock");

    }


    @Override
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
    {
        // Reads the global timer, so it depends on PreInit having created PaxTimerMod.timer; the
        // answer is the same for every position and side.
        Status status = PaxTimerMod.timer.getStatus();
        if (status == Status.STARTED || status == Status.FINISHED)
            return 1;
        return 0;
    }

    @Override
    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side)
    {
        // Same rule as the method above, so both power queries always agree.
        Status status = PaxTimerMod.timer.getStatus();
        if (status == Status.STARTED || status == Status.FINISHED)
            return 1;
        return 0;
    }

    @Override
    public boolean func_149744_f()
    {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityStatus();
    }
}
