/*
 * Holds the client's bedrock model, bedrock animation and decoration display data in one enum
 * singleton and offers lookups over them. registerListeners builds the three loaders. It hands
 * them to the caller's consumer, plus one more listener that calls clearData on the model and
 * animation loaders. reload runs the same loaders directly against a ResourceManager, then passes
 * each display's texture locations to m_118495_. Until registerListeners runs, the fields are null
 * and the getters fall back to null, an empty collection or Optional.empty().
 */
package org.zenmerio.decoration.client.resource;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockAnimationFile;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.zenmerio.decoration.client.resource.display.BaseDisplay;
import org.zenmerio.decoration.util.GsonUtil;

public enum ClientAssetsManager {
    INSTANCE;

    /**
     * These stay null until registerListeners assigns them, and every accessor below checks for
     * that.
     */
    private JsonDataManager<BedrockModelPOJO> models;
    private JsonDataManager<BedrockAnimationFile> animations;
    private DisplayManager decorationDisplayManager;

    public void registerListeners(Consumer<PreparableReloadListener> consumer) {
        this.models = new JsonDataManager<>(BedrockModelPOJO.class, GsonUtil.GSON, "models/bedrock", "BedrockModelPojo");
        this.animations = new JsonDataManager<>(BedrockAnimationFile.class, GsonUtil.GSON, "animations/bedrock", "BedrockAnimationPojo");
        // The path "decoration" makes this loader scan display/decoration.
        this.decorationDisplayManager = new DisplayManager("decoration");
        consumer.accept(this.models);
        consumer.accept(this.animations);
        consumer.accept(this.decorationDisplayManager);

        // This listener has nothing to prepare, so m_5944_ returns null and m_5787_ only calls
        // clearData on the model and animation loaders. Displays that were already built keep
        // their own model and pojo references.
        consumer.accept(new SimplePreparableReloadListener<Void>() {
            @Override
            @ParametersAreNonnullByDefault
            protected @Nullable Void m_5944_(ResourceManager pResourceManager, ProfilerFiller pProfiler) {
                return null;
            }

            @Override
            @ParametersAreNonnullByDefault
            protected void m_5787_(@Nullable Void pObject, ResourceManager pResourceManager, ProfilerFiller pProfiler) {
                INSTANCE.models.clearData();
                INSTANCE.animations.clearData();
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    public void reload(ResourceManager resourceManager) {
        // Each loader's m_5944_ result goes straight into its m_5787_, with a null profiler and,
        // for m_5787_, a null ResourceManager. The order of models, then animations, then displays
        // matters: BaseDisplay's constructor reads models and animations from INSTANCE, so any
        // other order would build displays against missing or stale data.
        models.m_5787_(models.m_5944_(resourceManager, null), null, null);
        animations.m_5787_(animations.m_5944_(resourceManager, null), null, null);
        decorationDisplayManager.m_5787_(decorationDisplayManager.m_5944_(resourceManager, null), null, null);
        // A failure on one display is printed and the loop moves on to the next one. slotTexture
        // is optional, so it gets its own null check.
        decorationDisplayManager.getDisplayMap().values().forEach(display -> {
            try {
                if (display.getTexture() != null) {
                    Minecraft.m_91087_().f_90987_.m_118495_(display.getTexture(), new SimpleTexture(display.getTexture()));
                }
                if (display.getSlotTexture() != null) {
                    Minecraft.m_91087_().f_90987_.m_118495_(display.getSlotTexture(), new SimpleTexture(display.getSlotTexture()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Nullable
    public Map<ResourceLocation, BedrockModelPOJO> getModels() {
        // Returns null, not an empty map, before registerListeners has run.
        return models != null ? models.getAllData() : null;
    }

    public Optional<BedrockModelPOJO> getModel(@Nullable ResourceLocation id) {
        if (models == null || id == null) return Optional.empty();
        return Optional.ofNullable(models.getAllData().get(id));
    }

    @Nullable
    public Map<ResourceLocation, BedrockAnimationFile> getAnimations() {
        return animations != null ? animations.getAllData() : null;
    }

    public Optional<BedrockAnimationFile> getAnimation(@Nullable ResourceLocation id) {
        if (animations == null || id == null) return Optional.empty();
        return Optional.ofNullable(animations.getAllData().get(id));
    }

    public Map<ResourceLocation, BaseDisplay> getDecorationDisplayMap() {
        // Unlike getModels, this falls back to an empty immutable map rather than null.
        return decorationDisplayManager != null ? decorationDisplayManager.getDisplayMap() : Map.of();
    }

    public Optional<BaseDisplay> getDecorationDisplay(@Nullable ResourceLocation id) {
        if (decorationDisplayManager == null || id == null) return Optional.empty();
        return Optional.ofNullable(decorationDisplayManager.getDisplayMap().get(id));
    }

    public List<BaseDisplay> getDecorationDisplays() {
        if (decorationDisplayManager == null) return List.of();
        // Copies the values into a new ArrayList, so callers can change the list without touching
        // the display map.
        return new ArrayList<>(decorationDisplayManager.getDisplayMap().values());
    }
}
