// Stand-in for Minecraft's ResourceManager: reads the files of a list of packs of one type, later packs first.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ResourceManager {
	private final PackType type;
	private final List<Path> packs;

	public ResourceManager(PackType type, List<Path> packs) {
		this.type = type;
		this.packs = new ArrayList<>(packs);
	}

	public Optional<Resource> m_213713_(ResourceLocation location) {
		for (int i = packs.size() - 1; i >= 0; i--) {
			Path file = packs.get(i).resolve(type.m_10305_()).resolve(location.m_135827_()).resolve(location.m_135815_());
			if (Files.isRegularFile(file)) {
				return Optional.of(new Resource(file));
			}
		}
		return Optional.empty();
	}

	public Map<ResourceLocation, Resource> m_214159_(String dir, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> found = new TreeMap<>();
		for (Path pack : packs) {
			Path root = pack.resolve(type.m_10305_());
			if (!Files.isDirectory(root)) {
				continue;
			}
			try (Stream<Path> namespaces = Files.list(root)) {
				for (Path namespace : namespaces.toList()) {
					Path base = namespace.resolve(dir);
					if (!Files.isDirectory(base)) {
						continue;
					}
					try (Stream<Path> files = Files.walk(base)) {
						files.filter(Files::isRegularFile).forEach(file -> {
							String path = dir + "/" + base.relativize(file).toString().replace('\\', '/');
							ResourceLocation id = ResourceLocation.m_135820_(namespace.getFileName() + ":" + path);
							if (id != null && filter.test(id)) {
								found.put(id, new Resource(file));
							}
						});
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return found;
	}
}
