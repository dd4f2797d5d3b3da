/*
 * Network message that carries start and finish ticks from the server to the client, and also
 * handles itself when it arrives. It writes and reads two longs in the same order, and onMessage
 * copies them into the client timer's data, where -1 means the value is absent.
 */
package com.briravik.paxtimer.common.network;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class TimerPacket implements IMessage, IMessageHandler<TimerPacket, IMessage> {

	public long startTick;
	public long endTick;

	/**
	 * The network code needs this empty constructor to create the message before fromBytes fills
	 * it.
	 */
	public TimerPacket() { }
	
	public TimerPacket(long startTick, long endTick)
	{
	  this.startTick = startTick;
	  this.endTick = endTick;
	}
	 
	@Override
	public void fromBytes(ByteBuf buf)
	{
		startTick = buf.readLong();
		endTick = buf.readLong();
	}
	 
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeLong(startTick);
		buf.writeLong(endTick);
	}
	 
	@Override
	public IMessage onMessage(TimerPacket message, MessageContext ctx) {
		
	    if (PaxTimerMod.timer.data == null) {
	    	PaxTimerMod.timer.Load();
	    }
	    
	    // started follows the start value, but a finish value, checked next, clears it again. For
	    // example, (100, 400) sets ticks to 100, finishTicks to 400 and started to false, which
	    // getStatus reads as FINISHED.
	    if (message.startTick != -1) {
	    	PaxTimerMod.timer.data.ticks = message.startTick;
	    	PaxTimerMod.timer.data.started = true;
	    } else {
	    	PaxTimerMod.timer.data.started = false;
	    }
	    
	    if (message.endTick != -1) {
	    	PaxTimerMod.timer.data.finishTicks = message.endTick;
	    	PaxTimerMod.timer.data.started = false;
	    }
	    
	    // The message sends no reply.
	    return null;
	}

}
