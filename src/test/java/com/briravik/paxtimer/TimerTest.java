/*
 * Checks the timer outside the blocks: config reading and registration, saving and reloading with
 * the world, the status block's computer peripheral, HUD drawing, the login packet and the
 * per-player NBT helper. Each test runs in ModTest's fresh world, with the config that ModTest
 * wrote.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.*;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.blocks.StopItemBlock;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.PlayerNBTHandler;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.network.TimerPacket;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import dan200.computercraft.api.peripheral.IPeripheral;

import host.Example;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

public class TimerTest extends ModTest
{
    @Test
    public void preInitReadsTheConfigAndRegistersTheMod() throws Exception
    {
        assertEquals(7, Configs.mapVersion);
        assertEquals(new File(dir, "scores.txt").toString(), Configs.filename);
        // The written config had no webServer line, so loading and saving it added the default
        // placeholder.
        assertTrue(Files.readAllLines(new File(dir, "config/paxtimer.cfg").toPath()).contains("webServer=placeholder"));

        String[] ids = { "startBlock", "stopBlock", "statusBlock", "resetBlock" };
        for (int x = 0; x < ids.length; x++)
        {
            // Each tile must write the registered block name, prefixed with "paxtimer:", as its
            // id.
            place(x, GameRegistry.findBlock("paxtimer", ids[x]), 0);
            NBTTagCompound nbt = new NBTTagCompound();
            world.func_147438_o(x, 0, 0).func_145841_b(nbt);
            assertEquals("paxtimer:" + ids[x], nbt.func_74779_i("id"));
        }
        assertTrue(Item.func_150898_a(ModBlocks.blockStop) instanceof StopItemBlock);
        assertSame(Item.func_150898_a(ModBlocks.blockStart), PaxTimerMod.modTab.func_78016_d());

        // The timer listens on Forge's bus.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
        assertTrue(data().func_76188_b());
    }

    @Test
    public void timerIsSavedWithTheWorldAndLoadedAtTheNextStart() throws Exception
    {
        place(0, ModBlocks.blockStart, 0);
        lever(0, true);
        world.save();
        // A change that a client packet makes is not marked dirty: the save at ServerStopping writes it.
        PaxTimerMod.netHandler.sendToAll(new TimerPacket(1, 9));
        Example.post(mod, new FMLServerStoppingEvent());
        world.save();

        // A new World over the same folder reads the saved data back: ticks 1 from the start and
        // finishTicks 9 from the packet, hence FINISHED.
        DimensionManager.setWorld(0, new World(folder));
        Example.post(mod, new FMLServerStartedEvent());
        assertEquals(Status.FINISHED, PaxTimerMod.timer.getStatus());
        assertEquals(1, data().ticks);
        assertEquals(9, data().finishTicks);
    }

    @Test
    public void peripheralAnswersStatusTimeAndTicks() throws Exception
    {
        place(5, ModBlocks.blockStatus, 0);
        IPeripheral computer = (IPeripheral) world.func_147438_o(5, 0, 0);
        assertEquals("TimerStatus", computer.getType());
        assertEquals("NOT_STARTED", Example.call(computer, "getStatus")[0]);

        // Started takes priority over a recorded finish, which freezes the count.
        data().started = true;
        data().ticks = 10;
        data().finishTicks = 1244;
        assertEquals("STARTED", Example.call(computer, "getStatus")[0]);
        // The time shown is finishTicks 1244 minus ticks 10, which is 1234 ticks. At 0.05 s a tick
        // that is 61.70 s, shown as 01:01.70.
        assertEquals("01:01.70", Example.call(computer, "getTime")[0]);
        assertEquals(1234.0, Example.call(computer, "getTicks")[0]);
        // Method index 3 with no arguments answers null rather than throwing.
        assertNull(computer.callMethod(null, null, 3, new Object[0]));
    }

    @Test
    public void hudDrawsTheTimeOnlyOnTheHotbarPassOnceStarted()
    {
        final List<String> drawn = new ArrayList<String>();
        // Swaps in a font renderer that records each string and its position instead of drawing.
        Minecraft.func_71410_x().field_71466_p = new FontRenderer()
        {
            @Override
            public int func_78276_b(String text, int x, int y, int colour)
            {
                drawn.add(text + " at " + x + "," + y);
                return 0;
            }
        };
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HOTBAR));
        // Nothing is drawn before a start, even on the hotbar pass.
        assertEquals(0, drawn.size());

        place(0, ModBlocks.blockStart, 0);
        lever(0, true);
        // The start is at tick 1 and this extra tick makes tick 2, so one tick has passed, shown
        // as 00:00.05.
        world.tick();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        assertEquals(0, drawn.size());
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HOTBAR));
        // The time is drawn once, at 10,10, only on the HOTBAR pass; the ALL pass above drew
        // nothing.
        assertEquals("[00:00.05 at 10,10]", drawn.toString());
    }

    @Test
    public void loginSendsTheTimerAndTheClientReadsMinusOneAsUnset()
    {
        // Login sends the current timer to that player. A running timer has no end yet, so endTick
        // is -1.
        data().ticks = 40;
        data().started = true;
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, packets.size());
        assertEquals(40, packets.get(0).startTick);
        assertEquals(-1, packets.get(0).endTick);
        assertTrue(data().started);

        // A packet with start -1 keeps ticks at 40 and sets the finish to 90, which stops the run
        // in the shared data.
        PaxTimerMod.netHandler.sendTo(new TimerPacket(-1, 90), player);
        assertFalse(data().started);
        assertEquals(40, data().ticks);
        assertEquals(90, data().finishTicks);
    }

    @Test
    public void playerNbtKeepsLongsUnderThePersistedCompound()
    {
        // A key that was never set reads as 0. Values live in a paxtimer compound inside
        // PlayerPersisted in the player's entity data.
        assertEquals(0, PlayerNBTHandler.getLong(player, "best"));
        PlayerNBTHandler.setLong(player, "best", 1234);
        assertEquals(1234, PlayerNBTHandler.getLong(player, "best"));
        assertEquals(1234, player.getEntityData().func_74775_l("PlayerPersisted").func_74775_l("paxtimer").func_74763_f("best"));
    }
}
