/*
 * Declares the mod's two blocks in a deferred register; register attaches it to the mod event bus,
 * and each supplier builds its block only when Forge fires block registration.
 */
package org.zenmerio.decoration.all;

import static org.zenmerio.decoration.YwzjDecoration.MOD_ID;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.zenmerio.decoration.block.DecorationBlock;
import org.zenmerio.decoration.block.SewingMachineBlock;

public class AllBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);

	/**
	 * Only this block's property chain calls m_60988_; both chains pass m_60971_ a predicate that
	 * returns false for every state, level and position.
	 */
	public static final RegistryObject<Block> DECORATION_BLOCK = registerBlock("decoration_block",
			() -> new DecorationBlock(BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283930_)
					.m_60918_(SoundType.f_56745_)
					.m_60978_(0.5F)
					.m_60988_()
					.m_60955_()
					.m_60971_((state, level, pos) -> false)
			));

	/**
	 * Uses 2.5F where the decoration block uses 0.5F, and a different map color and sound type.
	 */
	public static final RegistryObject<Block> SEWING_MACHINE = registerBlock("sewing_machine",
			() -> new SewingMachineBlock(BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283906_)
					.m_60918_(SoundType.f_56743_)
					.m_60978_(2.5F)
					.m_60955_()
					.m_60971_((state, level, pos) -> false)
			));

	/**
	 * Generic so that callers keep the concrete block type T in the returned RegistryObject.
	 */
	public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
		return BLOCKS.register(name, block);
	}

	public static void register(IEventBus modEventBus) {
		BLOCKS.register(modEventBus);
	}
}
