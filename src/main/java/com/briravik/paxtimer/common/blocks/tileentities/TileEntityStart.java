/*
 * Watches the redstone input of a start block on the server and, on a rising edge, starts the
 * shared timer. It stamps the world's total time as the start tick, marks the timer data dirty and
 * broadcasts a TimerPacket. Unless the web server setting is "placeholder", it also posts a result
 * on a new thread. The edge flag is saved to NBT and sent in the description packet, so a signal
 * held across a reload does not fire again.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.network.TimerPacket;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStart extends TileEntity implements IBundledTile
{
    /**
     * True when block metadata is 0, and recomputed on every update rather than loaded from NBT.
     */
    private boolean isOnce = true;

    /**
     * Set on a rising edge and cleared only when power drops, so a held signal starts the timer
     * once.
     */
    private boolean edge = false;

    @Override
    public void func_145845_h()
    {
        if (this.field_145850_b.field_72995_K)
        {
            return;
        }

        this.isOnce = (this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) == 0);

        super.func_145845_h();

        // A metadata-0 block ignores power while the timer is started; with other metadata, a new
        // rising edge mid-run restamps the start tick.
        if (this.isOnce && PaxTimerMod.timer.data.started)
        {
            return;
        }

        // A finished run blocks any restart until finishTicks is set back to 0, as the reset block
        // does.
        if (PaxTimerMod.timer.data.finishTicks != 0)
        {
            return;
        }

        boolean powered = this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e);

        if (powered && !this.edge)
        {
            // Log the edge so it cant be triggered more than once
            this.edge = true;

            PaxTimerMod.timer.data.ticks = this.field_145850_b.func_82737_E();
            PaxTimerMod.timer.data.started = true;
            
            PaxTimerMod.timer.data.func_76186_a(true);
            PaxTimerMod.netHandler.sendToAll(new TimerPacket(PaxTimerMod.timer.data.ticks, -1));
            if (!Configs.webServer.equalsIgnoreCase("placeholder"))
            {
                Thread t = new Thread(new ResultSend(0, 0, 5, this.field_145850_b));

                t.start();
            }            
        }

        // The falling edge rearms the block for the next pulse.
        if (!powered && this.edge)
        {
            this.edge = false;
            System.out.println("Turn off");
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
        this.edge = nbt.func_74767_n("edge");
    }

    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        writeCustomNBT(nbt);
    }

    private void writeCustomNBT(NBTTagCompound nbt)
    {
        nbt.func_74757_a("edge", this.edge);
    }

    @Override
    public boolean canConnectBundled(int side)
    {
        return true;
    }

    @Override
    public byte[] getBundledSignal(int side)
    {
        // Emits no bundled signal; the block only accepts cable connections.
        return null;
    }

    public Packet func_145844_m()
    {
        return getDescriptionPacket();
    }
}
