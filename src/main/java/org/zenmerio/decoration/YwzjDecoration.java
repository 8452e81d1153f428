/*
 * Sets up the mod when Forge constructs it: the constructor picks a pack type from the physical
 * side, scans decoration packs, then attaches each deferred register to the mod event bus and
 * subscribes the network Channel class. The scan comes before the register calls because AllItems
 * and AllTabs read the loader's pack list while registering.
 */
package org.zenmerio.decoration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zenmerio.decoration.all.AllBlockEntities;
import org.zenmerio.decoration.all.AllBlocks;
import org.zenmerio.decoration.all.AllItems;
import org.zenmerio.decoration.all.AllMenus;
import org.zenmerio.decoration.all.AllRecipes;
import org.zenmerio.decoration.all.AllTabs;
import org.zenmerio.decoration.network.Channel;
import org.zenmerio.decoration.resource.DecorationPackLoader;

@Mod("ywzj_decoration")
public class YwzjDecoration {
	public static final String MOD_ID = "ywzj_decoration";
	public static final String PROTOCOL = "2.1";
	public static final String CHANNEL = "ywzj_decoration_channel";

	public static final Logger LOGGER = LogManager.getLogger(YwzjDecoration.class);

	public YwzjDecoration() {
		var dist = FMLLoader.getDist();
		// A client reads packs as client resources and a dedicated server as server data; packType
		// is set before scanDecorationPacks runs.
		DecorationPackLoader.INSTANCE.packType = dist.isClient() ? PackType.CLIENT_RESOURCES : PackType.SERVER_DATA;
		DecorationPackLoader.INSTANCE.scanDecorationPacks();

		var context = FMLJavaModLoadingContext.get();
		var eventBus = context.getModEventBus();

		AllBlocks.register(eventBus);
		AllBlockEntities.register(eventBus);
		AllItems.register(eventBus);
		AllMenus.register(eventBus);
		AllRecipes.register(eventBus);
		AllTabs.register(eventBus);

		// Passing the class rather than an instance subscribes its static event handlers.
		eventBus.register(Channel.class);
	}

	/**
	 * Builds an id in this mod's namespace, e.g. "sewing" gives ywzj_decoration:sewing.
	 */
	public static ResourceLocation modLocation(String path) {
		return new ResourceLocation(MOD_ID, path);
	}

	/**
	 * Takes a full namespace:path string; AllTabs uses it for pack tab textures.
	 */
	public static ResourceLocation resourceLocation(String id) {
		return new ResourceLocation(id);
	}
}
