/*
 * Declares the block entity types and ties each one to its block from AllBlocks; register attaches
 * the deferred register so Forge creates the types during registration.
 */
package org.zenmerio.decoration.all;

import static org.zenmerio.decoration.YwzjDecoration.MOD_ID;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.blockentity.SewingMachineBlockEntity;

public class AllBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);

	/**
	 * The supplier calls AllBlocks.DECORATION_BLOCK.get() only when Forge runs it during
	 * registration, not when this class loads, so the block must already be registered by then.
	 */
	public static final RegistryObject<BlockEntityType<DecorationBlockEntity>> DECORATION_BLOCK_ENTITY = BLOCK_ENTITIES.register("decoration_block_entity",
			() -> BlockEntityType.Builder.m_155273_(DecorationBlockEntity::new, AllBlocks.DECORATION_BLOCK.get()).m_58966_(null));

	/**
	 * Same pattern as above, bound to the sewing machine block.
	 */
	public static final RegistryObject<BlockEntityType<SewingMachineBlockEntity>> SEWING_MACHINE = BLOCK_ENTITIES.register("sewing_machine",
			() -> BlockEntityType.Builder.m_155273_(SewingMachineBlockEntity::new, AllBlocks.SEWING_MACHINE.get()).m_58966_(null));

	public static void register(IEventBus modEventBus) {
		BLOCK_ENTITIES.register(modEventBus);
	}
}
