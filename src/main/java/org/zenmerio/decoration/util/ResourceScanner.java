package org.zenmerio.decoration.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.zenmerio.decoration.YwzjDecoration;

/**
 * Reads every JSON file under a directory of each namespace, keyed by its id without the directory
 * and the .json ending. A file that does not parse is logged and left out.
 */
public final class ResourceScanner {
	private ResourceScanner() {
	}

	public static Map<ResourceLocation, JsonElement> scanDirectory(ResourceManager manager, String dir, Gson gson) {
		return scanDirectory(manager, FileToIdConverter.m_246568_(dir), gson, JsonElement.class);
	}

	public static <T> Map<ResourceLocation, T> scanDirectory(ResourceManager manager, FileToIdConverter converter, Gson gson, Class<T> type) {
		Map<ResourceLocation, T> result = new LinkedHashMap<>();
		converter.m_246760_(manager).forEach((file, resource) -> {
			var id = converter.m_245273_(file);
			try (Reader reader = resource.m_215508_()) {
				T value = gson.fromJson(reader, type);
				if (value != null) {
					result.put(id, value);
				}
			} catch (Exception e) {
				YwzjDecoration.LOGGER.error("Couldn't parse data file {} from {}", id, file, e);
			}
		});
		return result;
	}
}
