// Stand-in for Minecraft's FileToIdConverter: maps <dir>/<name><ext> files to <name> ids.
package net.minecraft.resources;

import java.util.Map;
import net.minecraft.server.packs.resources.*;

public class FileToIdConverter {
	private final String prefix;
	private final String extension;

	public FileToIdConverter(String prefix, String extension) {
		this.prefix = prefix;
		this.extension = extension;
	}

	public static FileToIdConverter m_246568_(String dir) {
		return new FileToIdConverter(dir, ".json");
	}

	public Map<ResourceLocation, Resource> m_246760_(ResourceManager manager) {
		return manager.m_214159_(prefix, id -> id.m_135815_().endsWith(extension));
	}

	public ResourceLocation m_245273_(ResourceLocation file) {
		String path = file.m_135815_();
		return new ResourceLocation(file.m_135827_(), path.substring(prefix.length() + 1, path.length() - extension.length()));
	}
}
