/*
 * When a player logs in on the server, sends that player a TimerPacket with the saved start and
 * finish ticks so that the client timer matches the server.
 */
package com.briravik.paxtimer.common.network;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerTracker {

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
	    // Client-side worlds return here, so only the server sends the packet.
	    if (event.player.field_70170_p.field_72995_K)
	    {
	        return;
	    }
	    // Stored zeros mean the value is not set, so they go out as -1, the marker that
	    // TimerPacket checks for.
	    long startTicks = -1;
	    long finishTicks = -1;
	    if (PaxTimerMod.timer.data.ticks != 0) {
	    	startTicks = PaxTimerMod.timer.data.ticks;
	    }
	    if (PaxTimerMod.timer.data.finishTicks != 0) {
	    	finishTicks = PaxTimerMod.timer.data.finishTicks;
	    }
	    PaxTimerMod.netHandler.sendTo(new TimerPacket(startTicks, finishTicks), (EntityPlayerMP)event.player);
	}
}
