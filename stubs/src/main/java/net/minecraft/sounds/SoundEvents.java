// Stand-in for Minecraft's SoundEvents: a placing sound.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_12642_ = new SoundEvent();
}
