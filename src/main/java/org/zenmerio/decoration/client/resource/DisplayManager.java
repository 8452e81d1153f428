/*
 * Turns every JSON file under display/<path> into a BaseDisplay, keyed by the file's resource
 * location. m_5944_ scans the files into JsonElements. m_5787_ parses them, drops bad entries with
 * a log line, and swaps in a new immutable map that getDisplayMap returns.
 */
package org.zenmerio.decoration.client.resource;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;
import org.zenmerio.decoration.YwzjDecoration;
import org.zenmerio.decoration.client.resource.display.BaseDisplay;
import org.zenmerio.decoration.client.resource.display.BaseDisplayPojo;
import org.zenmerio.decoration.util.GsonUtil;
import org.zenmerio.decoration.util.ResourceScanner;

@OnlyIn(Dist.CLIENT)
public class DisplayManager extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
    /**
     * The marker is named DisplayManager$<path>, for example DisplayManager$decoration, so log
     * lines show which display set failed.
     */
    public final Marker marker;

    private final String path;
    /**
     * Empty until the first m_5787_ runs; after that it is replaced as a whole, never edited in
     * place.
     */
    private Map<ResourceLocation, BaseDisplay> displayMap = Map.of();

    public DisplayManager(String path) {
        this.path = path;
        this.marker = MarkerManager.getMarker("DisplayManager$" + path);
    }

    @Override
    public Map<ResourceLocation, JsonElement> m_5944_(ResourceManager manager, ProfilerFiller pProfiler) {
        return ResourceScanner.scanDirectory(manager, "display/" + this.path, GsonUtil.GSON);
    }

    @Override
    public void m_5787_(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller pProfiler) {
        ImmutableMap.Builder<ResourceLocation, BaseDisplay> displayMapBuilder = ImmutableMap.builder();

        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            try {
                BaseDisplayPojo pojo = GsonUtil.GSON.fromJson(entry.getValue(), BaseDisplayPojo.class);
                // model and texture are required, while slotTexture, animations and description
                // may be null.
                if (pojo == null || pojo.model == null || pojo.texture == null) {
                    YwzjDecoration.LOGGER.warn(marker, "Failed to load decoration display: {}", entry.getKey());
                    continue;
                }

                // Building the display looks up its model and animation in ClientAssetsManager, so
                // those loaders must already be loaded.
                BaseDisplay display = new BaseDisplay(pojo);
                display.setDisplayId(entry.getKey());

                displayMapBuilder.put(entry.getKey(), display);
            } catch (Exception e) {
                // Any exception, whether from parsing or from building the display, skips only
                // this entry and is logged with its stack trace.
                YwzjDecoration.LOGGER.error(marker, "Failed to load decoration display: {}", entry.getKey(), e);
            }
        }

        this.displayMap = displayMapBuilder.build();
    }

    public Map<ResourceLocation, BaseDisplay> getDisplayMap() {
        return this.displayMap;
    }

    public String getPath() {
        return this.path;
    }
}
