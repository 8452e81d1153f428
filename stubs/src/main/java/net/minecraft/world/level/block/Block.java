// Stand-in for Minecraft's Block: default behaviour of the members the example calls; the rest are declared for the mod's overrides.
package net.minecraft.world.level.block;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
	public final boolean air;
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(Properties properties) {
		this(properties, false);
	}

	public Block(Properties properties, boolean air) {
		super(properties);
		this.air = air;
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		m_7926_(builder);
		f_49792_ = builder.create(this);
		defaultState = f_49792_.m_61090_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		defaultState = state;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_();
	}

	/**
	 * Rotate and mirror give null here, where Minecraft returns the state unchanged.
	 */
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return null;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return null;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return air ? Shapes.m_83040_() : Shapes.m_83144_();
	}

	/**
	 * Collision and occlusion shapes are null here; Minecraft derives both from the block's shape.
	 */
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return null;
	}

	public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
		return null;
	}

	public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
		return 0;
	}

	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		return false;
	}

	/**
	 * Null here; Minecraft's default is MODEL.
	 */
	public RenderShape m_7514_(BlockState state) {
		return null;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	/** The items its loot table, data/<ns>/loot_tables/blocks/<name>.json, names; nothing without one. */
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(this);
		List<ItemStack> drops = new ArrayList<>();
		var table = MinecraftServer.current().m_177941_().m_213713_(new ResourceLocation(id.m_135827_(), "loot_tables/blocks/" + id.m_135815_() + ".json"));
		if (table.isPresent()) {
			try (Reader reader = table.get().m_215508_()) {
				// Only each entry's name is read, one stack per entry; Minecraft also applies
				// rolls, conditions and functions.
				for (JsonElement pool : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools")) {
					for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
						drops.add(new ItemStack(BuiltInRegistries.f_257033_.get(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return drops;
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
	}

	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
		return new ItemStack(this);
	}

	@Override
	public Item m_5456_() {
		return Item.BY_BLOCK.getOrDefault(this, Item.AIR);
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.BLOCK.m_7981_(this));
	}
}
