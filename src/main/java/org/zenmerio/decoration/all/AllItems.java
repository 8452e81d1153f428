/*
 * Registers the mod's fixed items and one decoration item per id listed by any scanned decoration
 * pack, each under that id's own namespace. registerItem also feeds the misc creative tab, and
 * createDecorationItemStack lets AllTabs turn a listed id back into a stack.
 */
package org.zenmerio.decoration.all;

import static org.zenmerio.decoration.YwzjDecoration.MOD_ID;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.zenmerio.decoration.item.DecorationItem;
import org.zenmerio.decoration.item.PlainTextureItem;
import org.zenmerio.decoration.resource.DecorationPackLoader;

public class AllItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
	/**
	 * Keyed by full decoration id and kept in listing order; filled only by register, so lookups
	 * before it runs find nothing.
	 */
	private static final Map<ResourceLocation, RegistryObject<DecorationItem>> DECORATIONS = new LinkedHashMap<>();

	public static final RegistryObject<PlainTextureItem> PLAIN_TEXTURE_ITEM = registerItem(AllTabs.Category.NONE, "plain_texture_item", () -> new PlainTextureItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<BlockItem> SEWING_MACHINE = registerItem(AllTabs.Category.MISC, "sewing_machine",
			() -> new BlockItem(AllBlocks.SEWING_MACHINE.get(), new Item.Properties()));

	/**
	 * Returns f_41583_ for an id with no item here, such as one that no pack listed.
	 */
	public static ItemStack createDecorationItemStack(ResourceLocation display) {
		var item = DECORATIONS.get(display);
		return item == null ? ItemStack.f_41583_ : item.get().m_7968_();
	}

	/**
	 * Only MISC items join AllTabs.MISC_ITEMS; NONE, used by the plain texture item, registers the
	 * item with no tab entry.
	 */
	public static <T extends Item> RegistryObject<T> registerItem(AllTabs.Category category, String name, Supplier<T> item) {
		var registryObject = ITEMS.register(name, item);
		if (AllTabs.Category.MISC.equals(category)) {
			AllTabs.MISC_ITEMS.add(registryObject);
		}
		return registryObject;
	}

	public static void register(IEventBus modEventBus) {
		// One deferred register per namespace, since pack decorations live under their own namespaces
		Map<String, DeferredRegister<Item>> registers = new LinkedHashMap<>();
		registers.put(MOD_ID, ITEMS);

		for (var decorationPack : DecorationPackLoader.INSTANCE.getDecorationPacks()) {
			for (var display : decorationPack.listDecorations()) {
				// MOD_ID maps to ITEMS itself, so decorations in the mod's own namespace share
				// that register instead of getting a second one.
				var register = registers.computeIfAbsent(display.m_135827_(), namespace -> DeferredRegister.create(ForgeRegistries.ITEMS, namespace));
				// If two packs list the same id, the item of the first serves both.
				DECORATIONS.computeIfAbsent(display, id -> register.register(id.m_135815_(), () -> new DecorationItem(id, new Item.Properties().m_41487_(1))));
			}
		}
		// Attaches ITEMS and every namespace register created above, each once.
		registers.values().forEach(deferredRegister -> deferredRegister.register(modEventBus));
	}
}
