// Stand-in for Minecraft's Pack: an id and the supplier that opens its resources; made only when the pack's pack.mcmeta reads.
package net.minecraft.server.packs.repository;

import com.google.gson.*;
import java.io.Reader;
import java.nio.file.Files;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.*;

public record Pack(String id, ResourcesSupplier resources) {
	public interface ResourcesSupplier {
		PathPackResources m_247679_(String name);
	}

	public enum Position {
		TOP
	}

	/** Null when pack.mcmeta is missing or has no "pack" section with a pack_format. */
	public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type,
								 Position position, PackSource source) {
		try (Reader reader = Files.newBufferedReader(resources.m_247679_(id).root.resolve("pack.mcmeta"))) {
			JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pack").get("pack_format").getAsInt();
			return new Pack(id, resources);
		} catch (Exception e) {
			return null;
		}
	}
}
