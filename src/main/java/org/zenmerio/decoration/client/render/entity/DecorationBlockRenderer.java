/*
 * Draws decoration block entities from client-side display assets and plays a one-shot interaction
 * animation whenever an entity's animation trigger value changes. For each frame it looks up the
 * display by the entity's display id and skips the entity if the display, model, texture or baked
 * model is missing. Otherwise it fetches a per-entity animation state from a weak map. The state
 * rebuilds itself when the model object or display id changes, compares the trigger with the last
 * value it saw, advances any running animation and applies a rate-limited blended pose. The model
 * is then drawn with the entity's offset, scale and rotation.
 */
package org.zenmerio.decoration.client.render.entity;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.animation.AnimationRateLimiter;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.animation.BedrockAnimation;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.time.AnimationClocks;
import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.runtime.BakedModelInstance;
import com.maydaymemory.mae.basic.ArrayPoseBuilder;
import com.maydaymemory.mae.basic.Pose;
import com.maydaymemory.mae.basic.ZYXBoneTransformFactory;
import com.maydaymemory.mae.blend.EulerAdditiveBlender;
import com.maydaymemory.mae.blend.SimpleEulerAdditiveBlender;
import com.maydaymemory.mae.control.runner.AnimationContext;
import com.maydaymemory.mae.control.runner.AnimationRunner;
import com.maydaymemory.mae.control.runner.PlayingState;
import com.maydaymemory.mae.control.runner.StopState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.client.resource.display.BaseDisplay;
import org.zenmerio.decoration.client.resource.display.DecorationBedrockModel;

@OnlyIn(Dist.CLIENT)
public class DecorationBlockRenderer implements BlockEntityRenderer<DecorationBlockEntity> {

    private static final String INTERACTION_ANIMATION_NAME = "animation.use";
    /**
     * Shared by every state: combines the animation's evaluated pose additively onto the model's
     * bind pose, building bone transforms in Z-Y-X order.
     */
    private static final EulerAdditiveBlender BLENDER = new SimpleEulerAdditiveBlender(
            new ZYXBoneTransformFactory(),
            ArrayPoseBuilder::new
    );
    /**
     * Weak keys let a state be discarded once its block entity is no longer referenced elsewhere,
     * so removed blocks do not keep baked instances alive.
     */
    private final Map<DecorationBlockEntity, AnimationState> animationStates = new WeakHashMap<>();

    public DecorationBlockRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(DecorationBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // 从本地资源管理器获取模型数据
        BaseDisplay display = ClientAssetsManager.INSTANCE.getDecorationDisplay(blockEntity.getDisplayId()).orElse(null);
        if (display == null) {
            return;
        }

        DecorationBedrockModel model = display.getModel();
        ResourceLocation texture = display.getTexture();

        if (model == null || texture == null || !model.hasBakedModel()) {
            return;
        }

        BakedModelInstance animatedModel = modelInstanceOf(blockEntity, display, model);
        if (animatedModel == null) {
            return;
        }

        poseStack.m_85836_();
        try {
            // The origin moves to the block's horizontal centre plus the entity's offsets; for
            // example, offsets (0.25, 1, 0) put the model origin at (0.75, 1, 0.5) within the
            // block.
            poseStack.m_85837_(
                    0.5 + blockEntity.getXOffset(),
                    blockEntity.getYOffset(),
                    0.5 + blockEntity.getZOffset()
            );
            float scale = blockEntity.getScale();
            poseStack.m_85841_(scale, scale, scale);
            // The rotations are composed yaw (negated), then X, then Z, after the scale, so on the
            // vertices they act in reverse: Z first, then X, then yaw, then scale.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-blockEntity.getYRot()));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(blockEntity.getXRot()));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(blockEntity.getZRot()));
            model.renderToBuffer(animatedModel, poseStack, bufferSource, texture, packedLight);
        } finally {
            poseStack.m_85849_();
        }
    }

