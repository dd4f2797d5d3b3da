// Stand-in for Minecraft's ItemStack: an item and its damage value.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {

    private final Item item;
    private final int damage;

    public ItemStack(Block block, int size, int damage) {
        item = Item.func_150898_a(block);
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }
}
