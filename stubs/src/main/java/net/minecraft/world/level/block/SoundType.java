// Stand-in for Minecraft's SoundType: two sound sets.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56745_ = new SoundType();
	public static final SoundType f_56743_ = new SoundType();
}
