/*
 * Stores long values per player in a nested compound in the player's entity data: first
 * PlayerPersisted, then paxtimer. Both the setter and the getter create any missing level first,
 * so each read and write lands in the same sub-compound.
 */
package com.briravik.paxtimer.common.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class PlayerNBTHandler {
	
	private static NBTTagCompound getCompoundToSet (EntityPlayer player) {
		NBTTagCompound cmp = player.getEntityData();
		
		if (!cmp.func_74764_b("PlayerPersisted")) {
		    cmp.func_74782_a("PlayerPersisted", new NBTTagCompound());
		}
		
		NBTTagCompound persisted = cmp.func_74775_l("PlayerPersisted");
		if (!persisted.func_74764_b("paxtimer")) {
		    persisted.func_74782_a("paxtimer", new NBTTagCompound());
		}
		
		return persisted.func_74775_l("paxtimer");
	}
	
	public static void setLong (EntityPlayer player, String tag, long integer) {
		NBTTagCompound cmp = getCompoundToSet(player);
		
		cmp.func_74772_a(tag, integer);
	}
	
	public static long getLong (EntityPlayer player, String tag) {
		NBTTagCompound cmp = getCompoundToSet(player);
		
		// A missing tag reads as 0, so a caller cannot tell an unset value from a stored zero.
		return cmp.func_74764_b(tag) ? cmp.func_74763_f(tag) : 0;
	}
}
