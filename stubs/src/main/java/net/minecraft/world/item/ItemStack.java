// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Item.AIR, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? Item.AIR : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() {
		return m_41619_() ? Item.AIR : item;
	}

	public boolean m_41619_() {
		return item == Item.AIR || count <= 0;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public ItemStack m_41777_() {
		if (m_41619_()) {
			return f_41583_;
		}
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}

	public CompoundTag m_41784_() {
		if (tag == null) {
			tag = new CompoundTag();
		}
		return tag;
	}

	public Component m_41786_() {
		return m_41720_().m_7626_(this);
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		return a.m_41613_() == b.m_41613_() && isSameItemSameTags(a, b);
	}

	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
		// Two empty stacks with different tags differ here, while Minecraft treats any two empty
		// stacks as equal.
		return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
	}

	public static ItemStack m_41712_(CompoundTag saved) {
		Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(saved.m_128461_("id")));
		ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
		stack.tag = saved.m_128441_("tag") ? saved.m_128469_("tag").copy() : null;
		return stack;
	}

	public CompoundTag m_41739_(CompoundTag into) {
		into.m_128359_("id", String.valueOf(m_41720_()));
		// Stored as an int, while Minecraft saves Count as a byte.
		into.m_128405_("Count", m_41613_());
		if (tag != null) {
			into.m_128365_("tag", tag.copy());
		}
		return into;
	}

	@Override
	public String toString() {
		// The tag is shown too, while Minecraft prints only the count and the item.
		return m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag);
	}
}
