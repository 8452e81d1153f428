// Stand-in for Minecraft's BlockEntityRenderDispatcher: one renderer per registered type, made on first use.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(T blockEntity) {
		BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
		return provider == null ? null : (BlockEntityRenderer<T>) renderers.computeIfAbsent(blockEntity.getType(),
				type -> provider.create(new BlockEntityRendererProvider.Context()));
	}
}
