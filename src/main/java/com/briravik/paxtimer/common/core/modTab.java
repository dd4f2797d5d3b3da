/*
 * Creative inventory tab labelled paxtimer, with the start block as its icon; one override returns
 * a stack of ModBlocks.blockStart and the other returns that stack's item.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.blocks.ModBlocks;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class modTab extends CreativeTabs {

	public modTab() {
		super("paxtimer");
	}

	public ItemStack func_151244_d(){
        return new ItemStack(ModBlocks.blockStart, 1, 0);
    }
	
	@Override
	public Item func_78016_d() {
		return new ItemStack(ModBlocks.blockStart, 1, 0).func_77973_b();
	}
}
