package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.core.Timer;
import com.briravik.paxtimer.common.network.TimerPacket;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Resets the shared timer on a rising edge of its redstone input. A falling edge only updates the
 * stored state and does nothing else.
 */
public class TileEntityReset extends TileEntity
{
    private boolean powered = false;

    public void func_145845_h()
    {
        if (this.field_145850_b.field_72995_K)
        {
            return;
        }

        PaxTimerMod.timer.getStatus();

        super.func_145845_h();

        boolean newPowered = this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e);

        // State machine to keep track of if we are just receiving a signal
        // or the signal has changed and we need to do something
        if (newPowered == this.powered)
        {
            return;
        }

        this.powered = newPowered;

        // The timer fields are cleared before the packet is built, so clients receive zeros for
        // both values.
        if (this.powered)
        {
            PaxTimerMod.timer.data.finishTicks = 0;
            PaxTimerMod.timer.data.ticks = 0;
            Timer.baseTime = 0;
            PaxTimerMod.timer.data.started = false;
            PaxTimerMod.netHandler.sendToAll(new TimerPacket(PaxTimerMod.timer.data.ticks, PaxTimerMod.timer.data.finishTicks));

            PaxTimerMod.timer.data.func_76186_a(true);            
            if (!Configs.webServer.equalsIgnoreCase("placeholder"))
            {
                Thread t = new Thread(new ResultSend(-1, 0, 5, this.field_145850_b));
                t.start();
            }            
        }

    }

    /**
     * powered is saved and loaded so that a signal held across a reload does not count as a new edge.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.powered = nbt.func_74767_n("powered");
    }

    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74757_a("powered", this.powered);
    }
}
