// Stand-in for Minecraft's Connection; messages travel in process.
package net.minecraft.network;

public class Connection {
}
