package org.zenmerio.decoration.client.resource.display;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.BoneIndexProvider;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;
import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked.BakedBedrockModel;
import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked.BakerOptions;
import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.runtime.BakedModelInstance;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;

/**
 * A display's Bedrock model: the file's first geometry baked once with the display's baker options,
 * and a shared instance kept in the rest pose. Without any geometry there is no baked model and
 * nothing is drawn.
 */
public class DecorationBedrockModel implements BoneIndexProvider {
    @Nullable
    private final BakedBedrockModel bakedModel;
    @Nullable
    private final BakedModelInstance restInstance;
    @Nullable
    private final AABB renderBoundingBox;

    public DecorationBedrockModel(BedrockModelPOJO pojo, BakerOptions bakerOptions) {
        this.bakedModel = pojo.geometry == null || pojo.geometry.isEmpty() || pojo.geometry.get(0) == null
                ? null : new BakedBedrockModel(pojo.geometry.get(0), bakerOptions);
        this.restInstance = createBakedInstance();
        // The rest pose as drawn, bone rotations included.
        this.renderBoundingBox = restInstance == null ? null : restInstance.getBounds();
    }

    public boolean hasBakedModel() {
        return bakedModel != null;
    }

    @Nullable
    public BakedBedrockModel getBakedModel() {
        return bakedModel;
    }

    @Nullable
    public BakedModelInstance createBakedInstance() {
        return bakedModel == null ? null : new BakedModelInstance(bakedModel);
    }

    public void renderToBuffer(@Nullable BakedModelInstance instance, PoseStack poseStack, MultiBufferSource bufferSource,
                               ResourceLocation texture, int packedLight) {
        if (instance != null) {
            instance.render(poseStack, bufferSource.m_6299_(RenderType.m_110473_(texture)), packedLight);
        }
    }

    /** Draws the model in its rest pose. */
    public void renderToBuffer(PoseStack poseStack, MultiBufferSource bufferSource, ResourceLocation texture, int packedLight) {
        renderToBuffer(restInstance, poseStack, bufferSource, texture, packedLight);
    }

    /** In blocks, before bone transforms; null without cubes. */
    @Nullable
    public AABB getGeometryBoundingBox() {
        return bakedModel == null ? null : bakedModel.getBounds();
    }

    @Nullable
    public AABB getRenderBoundingBox() {
        return renderBoundingBox;
    }

    @Override
    public int getBoneIndex(String boneName) {
        return bakedModel == null ? -1 : bakedModel.getBoneIndex(boneName);
    }
}
