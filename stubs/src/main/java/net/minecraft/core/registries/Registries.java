// Stand-in for Minecraft's Registries keys; here each key is the registry itself.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
	public static final Registry<CreativeModeTab> f_279569_ = BuiltInRegistries.CREATIVE_MODE_TAB;
}
