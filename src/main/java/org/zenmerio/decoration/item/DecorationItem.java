/*
 * An item tied to one display id. On the client it takes its name from that display's description
 * when one is loaded. When player.m_6144_() holds and the clicked block is a decoration with a
 * DecorationBlockEntity, it hands that entity to DecorationBlock.openScreen, on the side where
 * level.m_5776_() is true. Otherwise it places the decoration block and stamps the new block
 * entity with this item's display id and a rotation taken from the player. It then consumes one
 * item unless the player's m_150110_().f_35937_ is set, and plays a sound.
 */
package org.zenmerio.decoration.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.zenmerio.decoration.all.AllBlocks;
import org.zenmerio.decoration.block.DecorationBlock;
import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.client.render.item.DecorationItemRenderer;
import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.client.resource.display.BaseDisplay;

public class DecorationItem extends Item {
    private final ResourceLocation displayId;

    public DecorationItem(ResourceLocation displayId, Properties properties) {
        super(properties);
        // A null id fails at construction rather than later, during naming or placement.
        this.displayId = Objects.requireNonNull(displayId);
    }

    public ResourceLocation getDisplayId() {
        return displayId;
    }

    @Override
    public Component m_7626_(ItemStack itemStack) {
        // The dist check keeps descriptionOf, which uses client-only ClientAssetsManager, off
        // servers, so a server always falls back to the superclass name.
        if (FMLEnvironment.dist.isClient()) {
            String description = descriptionOf(displayId);
            if (description != null) {
                return Component.m_237115_(description);
            }
        }
        return super.m_7626_(itemStack);
    }

    @OnlyIn(Dist.CLIENT)
    private static @Nullable String descriptionOf(ResourceLocation displayId) {
        BaseDisplay display =
                ClientAssetsManager.INSTANCE
                        .getDecorationDisplay(displayId)
                        .orElse(null);
        if (display == null
                || display.getDescription() == null
                || display.getDescription().isBlank()) {
            return null;
        }
        return display.getDescription();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(
                new IClientItemExtensions() {
                    private DecorationItemRenderer renderer;

                    @Override
                    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                        Minecraft minecraft = Minecraft.m_91087_();
                        // Built lazily on the first call and reused afterwards, so the renderer is
                        // created at most once per item.
                        if (renderer == null) {
                            renderer =
                                    new DecorationItemRenderer(
                                            minecraft.m_167982_(),
                                            minecraft.m_167973_());
                        }
                        return renderer;
                    }
                });
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos clickedPos = context.m_8083_();
        if (player == null) {
            return InteractionResult.PASS;
        }

        // The pattern binding needs both the block and its block entity to be decoration types;
        // otherwise the click falls through to placement.
        if (player.m_6144_()
                && level.m_8055_(clickedPos).m_60734_() instanceof DecorationBlock
                && level.m_7702_(clickedPos) instanceof DecorationBlockEntity decoration) {
            if (level.m_5776_()) {
                DecorationBlock.openScreen(decoration);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        if (!placeContext.m_7059_()) {
            return InteractionResult.FAIL;
        }

        BlockState state = AllBlocks.DECORATION_BLOCK.get().m_5573_(placeContext);
        if (state == null) {
            return InteractionResult.FAIL;
        }

        // This can differ from the clicked position, because BlockPlaceContext offsets to the
        // neighbouring block when the clicked one isn't replaced.
        BlockPos pos = placeContext.m_8083_();
        // 11 = block update + client sync + immediate re-render
        if (!level.m_7731_(pos, state, 11)) {
            return InteractionResult.FAIL;
        }

        // The block entity is read only after the state is set, and only if that succeeded. If it
        // isn't a DecorationBlockEntity, the placement still counts and the stack is still
        // consumed.
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof DecorationBlockEntity decoration) {
            decoration.setDisplayId(displayId);
            // Offsets the player's m_146908_ value by 180 without wrapping, e.g. 90 is stored as
            // 270.
            decoration.setYRot(player.m_146908_() + 180F);
            decoration.m_6596_();
            level.m_7260_(pos, state, state, 3);
        }
        if (!player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        level.m_5594_(player, pos, SoundEvents.f_12642_, SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
