/*
 * Turns bundled cable and redstone input on a stop block into recorded results for the shared
 * timer, on the server only. Each update builds a 16-bit mask from the bundled inputs on all six
 * sides and checks plain redstone power. When either differs from the stored oldScore or powered,
 * it appends the score and current timer to the configured file and may post them on a new thread.
 * A final block (metadata 0) also stamps the finish tick, once per run. powered and oldScore go to
 * NBT and the description packet, so a reload does not look like a change.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.core.Timer;
import com.briravik.paxtimer.common.network.TimerPacket;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import mrtjp.projectred.api.IBundledTile;
import mrtjp.projectred.api.ProjectRedAPI;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityStop extends TileEntity implements IBundledTile
{
    private boolean isOnce = true;
    private boolean powered = false;

    private long oldScore = 0;

    @Override
    public void func_145845_h()
    {
        if (this.field_145850_b.field_72995_K)
        {
            return;
        }

        PaxTimerMod.timer.getStatus();

        this.isOnce = (this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) == 0);

        super.func_145845_h();

        // Sums each channel across all sides; a channel counts as on when its sum is non-zero.
        byte[] redinputs = new byte[16];

        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
        {
            byte[] input = ProjectRedAPI.transmissionAPI.getBundledInput(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, dir.ordinal());

            if (input != null)
            {
                for (int i = 0; i < 16; i++)
                {
                    redinputs[i] += input[i];
                }
            }

        }

        // Bit i is set for each non-zero channel i; for example, input only on channels 0 and 3
        // gives 1 + 8 = 9.
        int score = 0;

        for (int i = 0; i < 16; i++)
        {
            if (redinputs[i] != 0)
            {
                score |= (1 << i);
            }
        }

        boolean newPowered = this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e);

        // State machine to keep track of if we are just receiving a signal
        // or the signal has changed and we need to do something
        if ((score != oldScore) || (newPowered != this.powered))
        {
            this.powered = newPowered;

            // Only a rising power edge or a mask change is recorded; power falling with an
            // unchanged mask only updates powered. For example, releasing a button on a block with
            // mask 9 leaves 9 equal to oldScore, so nothing is logged.
            if (this.powered || (score != oldScore))
            {
                // The raw mask is stored before the override below, so later comparisons use the
                // mask and never Integer.MAX_VALUE.
                this.oldScore = score;

                // A direct redstone signal on a final stop block records the maximum score
                if (this.powered && this.isOnce)
                {
                    // Above any possible channel mask.
                    score = Integer.MAX_VALUE;
                }

                // Elapsed ticks are read before baseTime is reset to the wall clock and before the
                // finish tick is stamped below.
                long time = PaxTimerMod.timer.calcTicks();

                Timer.baseTime = System.currentTimeMillis();

                try
                {
                    PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(Configs.filename, true)));

                    // The line holds the timer's string form and whether this block is final. An
                    // IO failure is only logged; the result is still posted and the finish still
                    // stamped.
                    out.println(String.format("Score: %d Time: %s Final: %s", score, PaxTimerMod.timer, this.isOnce));
                    out.close();
                }
                catch (IOException e)
                {
                    PaxTimerMod.logger.error("Could not write score to " + Configs.filename + ": " + e);
                }
                if (!Configs.webServer.equalsIgnoreCase("placeholder"))
                {
                    Thread t = new Thread(new ResultSend(score, time, 5, this.field_145850_b));

                    t.start();
                }

                // Only the first final stop of a run stamps finishTicks; later triggers still log
                // a line but leave the finish time and started flag unchanged.
                if ((this.isOnce) && (PaxTimerMod.timer.data.finishTicks == 0))
                {
                    PaxTimerMod.timer.data.finishTicks = this.field_145850_b.func_82737_E();
                    PaxTimerMod.timer.data.started = false;
                    PaxTimerMod.netHandler.sendToAll(new TimerPacket(PaxTimerMod.timer.data.ticks, PaxTimerMod.timer.data.finishTicks));
                    PaxTimerMod.timer.data.func_76186_a(true);
                }

            }

        }

    }

    public S35PacketUpdateTileEntity getDescriptionPacket()
    {
        NBTTagCompound nbttagcompound = new NBTTagCompound();
        writeCustomNBT(nbttagcompound);

        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, -999, nbttagcompound);
    }

    @Override
    public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet)
    {
        super.onDataPacket(manager, packet);
        readCustomNBT(packet.func_148857_g());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        readCustomNBT(nbt);
    }

    private void readCustomNBT(NBTTagCompound nbt)
    {
        this.powered = nbt.func_74767_n("powered");
        this.oldScore = nbt.func_74763_f("score");
    }

    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        writeCustomNBT(nbt);
    }

    private void writeCustomNBT(NBTTagCompound nbt)
    {
        nbt.func_74757_a("powered", this.powered);
        nbt.func_74772_a("score", this.oldScore);
    }

    @Override
    public boolean canConnectBundled(int side)
    {
        // Can we connect bundled cables to this, used to connect cables nicely, return true if you have rednet ports
        return true;
    }

    @Override
    public byte[] getBundledSignal(int side)
    {
        // Emits no bundled signal; the block only reads bundled input.
        return null;
    }

    public Packet func_145844_m()
    {
        return getDescriptionPacket();
    }

}
