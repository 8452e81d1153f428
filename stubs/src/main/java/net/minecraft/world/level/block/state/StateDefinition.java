// Stand-in for Minecraft's StateDefinition: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final S any;

	private StateDefinition(S any) {
		this.any = any;
	}

	public S m_61090_() {
		return any;
	}

	public static class Builder<O, S> {
		/**
		 * Properties are dropped here; Minecraft makes a state for each value combination.
		 */
		public Builder<O, S> m_61104_(Property<?>... added) {
			return this;
		}

		@SuppressWarnings("unchecked")
		public StateDefinition<O, S> create(O owner) {
			return new StateDefinition<>((S) new BlockState((net.minecraft.world.level.block.Block) owner, new java.util.LinkedHashMap<>()));
		}
	}
}
