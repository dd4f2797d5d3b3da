// Stand-in for Minecraft's TileEntity, with Forge's onDataPacket: the world, the position and the id map.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {

    private static final Map<Class<?>, String> ids = new HashMap<Class<?>, String>();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class<? extends TileEntity> type, String id) {
        ids.put(type, id);
    }

    public void func_145845_h() {
    }

    public void func_145839_a(NBTTagCompound nbt) {
    }

    /**
     * Only the id is written; Minecraft also writes x, y, z and throws for an unregistered class.
     */
    public void func_145841_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", ids.get(getClass()));
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet) {
    }
}
