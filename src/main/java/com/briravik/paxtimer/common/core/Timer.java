/*
 * Tracks a run's start and finish in world ticks, kept in a TimerSaveData stored in the world's
 * map storage under timerData. Load fetches or creates that data, getStatus derives the phase from
 * started and finishTicks, and calcTicks gives the elapsed ticks, which getDisplayString formats.
 * On the client the elapsed time is drawn after the hotbar overlay, and a world save marks the
 * data dirty so that it is written.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.opengl.GL11;

public class Timer {

    public static long baseTime = 0;

    public TimerSaveData data;
    
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void drawTimer(RenderGameOverlayEvent.Post event)
    {
        // The post event fires once for each overlay element, so drawing only for HOTBAR draws the
        // text once per frame.
        if (event.type == RenderGameOverlayEvent.ElementType.HOTBAR) {
            if (data == null) {
                Load();
            }
            if (data != null)
            {
                if (data.started || data.finishTicks != 0)
                {
                    GL11.glPushMatrix();
                    
                    Minecraft.func_71410_x().field_71466_p.func_78276_b(this.toString(), 10, 10, 0xffffff);
                    
                    GL11.glPopMatrix();
                }
            } 
        }
    }

    @SubscribeEvent
    public void WorldSave(WorldEvent.Save event)
    {
        Save();
    }

    public Status getStatus() {
        // Load always leaves data set, so the checks below can read its fields directly.
        if (data == null) {
            Load();
        }

        if (!data.started && data.finishTicks == 0)
        {
            return Status.NOT_STARTED;
        }
        else if (data.started) {
            return Status.STARTED;
        } else {
            return Status.FINISHED;
        }
    }

    public void Load() {
        World world = PaxTimerMod.proxy.getWorld();
        if (world == null) {
            world = DimensionManager.getWorld(0);
        }
        data = (TimerSaveData) world.func_72943_a(TimerSaveData.class, "timerData");
        if (data == null)
        {
            data = new TimerSaveData("timerData");
        }
        // Registering the data makes sure a newly created instance is tracked, so the world writes
        // it when it is marked dirty.
        world.func_72823_a("timerData", data);
        
    }

    public void Save() {
        // The world writes the data that is marked dirty. After ServerStopping it is null.
        if (data != null) {
            data.func_76186_a(true);
        }
    }

    public long calcTicks() {
        if (data.finishTicks != 0) {
            // After a finish the result is fixed at finish minus start; until then it grows with
            // the current world time.
            return data.finishTicks - data.ticks;
        } else {
            World world = PaxTimerMod.proxy.getWorld();
            if (world == null) {
                world = DimensionManager.getWorld(0);
            }
            return world.func_82737_E() - data.ticks;
        }
    }

    public String toString() {
        return getDisplayString(calcTicks());
    }

    public static String getDisplayString(long time) {
        // The format assumes 20 ticks per second, and each tick is 5 hundredths. For example, 1234
        // ticks gives a remainder of 14, then 61 seconds, which is 1 second and 1 minute, so the
        // display is "01:01.70".
        int ms = (int)(time % 20);
        int sec = (int)((time /= 20) % 60);
        return String.format("%02d:%02d.%02d", (time /= 60), sec, ms * 5);
    }
}