    @Nullable
    private BakedModelInstance modelInstanceOf(DecorationBlockEntity blockEntity, BaseDisplay display, DecorationBedrockModel model) {
        // A state is created the first time an entity is drawn. It is rebuilt when it has no
        // instance yet, when the display returns a different model object (compared by identity),
        // or when the display id differs.
        AnimationState animationState = animationStates.computeIfAbsent(blockEntity, ignored -> new AnimationState());
        if (animationState.modelInstance == null
                || animationState.model != model
                || !display.getDisplayId().equals(animationState.displayId)) {
            animationState.init(display, model);
        }
        // The trigger is checked before ticking, so a change seen this frame starts the animation
        // within the same frame.
        animationState.updateTrigger(blockEntity.getAnimationTrigger());
        animationState.tick();
        return animationState.modelInstance;
    }

    /**
     * Per-entity animation data; fields stay unset until init runs, which is why tick guards
     * against a missing limiter or instance.
     */
    private static final class AnimationState {
        private ResourceLocation displayId;
        private DecorationBedrockModel model;
        private BakedModelInstance modelInstance;
        @Nullable
        private AnimationRunner interactionRunner;
        @Nullable
        private BedrockAnimation interactionAnimation;
        private AnimationRateLimiter<Pose> animationRateLimiter;
        @Nullable
        private Pose lastPose;
        /**
         * observedTrigger is the last trigger value acted on; triggerInitialized records whether
         * the first value has been taken as the baseline.
         */
        private int observedTrigger;
        private boolean triggerInitialized;

        private void init(BaseDisplay display, DecorationBedrockModel model) {
            this.displayId = display.getDisplayId();
            this.model = model;
            this.modelInstance = model.createBakedInstance();
            this.interactionRunner = null;
            this.interactionAnimation = null;
            // 约 60 帧每秒的更新间隔（纳秒）
            this.animationRateLimiter = new AnimationRateLimiter<>(AnimationClocks.client(), 16666667L);
            this.lastPose = null;
            this.observedTrigger = 0;
            this.triggerInitialized = false;

            // Stays null if the display has no animation under INTERACTION_ANIMATION_NAME, in
            // which case later trigger changes are ignored.
            this.interactionAnimation = display.getAnimations().get(INTERACTION_ANIMATION_NAME);
        }

        private void updateTrigger(int animationTrigger) {
            // On the first call the current value becomes the baseline, and a non-zero value also
            // starts the animation once: a trigger of 3 on first render plays it, while 0 does
            // not.
            if (!triggerInitialized) {
                observedTrigger = animationTrigger;
                triggerInitialized = true;
                if (animationTrigger != 0) {
                    startInteractionAnimation();
                }
                return;
            }

            // Any change, up or down, restarts the animation from the beginning and replaces a run
            // already in progress.
            if (animationTrigger == observedTrigger || interactionAnimation == null) {
                return;
            }

            observedTrigger = animationTrigger;
            startInteractionAnimation();
        }

        private void startInteractionAnimation() {
            if (interactionAnimation == null) {
                return;
            }

            // The context gets the animation's specified end time, and the playing state is given
            // System.nanoTime as its clock and StopState::new as its factory; the limiter is reset
            // with each new runner.
            AnimationContext context = new AnimationContext(interactionAnimation.getSpecifiedEndTimeS());
            interactionRunner = new AnimationRunner(interactionAnimation, context);
            interactionRunner.setState(new PlayingState(System::nanoTime, StopState::new));
            animationRateLimiter.reset();
        }

        private void tick() {
            if (animationRateLimiter == null || modelInstance == null) {
                return;
            }

            if (interactionRunner == null) {
                return;
            }

            interactionRunner.tick();
            // When a run ends, the runner is dropped and the instance returns to its rest pose;
            // clearing lastPose makes the next run's first pose apply even if it is the same
            // object.
            if (interactionRunner.getAnimationContext().isEnd()) {
                interactionRunner = null;
                modelInstance.resetPose();
                lastPose = null;
                return;
            }

            // The limiter decides whether to evaluate the supplier on this call and may return the
            // pose it produced earlier; the identity check then skips reapplying that pose.
            Pose pose = animationRateLimiter.update(() -> BLENDER.blend(modelInstance.getBindPose(), interactionRunner.evaluate()));
            if (pose != lastPose) {
                modelInstance.applyPose(pose);
                lastPose = pose;
            }
        }
    }
}
