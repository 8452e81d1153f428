/*
 * Defines a block that holds no decoration data itself and defers to the DecorationBlockEntity at
 * its position. That entity's displayId picks the item returned for cloning and dropping, and its
 * getShape sizes both shapes queried here. Each placed block gets a fresh entity from m_142194_.
 * The only block-state property is FACING, which is set at placement and transformed by rotation
 * and mirroring. Interaction either bumps the entity's animation counter or opens a settings
 * screen, depending on player.m_6144_().
 */
package org.zenmerio.decoration.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.zenmerio.decoration.all.AllItems;
import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.client.screen.DecorationSettingsScreen;

public class DecorationBlock extends BaseEntityBlock {
    /**
     * FACING is the block's single state property, and the constructor gives it Direction.NORTH as
     * its starting value.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public DecorationBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is set from m_122424_ of the context's m_8125_ direction, not from that direction
        // as it stands.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // The current FACING is mapped through the given Rotation so that a rotated block keeps
        // its orientation relative to its surroundings.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring does not set FACING directly; it passes mirror.m_54846_ of the current FACING
        // to state.m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // This shape and the one from m_5939_ both delegate to shapeOf, so they always match each
        // other and the entity's current scaled box.
        return shapeOf(level, pos);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeOf(level, pos);
    }

    private static VoxelShape shapeOf(BlockGetter level, BlockPos pos) {
        // When no DecorationBlockEntity is at pos, this falls back to Shapes.m_83144_ instead of
        // failing.
        if (level.m_7702_(pos) instanceof DecorationBlockEntity decoration) {
            return decoration.getShape();
        }
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        // Unlike the two shapes above, this one ignores the entity entirely and always returns
        // Shapes.m_83040_.
        return Shapes.m_83040_();
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0f;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // Cloning yields an item built from the entity's displayId, so a copied block carries the
        // same decoration; without a matching entity it returns ItemStack.f_41583_.
        if (level.m_7702_(pos) instanceof DecorationBlockEntity decoration) {
            return AllItems.createDecorationItemStack(decoration.getDisplayId());
        }
        return ItemStack.f_41583_;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A DecorationBlockEntity at pos is required; otherwise PASS is returned so that other
        // handling can run.
        if (level.m_7702_(pos) instanceof DecorationBlockEntity decoration) {
            // When player.m_6144_() is false the click increments the entity's animation counter,
            // and when it is true it opens the settings screen instead. In both branches the
            // action runs only where level.m_5776_() is true, and that same flag picks the
            // InteractionResult through m_19078_.
            if (!player.m_6144_()) {
                if (level.m_5776_()) {
                    decoration.triggerAnimation();
                }
                return InteractionResult.m_19078_(level.m_5776_());
            }
            if (level.m_5776_()) {
                // openScreen is marked @OnlyIn(Dist.CLIENT), and here it is called only under the
                // level.m_5776_() check.
                openScreen(decoration);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.PASS;
    }

    @OnlyIn(Dist.CLIENT)
    public static void openScreen(DecorationBlockEntity decoration) {
        // Builds a DecorationSettingsScreen bound to the given entity and hands it to m_91152_, so
        // the screen edits that entity's fields directly.
        Minecraft.m_91087_().m_91152_(new DecorationSettingsScreen(decoration));
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Drops depend on the block entity carried in the loot parameters. If there is none, or if
        // the created stack reports m_41619_(), the block drops nothing rather than a default
        // item.
        if (builder.m_287159_(LootContextParams.f_81462_) instanceof DecorationBlockEntity decoration) {
            ItemStack itemStack = AllItems.createDecorationItemStack(decoration.getDisplayId());
            if (!itemStack.m_41619_()) {
                return List.of(itemStack);
            }
        }
        return List.of();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each block position gets its own DecorationBlockEntity, which holds the displayId,
        // scale, offsets and rotations.
        return new DecorationBlockEntity(pos, state);
    }
}
