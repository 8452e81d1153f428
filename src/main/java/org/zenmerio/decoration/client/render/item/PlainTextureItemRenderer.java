/*
 * Draws plain-texture items as a flat icon whose texture path comes from the stack's NBT under the
 * key textureLocation. Stacks of other items, or stacks without that key, draw nothing. The icon
 * is centred in the item's unit cube and the pose is restored afterwards even if drawing throws.
 */
package org.zenmerio.decoration.client.render.item;

import com.github.mcmodderanchor.simplebedrockmodel.v1.client.model.SlotModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.zenmerio.decoration.item.PlainTextureItem;

/**
 * 纯贴图物品渲染器。
 * <p>
 * 读取 Item NBT 中的 textureLocation，并使用 Slot 模型渲染整张贴图。
 */
@OnlyIn(Dist.CLIENT)
public class PlainTextureItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * One model instance is shared by every call; the renderer keeps no per-stack state.
     */
    private static final SlotModel PLAIN_TEXTURE_ITEM_MODEL = new SlotModel();

    public PlainTextureItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
        super(dispatcher, modelSet);
    }

    @Override
    public void m_108829_(@Nonnull ItemStack stack, @Nonnull ItemDisplayContext transformType, @Nonnull PoseStack poseStack,
                          @Nonnull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (!(stack.m_41720_() instanceof PlainTextureItem)) {
            return;
        }

        CompoundTag tag = stack.m_41784_();
        // Only the key's presence is checked before its string is parsed into a resource location;
        // when the key is absent, textureLocation stays null and the method returns before
        // touching the pose stack.
        ResourceLocation textureLocation = tag.m_128441_("textureLocation")
                ? ResourceLocation.m_135820_(tag.m_128461_("textureLocation"))
                : null;
        if (textureLocation == null) {
            return;
        }

        poseStack.m_85836_();
        try {
            // Moves to the centre of the unit cube, the same icon placement the decoration item
            // renderer uses for slot textures.
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(textureLocation));
            PLAIN_TEXTURE_ITEM_MODEL.m_7695_(
                    poseStack,
                    vertexConsumer,
                    packedLight,
                    packedOverlay,
                    1.0F,
                    1.0F,
                    1.0F,
                    1.0F
            );
        } finally {
            poseStack.m_85849_();
        }
    }
}
