// Stand-in for Minecraft's NetworkManager: only a parameter type here.
package net.minecraft.network;

public class NetworkManager {
}
