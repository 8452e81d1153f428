/*
 * Builds the creative tabs: a fixed misc tab whose contents come from MISC_ITEMS, which
 * AllItems.registerItem fills, and one tab per decoration pack namespace whose contents and icon
 * come from AllItems.createDecorationItemStack. Icons and contents are lambdas, so their item
 * lookups happen when the game builds the tabs rather than while the tabs are registered.
 */
package org.zenmerio.decoration.all;

import static org.zenmerio.decoration.YwzjDecoration.MOD_ID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.zenmerio.decoration.YwzjDecoration;
import org.zenmerio.decoration.resource.DecorationPackLoader;

public class AllTabs {
	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);
	/**
	 * Filled as AllItems' static fields initialize; read each time the misc tab builds its
	 * contents.
	 */
	public final static List<Supplier<? extends ItemLike>> MISC_ITEMS = new ArrayList<>();

	public static final RegistryObject<CreativeModeTab> TAB_MISC = TABS.register("tab_misc",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("tab.misc"))
					.m_257737_(() -> AllItems.SEWING_MACHINE.get().m_7968_())
					.m_257501_((displayParams, output) -> MISC_ITEMS.forEach(itemLike -> output.m_246326_(itemLike.get())))
					.m_257652_());

	public static void register(IEventBus modEventBus) {
		Set<String> namespaces = new HashSet<>();
		// Adds one tab per namespace, registered before TABS is attached to the bus.
		DecorationPackLoader.INSTANCE.getDecorationPacks().forEach(decorationPack -> {
			var namespace = decorationPack.meta().getNamespace();
			// The tab id comes from the pack namespace, so a later pack sharing one adds no tab.
			if (!namespaces.add(namespace)) {
				return;
			}
			// Only the first pack per namespace reaches here, so ids listed only by a later pack
			// of that namespace get items in AllItems but appear in no tab.
			var decorations = decorationPack.listDecorations();
			TABS.register("tab_" + namespace, () ->
					CreativeModeTab.builder()
							.m_257941_(Component.m_237115_(decorationPack.meta().getTitle()))
							.m_257737_(packIcon(decorationPack, decorations))
							.m_257501_((displayParams, output) -> decorations.forEach(display -> output.m_246342_(AllItems.createDecorationItemStack(display))))
							.m_257652_());
		});
		TABS.register(modEventBus);
	}

	// Uses the pack's own tab texture if present, otherwise its first decoration
	private static Supplier<ItemStack> packIcon(DecorationPackLoader.DecorationPack decorationPack, List<ResourceLocation> decorations) {
		var namespace = decorationPack.meta().getNamespace();
		// For namespace foo this checks assets/foo/textures/tab.png and the icon uses
		// foo:textures/tab.png; the file check runs now, while the stack is built later.
		if (decorationPack.hasFile("assets/" + namespace + "/textures/tab.png")) {
			return () -> AllItems.PLAIN_TEXTURE_ITEM.get().createInstance(YwzjDecoration.resourceLocation(namespace + ":textures/tab.png"));
		}
		// A pack listing no decorations falls back to the sewing machine icon.
		return () -> decorations.isEmpty() ? AllItems.SEWING_MACHINE.get().m_7968_() : AllItems.createDecorationItemStack(decorations.get(0));
	}

	/**
	 * Picks whether registerItem adds an item to MISC_ITEMS; only MISC does.
	 */
	public enum Category {
		MISC,
		NONE
	}
}
