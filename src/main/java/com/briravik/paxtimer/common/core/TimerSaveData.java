/*
 * Holds the timer state saved with the world: whether a run is started, its start tick and its
 * finish tick. The read and write methods use matching NBT keys, and a missing key reads as false
 * or 0, which the timer treats as not started.
 */
package com.briravik.paxtimer.common.core;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class TimerSaveData extends WorldSavedData {

    public boolean started = false;
    public long ticks = 0;
    public long finishTicks = 0;

    public TimerSaveData(String name) {
        super(name);
    }

    @Override
    public void func_76184_a(NBTTagCompound nbttagcompound) {
        started = nbttagcompound.func_74767_n("started");
        ticks = nbttagcompound.func_74763_f("ticks");
        finishTicks = nbttagcompound.func_74763_f("finishTicks");
    }

    @Override
    public void func_76187_b(NBTTagCompound nbttagcompound) {
        nbttagcompound.func_74757_a("started", started);
        nbttagcompound.func_74772_a("ticks", ticks);
        nbttagcompound.func_74772_a("finishTicks", finishTicks);
    }
}
