/*
 * Exposes the shared timer's status in three ways: as neighbour block updates when the status
 * changes, as a bundled cable output and as a ComputerCraft peripheral. Each update polls the
 * timer and compares the result with oldStatus. On a change, it stores the new status and notifies
 * neighbours so they re-read the bundled output. oldStatus is written to NBT by name and also sent
 * in the description packet.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Status;
import com.briravik.paxtimer.common.core.Timer;

import dan200.computercraft.api.lua.ILuaContext;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import mrtjp.projectred.api.IBundledTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStatus extends TileEntity implements IBundledTile, IPeripheral
{
    /**
     * Last status seen; starting at NOT_STARTED means the first poll that returns anything else
     * triggers a neighbour update.
     */
    Status oldStatus = Status.NOT_STARTED;

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        readCustomNBT(nbt);
    }

    private void readCustomNBT(NBTTagCompound nbtTagCompound)
    {
        // Parsed with Status.valueOf, so the stored string must be an exact constant name, as
        // written by writeCustomNBT.
        this.oldStatus = Status.valueOf(nbtTagCompound.func_74779_i("oldStatus"));
    }

    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        writeCustomNBT(nbt);
    }

    private void writeCustomNBT(NBTTagCompound nbtTagCompound)
    {
        nbtTagCompound.func_74778_a("oldStatus", this.oldStatus.toString());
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
    public boolean canConnectBundled(int side)
    {
        // Can we connect bundled cables to this, used to connect cables nicely, return true if you have rednet ports
        return true;
    }

    public void func_145845_h()
    {
        super.func_145845_h();

        Status status = PaxTimerMod.timer.getStatus();

        // Neighbours are notified only on a transition, not on every update.
        if (status != this.oldStatus)
        {
            this.oldStatus = status;
            this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, ModBlocks.blockStatus);
        }

    }

    /**
     * Uses one channel per status: 0 for NOT_STARTED, 1 for STARTED and 2 for FINISHED. The active
     * channel gets 255 (stored as byte -1) and every other channel, including 3 to 15, stays 0.
     * Every side returns the same array; a running timer, for example, gives 0, 255, 0 on channels
     * 0 to 2.
     */
    public byte[] getBundledSignal(int side)
    {
        Status status = PaxTimerMod.timer.getStatus();

        byte[] retVals = new byte[16];
        retVals[0] = (byte) ((status == Status.NOT_STARTED) ? 255 : 0);
        retVals[1] = (byte) ((status == Status.STARTED) ? 255 : 0);
        retVals[2] = (byte) ((status == Status.FINISHED) ? 255 : 0);

        return retVals;
    }

    public String getType()
    {
        // The type of block known to computercraft, could be used to test for methods that are used
        return "TimerStatus";
    }

    public String[] getMethodNames()
    {
        // The methods that can be called with this peripheral
        return new String[] { "getStatus", "getTime", "getTicks" };
    }

    /**
     * method is the index into getMethodNames, so the case order must match that array. 0 returns
     * the status name, 1 the formatted time and 2 the tick count as a Double, because Lua numbers
     * are doubles. Any other index returns null.
     */
    public Object[] callMethod(IComputerAccess computer, ILuaContext context, int method, Object[] arguments) throws Exception
    {
        switch (method)
        {
            case 0:
                return new String[] { PaxTimerMod.timer.getStatus().toString() };
            case 1:
                return new String[] { Timer.getDisplayString(PaxTimerMod.timer.calcTicks()) };
            case 2:
                return new Double[] { (double) PaxTimerMod.timer.calcTicks() };

        }

        return null;
    }

    public void attach(IComputerAccess computer)
    {

    }

    public void detach(IComputerAccess computer)
    {

    }

    public boolean equals(IPeripheral other)
    {
        return this.hashCode() == other.hashCode();
    }

    public Packet func_145844_m()
    {
        return getDescriptionPacket();
    }

}
