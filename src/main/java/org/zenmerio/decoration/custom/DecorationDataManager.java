/*
 * A reload listener whose prepare step parses every JSON file that ResourceScanner finds through
 * the "decorations" converter into a DecorationData keyed by location. Its apply step then hands
 * the whole map to Decorations as the server data.
 */
package org.zenmerio.decoration.custom;

import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.zenmerio.decoration.util.GsonUtil;
import org.zenmerio.decoration.util.ResourceScanner;

public class DecorationDataManager
        extends SimplePreparableReloadListener<Map<ResourceLocation, DecorationData>> {

    @Override
    public Map<ResourceLocation, DecorationData> m_5944_(
            ResourceManager pResourceManager, ProfilerFiller pProfiler) {
        // Neither step reads its profiler, which lets CommonAssetsManager.reload call both with
        // null.
        return ResourceScanner.scanDirectory(
                pResourceManager,
                FileToIdConverter.m_246568_("decorations"),
                GsonUtil.GSON,
                DecorationData.class);
    }

    @Override
    public void m_5787_(
            Map<ResourceLocation, DecorationData> resources,
            ResourceManager pResourceManager,
            ProfilerFiller pProfiler) {
        // Replaces the server map as a whole, so an entry missing from this scan is gone after the
        // reload.
        Decorations.setServerData(resources);
    }
}
