// Stand-in for Minecraft's CreativeModeTabs: rebuilds every registered tab's contents.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;

public class CreativeModeTabs {
	public static boolean m_269226_(FeatureFlagSet features, boolean hasPermissions, HolderLookup.Provider lookup) {
		// Always rebuilds, while Minecraft skips this when the parameters are unchanged.
		BuiltInRegistries.CREATIVE_MODE_TAB.entries().values().forEach(CreativeModeTab::buildContents);
		return true;
	}
}
