/*
 * Holds the four timer blocks as static fields and sets them up in three steps that PaxTimerMod
 * calls in order: create the instances, register them with the game registry, then register their
 * tile entity classes. InitBlocks must come first, because registration passes the static fields
 * and would otherwise pass null.
 */
package com.briravik.paxtimer.common.blocks;

import com.briravik.paxtimer.common.blocks.tileentities.TileEntityReset;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStart;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStop;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public class ModBlocks
{
    public static Block blockStart;
    public static Block blockStop;
    public static Block blockStatus;
    public static Block blockReset;

    public static void InitBlocks()
    {

        blockStart = new BlockStart().func_149663_c("paxtimer:startBlock");
        blockStop = new BlockStop().func_149663_c("paxtimer:stopBlock");
        blockStatus = new BlockStatus().func_149663_c("paxtimer:statusBlock");
        blockReset = new BlockReset().func_149663_c("paxtimer:resetBlock");

    }

    public static void RegisterBlocks()
    {
        // Start and stop use their own ItemBlock classes so their Once and Repeated metadata
        // variants get separate item names; status and reset have one form and take the default
        // item.
        GameRegistry.registerBlock(blockStart, StartItemBlock.class, "startBlock");
        GameRegistry.registerBlock(blockStop, StopItemBlock.class,"stopBlock");
        GameRegistry.registerBlock(blockStatus, "statusBlock");
        GameRegistry.registerBlock(blockReset, "resetBlock");
    }

    public static void RegisterTileEntities()
    {
        GameRegistry.registerTileEntity(TileEntityStart.class, "paxtimer:startBlock");
        GameRegistry.registerTileEntity(TileEntityStop.class,"paxtimer:stopBlock");
        GameRegistry.registerTileEntity(TileEntityStatus.class,"paxtimer:statusBlock");
        GameRegistry.registerTileEntity(TileEntityReset.class, "paxtimer:resetBlock");
    }
}
