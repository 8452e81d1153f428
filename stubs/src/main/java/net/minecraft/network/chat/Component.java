// Stand-in for Minecraft's Component: literal or translated text, read from the loaded language.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.locale.Language;

public class Component {
	private final String key;
	private final Object[] args;
	private final boolean translatable;

	private Component(String key, Object[] args, boolean translatable) {
		this.key = key;
		this.args = args;
		this.translatable = translatable;
	}

	public static Component m_237115_(String key) {
		return new Component(key, new Object[0], true);
	}

	public static Component m_237110_(String key, Object... args) {
		return new Component(key, args, true);
	}

	public static Component m_237113_(String text) {
		return new Component(text, new Object[0], false);
	}

	public String getString() {
		if (!translatable) {
			return key;
		}
		Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
		String format = Language.get(key);
		try {
			// String.format fills in any Formatter specifier here, while Minecraft fills in only
			// %s and %n$s.
			return String.format(format, shown);
		} catch (RuntimeException e) {
			return format;
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
