// Stand-in for a Minecraft world: blocks with metadata, tile entities, levers, ticks, players and saved data.
// setBlock, setLever, tick and save are the host's own operations, used by the example and the tests.
package net.minecraft.world;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.world.WorldEvent;

public class World implements IBlockAccess {

    public boolean field_72995_K;
    public List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();

    private final File folder;
    private long time;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final Map<String, Integer> metas = new HashMap<String, Integer>();
    private final Map<String, TileEntity> tiles = new LinkedHashMap<String, TileEntity>();
    private final Set<String> levers = new HashSet<String>();
    private final Map<String, WorldSavedData> data = new HashMap<String, WorldSavedData>();

    public World(File folder) {
        this.folder = folder;
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public void setBlock(int x, int y, int z, Block block, int meta) {
        blocks.put(key(x, y, z), block);
        metas.put(key(x, y, z), meta);
        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer) block).func_149915_a(this, meta);
            tile.field_145850_b = this;
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
            tiles.put(key(x, y, z), tile);
        }
    }

    /** A lever beside the block at x, y, z, switched on or off. */
    public void setLever(int x, int y, int z, boolean on) {
        if (on) {
            levers.add(key(x, y, z));
        } else {
            levers.remove(key(x, y, z));
        }
    }

    public void tick() {
        time++;
        for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
            tile.func_145845_h();
        }
    }

    /**
     * An empty position gives null in this stub, unlike Minecraft, which gives the air block.
     */
    public Block func_147439_a(int x, int y, int z) {
        return blocks.get(key(x, y, z));
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * Only a lever at this position or a neighbour's weak power counts here; Minecraft also counts
     * strong power reaching a solid neighbour.
     */
    public boolean func_72864_z(int x, int y, int z) {
        if (levers.contains(key(x, y, z))) {
            return true;
        }
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            Block block = func_147439_a(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
            if (block != null && block.func_149709_b(this, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, dir.ordinal()) > 0) {
                return true;
            }
        }
        return false;
    }

    public long func_82737_E() {
        return time;
    }

    /** Neighbours here read their power when they tick, so there is no one to tell. */
    public void func_147459_d(int x, int y, int z, Block block) {
    }

    private File dataFile(String name) {
        return new File(folder, "data/" + name + ".dat");
    }

    /**
     * A file that fails to read throws here, while Minecraft prints the error and returns null.
     */
    public WorldSavedData func_72943_a(Class<? extends WorldSavedData> type, String name) {
        if (!data.containsKey(name) && dataFile(name).exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(dataFile(name)))) {
                WorldSavedData loaded = type.getConstructor(String.class).newInstance(name);
                loaded.func_76184_a((NBTTagCompound) in.readObject());
                data.put(name, loaded);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + dataFile(name), e);
            }
        }
        return data.get(name);
    }

    /**
     * No null check here; Minecraft throws when given null data.
     */
    public void func_72823_a(String name, WorldSavedData saved) {
        data.put(name, saved);
    }

    public void save() throws IOException {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(this));
        for (Map.Entry<String, WorldSavedData> entry : data.entrySet()) {
            if (entry.getValue().func_76188_b()) {
                NBTTagCompound nbt = new NBTTagCompound();
                entry.getValue().func_76187_b(nbt);
                dataFile(entry.getKey()).getParentFile().mkdirs();
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dataFile(entry.getKey())))) {
                    out.writeObject(nbt);
                }
                entry.getValue().func_76186_a(false);
            }
        }
    }
}
