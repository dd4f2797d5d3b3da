// Stand-in for FML's GameRegistry: keeps blocks by name, builds their item blocks and names the tile entities.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {

    private static final Map<String, Block> blocks = new HashMap<String, Block>();

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        try {
            itemClass.getConstructor(Block.class).newInstance(block);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        blocks.put(name, block);
        return block;
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
        TileEntity.func_145826_a(type, id);
    }

    /** The mod id is not kept: this host loads one mod. */
    public static Block findBlock(String modId, String name) {
        return blocks.get(name);
    }
}
