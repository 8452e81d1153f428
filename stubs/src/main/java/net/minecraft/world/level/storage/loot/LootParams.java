// Stand-in for Minecraft's LootParams.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
	public static class Builder {
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		public <T> Builder withParameter(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		/**
		 * A missing parameter gives null here; Minecraft throws.
		 */
		@SuppressWarnings("unchecked")
		public <T> T m_287159_(LootContextParam<T> param) {
			return (T) params.get(param);
		}
	}
}
