// Stand-in for Minecraft's FriendlyByteBuf: values are written in order and read back in the same order.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Values are kept as Java objects in a queue, not encoded to bytes as in Minecraft, so reading the
 * wrong type throws ClassCastException and a BlockPos is passed by reference.
 */
public class FriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	private FriendlyByteBuf put(Object value) {
		values.add(value);
		return this;
	}

	@SuppressWarnings("unchecked")
	private <T> T take(Class<T> type) {
		return type.cast(values.remove());
	}

	public FriendlyByteBuf m_130085_(ResourceLocation id) { return put(id.toString()); }
	public ResourceLocation m_130281_() { return new ResourceLocation(take(String.class)); }
	public FriendlyByteBuf m_130064_(BlockPos pos) { return put(pos); }
	public BlockPos m_130135_() { return take(BlockPos.class); }
	public FriendlyByteBuf m_130130_(int value) { return put(value); }
	public int m_130242_() { return take(Integer.class); }
	public FriendlyByteBuf writeFloat(float value) { return put(value); }
	public float readFloat() { return take(Float.class); }

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		return put(stack.m_41739_(new CompoundTag()));
	}

	public ItemStack m_130267_() {
		return ItemStack.m_41712_(take(CompoundTag.class));
	}

	public <K, V> void m_236831_(Map<K, V> map, BiConsumer<FriendlyByteBuf, K> keyWriter, BiConsumer<FriendlyByteBuf, V> valueWriter) {
		m_130130_(map.size());
		map.forEach((k, v) -> {
			keyWriter.accept(this, k);
			valueWriter.accept(this, v);
		});
	}

	public <K, V> Map<K, V> m_236847_(Function<FriendlyByteBuf, K> keyReader, Function<FriendlyByteBuf, V> valueReader) {
		int size = m_130242_();
		Map<K, V> map = new LinkedHashMap<>();
		for (int i = 0; i < size; i++) {
			map.put(keyReader.apply(this), valueReader.apply(this));
		}
		return map;
	}
}
