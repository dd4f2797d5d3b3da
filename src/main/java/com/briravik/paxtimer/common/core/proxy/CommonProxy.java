/*
 * Shared proxy: it registers a PlayerTracker on the FML event bus and leaves tick handlers empty.
 * It also returns dimension 0, the overworld, as the world the timer loads its data from and reads
 * time from.
 */
package com.briravik.paxtimer.common.core.proxy;

import com.briravik.paxtimer.common.network.PlayerTracker;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class CommonProxy {
	
	public void RegisterTickHandlers (){};
	public void RegisterPlayerHandlers (){
		FMLCommonHandler.instance().bus().register(new PlayerTracker());
	};
	
	public World getWorld() {
		return DimensionManager.getWorld(0);
	}
}
