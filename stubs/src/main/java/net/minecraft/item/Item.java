// Stand-in for Minecraft's Item, with the block-to-item map that each ItemBlock joins as GameRegistry builds it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class Item {

    static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

    private String name;

    public static Item func_150898_a(Block block) {
        return blockItems.get(block);
    }

    public Item func_77627_a(boolean hasSubtypes) {
        return this;
    }

    public Item func_77655_b(String name) {
        this.name = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + name;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public int func_77647_b(int damage) {
        return 0;
    }
}
