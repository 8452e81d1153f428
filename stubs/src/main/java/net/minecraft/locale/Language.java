// Stand-in for Minecraft's Language: translations loaded from assets/*/lang/en_us.json.
package net.minecraft.locale;

import java.util.*;

public class Language {
	private static final Map<String, String> TRANSLATIONS = new HashMap<>();

	public static void load(Map<String, String> translations) {
		TRANSLATIONS.putAll(translations);
	}

	public static String get(String key) {
		return TRANSLATIONS.getOrDefault(key, key);
	}
}
