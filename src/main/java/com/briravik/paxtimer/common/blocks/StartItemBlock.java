/*
 * Item form of the start block that keeps the damage value as is and turns it into a name suffix:
 * damage 0 yields the base name plus "Once", damage 1 the base name plus "Repeated".
 */
package com.briravik.paxtimer.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

@SuppressWarnings("unused")
public class StartItemBlock extends ItemBlock
{
    private final String[] subItems = new String[]{"Once", "Repeated"};

    public StartItemBlock(Block block)
    {
        super(block);
        this.func_77627_a(true);
        func_77655_b( "paxtimer:startBlock");
    }

    @Override
    public int func_77647_b(int damageValue)
    {
        return damageValue;
    }

    @Override
    public String func_77667_c(ItemStack itemstack)
    {
        return func_77658_a() + subItems[itemstack.func_77960_j()];
    }


}
