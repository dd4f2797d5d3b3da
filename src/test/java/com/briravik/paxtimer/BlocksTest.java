/*
 * Drives the start, stop, status and reset blocks in a test world by placing them along x and
 * flipping levers, then checks the shared timer data, the client packets, the score file, and the
 * blocks' items and saved state. Each lever call and each bare world.tick advances one tick. The
 * asserted counts show that a start stores the tick it fired on, so every number below can be
 * traced by counting ticks.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.*;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityReset;
import com.briravik.paxtimer.common.blocks.tileentities.TileEntityStatus;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.Status;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class BlocksTest extends ModTest
{
    @Test
    public void startBlockStartsOnARisingEdgeAndBroadcasts()
    {
        place(0, ModBlocks.blockStart, 0);
        world.tick();
        assertEquals(Status.NOT_STARTED, PaxTimerMod.timer.getStatus());
        lever(0, true);
        assertEquals(Status.STARTED, PaxTimerMod.timer.getStatus());
        // Tick 1 passed at the bare world.tick and tick 2 at the lever, so the run starts at 2;
        // endTick -1 marks a finish not yet set.
        assertEquals(2, data().ticks);
        assertEquals(1, packets.size());
        assertEquals(2, packets.get(0).startTick);
        assertEquals(-1, packets.get(0).endTick);
    }

    @Test
    public void startRulesOnceRepeatedHeldAndFinished()
    {
        place(0, ModBlocks.blockStart, 0);
        place(1, ModBlocks.blockStart, 1);
        lever(0, true);
        lever(0, false);
        lever(0, true);
        // Meta 0 is the Once variant: ticks 1, 2 and 3 give on, off and on, and the second rising
        // edge leaves the start at 1.
        assertEquals("a Once start keeps a running timer", 1, data().ticks);

        lever(1, true);
        lever(1, true);
        // The Repeated block starts at tick 4, and the still-on lever at tick 5 is no new edge.
        assertEquals("a held signal starts once", 4, data().ticks);
        lever(1, false);
        lever(1, true);
        // Off at tick 6 and on at tick 7, so the restart is at 7.
        assertEquals("a Repeated start restarts from the current tick", 7, data().ticks);

        // Fakes a finished run, with finishTicks 8 and not started; the new edge at tick 9 must
        // leave it finished rather than restart it.
        data().started = false;
        data().finishTicks = 8;
        lever(1, false);
        lever(1, true);
        assertEquals(Status.FINISHED, PaxTimerMod.timer.getStatus());
    }

    @Test
    public void stopBlockRecordsTheBundledMaskAndTheFinalStopFinishes() throws Exception
    {
        place(0, ModBlocks.blockStart, 0);
        place(4, ModBlocks.blockStop, 1);
        place(5, ModBlocks.blockStatus, 0);
        place(8, ModBlocks.blockStop, 0);
        world.tick();
        lever(0, true);
        lever(8, true);
        assertEquals(Status.FINISHED, PaxTimerMod.timer.getStatus());
        assertEquals(3, data().finishTicks);
        // The expected scores match the status block's channel masks, 1 for channel 0 and 2 for
        // channel 1, and the final line carries Integer.MAX_VALUE. Its time is tick 3 minus start
        // tick 2, one tick, shown as 00:00.05.
        assertEquals(Arrays.asList("Score: 1 Time: 00:00.05 Final: false", "Score: 2 Time: 00:00.00 Final: false",
                "Score: 2147483647 Time: 00:00.05 Final: true"), Files.readAllLines(Paths.get(Configs.filename)));
        // The finish sends a second packet that carries both the start tick and the end tick.
        assertEquals(2, packets.get(1).startTick);
        assertEquals(3, packets.get(1).endTick);
    }

    @Test
    public void stopRulesFirstFinalStopOnlyAndNoRecordOnPowerOff() throws Exception
    {
        place(8, ModBlocks.blockStop, 0);
        place(9, ModBlocks.blockStop, 0);
        lever(8, true);
        lever(8, false);
        lever(9, true);
        // The first stop finishes at tick 1. The power-off at tick 2 writes no line, and the
        // second stop at tick 3 writes one but leaves finishTicks at 1, hence two lines.
        assertEquals(1, data().finishTicks);
        assertEquals(2, Files.readAllLines(Paths.get(Configs.filename)).size());
    }

    @Test
    public void resetBlockResetsOnARisingEdge()
    {
        place(0, ModBlocks.blockStart, 1);
        place(8, ModBlocks.blockStop, 0);
        place(12, ModBlocks.blockReset, 0);
        lever(0, true);
        lever(8, true);
        lever(12, true);
        // Ticks 1 to 3 start, finish and reset, and the reset zeroes both counts.
        assertEquals(Status.NOT_STARTED, PaxTimerMod.timer.getStatus());
        assertEquals(0, data().ticks);
        assertEquals(0, data().finishTicks);

        lever(0, false);
        lever(0, true);
        lever(12, true);
        // The reset lever has stayed on since tick 3, so setting it on again at tick 6, after the
        // restart at 5, is no new edge.
        assertEquals("a held reset signal resets once", Status.STARTED, PaxTimerMod.timer.getStatus());

        // A new reset tile loaded from the placed one's written NBT and run once must also treat
        // the held lever as already seen.
        TileEntity reloaded = new TileEntityReset();
        reloaded.func_145839_a(written(world.func_147438_o(12, 0, 0)));
        reloaded.field_145850_b = world;
        reloaded.field_145851_c = 12;
        reloaded.func_145845_h();
        assertEquals("nor does it once the block is reloaded", Status.STARTED, PaxTimerMod.timer.getStatus());
    }

    @Test
    public void statusBlockPowersAndLightsChannelsByStatus()
    {
        place(5, ModBlocks.blockStatus, 0);
        TileEntityStatus status = (TileEntityStatus) world.func_147438_o(5, 0, 0);
        byte[] channels = new byte[16];
        // As a byte, -1 is 0xFF. Exactly one of channels 0, 1 and 2 is set, for not started,
        // started and finished, and the block at x 4 is powered only in the last two.
        channels[0] = -1;
        assertFalse(world.func_72864_z(4, 0, 0));
        assertArrayEquals(channels, status.getBundledSignal(0));

        data().started = true;
        channels[0] = 0;
        channels[1] = -1;
        assertTrue(world.func_72864_z(4, 0, 0));
        assertArrayEquals(channels, status.getBundledSignal(0));

        data().started = false;
        data().finishTicks = 5;
        channels[1] = 0;
        channels[2] = -1;
        assertTrue(world.func_72864_z(4, 0, 0));
        assertArrayEquals(channels, status.getBundledSignal(0));
    }

    @Test
    public void itemBlocksNameEachVariantAndKeepIt() throws Exception
    {
        Item start = Item.func_150898_a(ModBlocks.blockStart);
        Item stop = Item.func_150898_a(ModBlocks.blockStop);
        // Every unlocalized name checked below must have a matching ".name=" entry in the lang
        // file on the test classpath.
        String lang = new String(Files.readAllBytes(Paths.get(getClass().getResource("/assets/paxtimer/lang/en_US.lang").toURI())), "UTF-8");
        List<String> names = new ArrayList<String>();
        for (ItemStack stack : new ItemStack[] { new ItemStack(ModBlocks.blockStart, 1, 0), new ItemStack(ModBlocks.blockStart, 1, 1),
                new ItemStack(ModBlocks.blockStop, 1, 0), new ItemStack(ModBlocks.blockStop, 1, 1), new ItemStack(ModBlocks.blockStatus, 1, 0),
                new ItemStack(ModBlocks.blockReset, 1, 0) })
        {
            names.add(stack.func_77973_b().func_77667_c(stack));
            assertTrue(lang.contains(stack.func_77973_b().func_77667_c(stack) + ".name="));
        }
        // Meta 0 of the start block and meta 1 of the stop block name the Once and Repeated
        // variants.
        assertEquals("tile.paxtimer:startBlockOnce", names.get(0));
        assertEquals("tile.paxtimer:stopBlockRepeated", names.get(3));
        assertEquals(1, stop.func_77647_b(1));
        assertTrue(lang.contains("itemGroup.paxtimer="));

        List<ItemStack> subItems = new ArrayList<ItemStack>();
        ModBlocks.blockStop.func_149666_a(stop, PaxTimerMod.modTab, subItems);
        assertEquals(2, subItems.size());
        assertEquals(1, subItems.get(1).func_77960_j());
        assertSame(start, PaxTimerMod.modTab.func_151244_d().func_77973_b());

        // A start block placed with meta 1 must come back as meta 1 when picked, so the variant is
        // not reset to 0.
        place(0, ModBlocks.blockStart, 1);
        assertEquals(1, ModBlocks.blockStart.getPickBlock(null, world, 0, 0, 0).func_77960_j());
        assertEquals(1, ModBlocks.blockStop.func_149692_a(1));
    }

    @Test
    public void tileEntitiesKeepTheirStateThroughNbtAndDescriptionPackets() throws Exception
    {
        place(0, ModBlocks.blockStart, 1);
        place(4, ModBlocks.blockStop, 1);
        place(5, ModBlocks.blockStatus, 0);
        lever(0, true);
        lever(4, true);
        for (TileEntity tile : new TileEntity[] { world.func_147438_o(0, 0, 0), world.func_147438_o(4, 0, 0), world.func_147438_o(5, 0, 0) })
        {
            NBTTagCompound saved = written(tile);
            // Each tile class needs a public no-argument constructor. onDataPacket gets a null
            // first argument, so it may use only the packet.
            TileEntity loaded = tile.getClass().newInstance();
            loaded.func_145839_a(saved);
            TileEntity synced = tile.getClass().newInstance();
            synced.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
            for (TileEntity copy : new TileEntity[] { loaded, synced })
            {
                assertEquals(saved.func_74767_n("edge"), written(copy).func_74767_n("edge"));
                assertEquals(saved.func_74767_n("powered"), written(copy).func_74767_n("powered"));
                assertEquals(saved.func_74763_f("score"), written(copy).func_74763_f("score"));
                assertEquals(saved.func_74779_i("oldStatus"), written(copy).func_74779_i("oldStatus"));
            }
        }
    }

    /**
     * Writes the tile into a fresh compound, so that copies can be compared key by key.
     */
    private static NBTTagCompound written(TileEntity tile)
    {
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        return nbt;
    }
}
