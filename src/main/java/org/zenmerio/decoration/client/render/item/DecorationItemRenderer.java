/*
 * Draws decoration items in hand, inventory and other item contexts by looking up the item's
 * display. A slot texture takes priority and is drawn as a flat icon, tilted outside the GUI.
 * Without one, a baked model with its texture is drawn centred on its bounding box. If neither is
 * available, or the display is missing, the missing-texture sprite is drawn as the icon.
 */
package org.zenmerio.decoration.client.render.item;

import com.github.mcmodderanchor.simplebedrockmodel.v1.client.model.SlotModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.client.resource.display.BaseDisplay;
import org.zenmerio.decoration.client.resource.display.DecorationBedrockModel;
import org.zenmerio.decoration.item.DecorationItem;

/**
 * 装饰品物品渲染器
 * <p>
 * 用于在手持、物品栏、地面等上下文中渲染装饰品物品。
 * 有 Slot 贴图时用 Slot 模型渲染贴图；否则将模型居中后渲染；都没有时渲染缺失贴图。
 */
@OnlyIn(Dist.CLIENT)
public class DecorationItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * One icon model is shared by both icon paths across all calls.
     */
    private static final SlotModel ICON_MODEL = new SlotModel();

    public DecorationItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
        super(dispatcher, modelSet);
    }

    @Override
    public void m_108829_(@Nonnull ItemStack stack, @Nonnull ItemDisplayContext transformType, @Nonnull PoseStack poseStack,
                          @Nonnull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Stacks whose item is not a DecorationItem draw nothing.
        if (!(stack.m_41720_() instanceof DecorationItem item)) {
            return;
        }

        BaseDisplay display = ClientAssetsManager.INSTANCE.getDecorationDisplay(item.getDisplayId()).orElse(null);

        poseStack.m_85836_();
        try {
            // Shifts to the centre of the item's unit cube, so both the icon and the centred model
            // sit at (0.5, 0.5, 0.5).
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            if (display != null) {
                ResourceLocation slotTexture = display.getSlotTexture();
                DecorationBedrockModel model = display.getModel();
                ResourceLocation modelTexture = display.getTexture();
                if (slotTexture != null) {
                    // Hand and world contexts get a -45 degree rotation about one axis; the GUI
                    // icon stays flat.
                    if (transformType != ItemDisplayContext.GUI) {
                        poseStack.m_252781_(Axis.f_252392_.m_252977_(-45.0F));
                    }
                    VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(slotTexture));
                    ICON_MODEL.m_7695_(
                            poseStack,
                            vertexConsumer,
                            packedLight,
                            packedOverlay,
                            1.0F,
                            1.0F,
                            1.0F,
                            1.0F
                    );
                    // Returning inside the try still runs the finally block, so the pose stack is
                    // balanced on every path.
                    return;
                }
                // Reached only without a slot texture; it needs the model, its texture and a baked
                // model together, otherwise control falls through to the missing-texture icon.
                if (model != null && modelTexture != null && model.hasBakedModel()) {
                    centerOnModel(poseStack, model);
                    model.renderToBuffer(poseStack, buffer, modelTexture, packedLight);
                    return;
                }
            }
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(MissingTextureAtlasSprite.m_118071_()));
            ICON_MODEL.m_7695_(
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

    /**
     * Translates by the negated bounding-box centre so the model's middle lands on the current
     * origin. For a box from (0,0,0) to (1,2,1), the centre is (0.5,1,0.5) and the shift is
     * (-0.5,-1,-0.5). A null box leaves the pose unchanged.
     */
    public static void centerOnModel(PoseStack poseStack, DecorationBedrockModel model) {
        AABB boundingBox = model.getRenderBoundingBox();
        if (boundingBox == null) {
            return;
        }
        Vec3 center = boundingBox.m_82399_();
        poseStack.m_85837_(-center.f_82479_, -center.f_82480_, -center.f_82481_);
    }
}
