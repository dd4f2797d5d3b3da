/*
 * Helpers on a world's player list: one sends a chat line to every player in it, and the other
 * returns the profile name of the first player.
 */
package com.briravik.paxtimer.common.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class Utils {
	public static void SendMessageToPlayers (World world, String message) {
		for (Object player : world.field_73010_i) {
			((EntityPlayer)player).func_145747_a(new ChatComponentText(message));
		}
	};
	
	public static String getPlayerName (World world) {
		// With no players in the list, get(0) throws.
		return ((EntityPlayer)world.field_73010_i.get(0)).func_146103_bH().getName();
	}
}
