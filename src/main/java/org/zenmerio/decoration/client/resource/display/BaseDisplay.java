/*
 * Holds one decoration display built from its parsed JSON: its model, textures, description and
 * named animations. The constructor first resolves the model and animation ids through
 * ClientAssetsManager. It then bakes the model with options taken from the animation's bones, and
 * creates the animations against that model's bone index. Anything that cannot be resolved stays
 * null or empty, so callers must check the nullable getters.
 */
package org.zenmerio.decoration.client.resource.display;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.BoneIndexProvider;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.animation.BedrockAnimation;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockAnimationFile;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;
import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked.BakedBedrockModel;
import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked.BakerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

import org.zenmerio.decoration.client.resource.ClientAssetsManager;

public class BaseDisplay {
    protected ResourceLocation displayId;
    protected ResourceLocation modelPath;
    protected BedrockModelPOJO modelPojo;
    protected DecorationBedrockModel model;
    protected ResourceLocation texture;
    protected ResourceLocation slotTexture;
    protected Map<String, BedrockAnimation> animations = Map.of();
    protected String description;
    protected BakerOptions bakerOptions;

    /**
     * Every field stays null except animations, which stays an empty map.
     */
    public BaseDisplay() {
    }

    public BaseDisplay(BaseDisplayPojo pojo) {
        // The animation file is resolved first, because its bone names feed the BakerOptions used
        // to build the model.
        BedrockAnimationFile animationPojo = pojo.animations == null ? null : ClientAssetsManager.INSTANCE.getAnimation(pojo.animations).orElse(null);
        Set<String> animatedBones = animationPojo == null ? Set.of() : BakerOptions.collectAnimatedBones(animationPojo);

        this.modelPath = pojo.model;
        // animatedBones is passed as given and again as an insertion-ordered copy, with a fresh
        // empty set as the third argument.
        this.bakerOptions = new BakerOptions(
                animatedBones,
                new LinkedHashSet<>(animatedBones),
                new HashSet<>(),
                true,
                false,
                false
        );
        // If the model id is not loaded, modelPojo and model stay null, while modelPath still
        // records the id.
        ClientAssetsManager.INSTANCE.getModel(pojo.model).ifPresent(bedrockModelPOJO -> {
            this.modelPojo = bedrockModelPOJO;
            this.model = new DecorationBedrockModel(bedrockModelPOJO, this.bakerOptions);
        });
        this.texture = pojo.texture;
        this.slotTexture = pojo.slotTexture;

        // This must run after the model is built, since the index provider comes from the model.
        BoneIndexProvider animationIndexProvider = getAnimationIndexProvider();
        // With no animation file or no model there are no animations. Each created animation is
        // keyed by its name, so a later animation with the same name replaces the earlier one.
        if (animationPojo == null || animationIndexProvider == null) {
            this.animations = Map.of();
        } else {
            Map<String, BedrockAnimation> map = new HashMap<>();
            for (BedrockAnimation animation : BedrockAnimation.createAnimation(animationPojo, animationIndexProvider)) {
                map.put(animation.getName(), animation);
            }
            this.animations = map;
        }
        this.description = pojo.description;
    }

    /**
     * Bone index source for animations: the baked model when present, otherwise the model itself.
     */
    @Nullable
    protected BoneIndexProvider getAnimationIndexProvider() {
        // Returning null here makes the constructor skip creating animations.
        if (this.model == null) return null;
        BakedBedrockModel bakedModel = this.model.getBakedModel();
        return bakedModel != null ? bakedModel : this.model;
    }

    @Nullable
    public ResourceLocation getDisplayId() {
        return this.displayId;
    }

    /**
     * DisplayManager sets this to the JSON file's resource location after construction; until then
     * it is null.
     */
    public void setDisplayId(ResourceLocation displayId) {
        this.displayId = displayId;
    }

    @Nullable
    public ResourceLocation getModelPath() {
        return this.modelPath;
    }

    @Nullable
    public BedrockModelPOJO getModelPojo() {
        return this.modelPojo;
    }

    @Nullable
    public ResourceLocation getTexture() {
        return this.texture;
    }

    @Nullable
    public ResourceLocation getSlotTexture() {
        return this.slotTexture;
    }

    @Nullable
    public DecorationBedrockModel getModel() {
        return this.model;
    }

    public Map<String, BedrockAnimation> getAnimations() {
        return this.animations;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

}
