// Stand-in for Minecraft's Packet: only a return type here.
package net.minecraft.network;

public abstract class Packet {
}
