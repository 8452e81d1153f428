package org.zenmerio.decoration.resource;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.zenmerio.decoration.YwzjDecoration;
import org.zenmerio.decoration.util.GsonUtil;

/**
 * Finds decoration packs: folders under "decorations" in the game directory, each with a
 * decoration_pack.json naming its namespace and title, and assets/ and data/ like a resource pack.
 */
@Mod.EventBusSubscriber(modid = YwzjDecoration.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DecorationPackLoader {
	public static final DecorationPackLoader INSTANCE = new DecorationPackLoader();
	public static final String PACKS_DIR = "decorations";
	public static final String META_FILE = "decoration_pack.json";

	/**
	 * The layout listDecorations reads; set by the mod before scanning.
	 */
	public PackType packType = PackType.CLIENT_RESOURCES;
	private List<DecorationPack> decorationPacks = List.of();

	public void scanDecorationPacks() {
		List<DecorationPack> packs = new ArrayList<>();
		Path dir = FMLPaths.GAMEDIR.get().resolve(PACKS_DIR);
		if (Files.isDirectory(dir)) {
			try (Stream<Path> folders = Files.list(dir)) {
				for (Path folder : folders.sorted().toList()) {
					Path metaFile = folder.resolve(META_FILE);
					if (!Files.isRegularFile(metaFile)) {
						continue;
					}
					try (var reader = Files.newBufferedReader(metaFile)) {
						DecorationPackMeta meta = GsonUtil.GSON.fromJson(reader, DecorationPackMeta.class);
						// An empty file reads as null; a pack needs its namespace.
						if (meta == null || meta.getNamespace() == null) {
							throw new JsonParseException("No namespace in " + META_FILE);
						}
						packs.add(new DecorationPack(folder, meta));
					} catch (Exception e) {
						YwzjDecoration.LOGGER.error("Failed to read decoration pack {}", folder, e);
					}
				}
			} catch (IOException e) {
				YwzjDecoration.LOGGER.error("Failed to list decoration packs in {}", dir, e);
			}
		}
		decorationPacks = List.copyOf(packs);
	}

	public List<DecorationPack> getDecorationPacks() {
		return decorationPacks;
	}

	/**
	 * Offers every pack as a resource pack and as a data pack, always on, so its assets and data
	 * load on each side. A pack without a readable pack.mcmeta gets no Pack and is left out.
	 */
	@SubscribeEvent
	public static void onAddPackFinders(AddPackFindersEvent event) {
		event.addRepositorySource(consumer -> INSTANCE.decorationPacks.forEach(pack -> {
			String name = pack.root().getFileName().toString();
			Pack found = Pack.m_245429_(YwzjDecoration.MOD_ID + "/" + name, Component.m_237113_(name), true,
					id -> new PathPackResources(id, pack.root(), false), event.getPackType(), Pack.Position.TOP, PackSource.f_10528_);
			if (found != null) {
				consumer.accept(found);
			}
		}));
	}

	public record DecorationPack(Path root, DecorationPackMeta meta) {
		/**
		 * Decoration ids in the layout of the loader's pack type: client displays under
		 * assets/<ns>/display/decoration, server data under data/<ns>/decorations.
		 */
		public List<ResourceLocation> listDecorations() {
			var type = INSTANCE.packType;
			var dir = type == PackType.CLIENT_RESOURCES ? "display/decoration" : "decorations";
			List<ResourceLocation> ids = new ArrayList<>();
			try (Stream<Path> namespaces = Files.list(root.resolve(type.m_10305_()))) {
				for (Path namespace : namespaces.sorted().toList()) {
					Path base = namespace.resolve(dir);
					if (!Files.isDirectory(base)) {
						continue;
					}
					try (Stream<Path> files = Files.walk(base)) {
						files.filter(file -> file.toString().endsWith(".json")).sorted().forEach(file -> {
							String path = base.relativize(file).toString().replace('\\', '/');
							var id = ResourceLocation.m_135820_(namespace.getFileName() + ":" + path.substring(0, path.length() - 5));
							if (id != null) {
								ids.add(id);
							}
						});
					}
				}
			} catch (IOException e) {
				// A pack without this side's folder has no decorations on it.
			}
			return ids;
		}

		public boolean hasFile(String path) {
			return Files.isRegularFile(root.resolve(path));
		}
	}

	public static class DecorationPackMeta {
		private String namespace;
		private String title;

		public String getNamespace() {
			return namespace;
		}

		public String getTitle() {
			return title;
		}
	}
}
