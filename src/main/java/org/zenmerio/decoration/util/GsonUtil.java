/*
 * Holds one shared Gson that reads ResourceLocation fields from JSON strings and otherwise keeps
 * default settings. A string the id parse rejects raises JsonParseException, so the field is never
 * quietly left null.
 */
package org.zenmerio.decoration.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;

/**
 * The mod's Gson: plain JSON plus ids read from "namespace:path" strings.
 */
public final class GsonUtil {
	public static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(ResourceLocation.class, (JsonDeserializer<ResourceLocation>) (json, type, context) -> {
				var id = ResourceLocation.m_135820_(json.getAsString());
				if (id == null) {
					throw new JsonParseException("Invalid id: " + json.getAsString());
				}
				return id;
			})
			.create();

	private GsonUtil() {
	}
}
