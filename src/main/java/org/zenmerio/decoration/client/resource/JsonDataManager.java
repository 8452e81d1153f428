package org.zenmerio.decoration.client.resource;

import com.google.gson.Gson;

import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.zenmerio.decoration.YwzjDecoration;
import org.zenmerio.decoration.util.ResourceScanner;

/**
 * Reload listener that reads every "<dir>/**.json" of each namespace into a T, keyed by the id
 * without the directory and the .json ending. Files that do not parse are logged and left out.
 */
public class JsonDataManager<T> extends SimplePreparableReloadListener<Map<ResourceLocation, T>> {
    private final Class<T> type;
    private final Gson gson;
    private final FileToIdConverter converter;
    private final String name;
    private Map<ResourceLocation, T> data = Map.of();

    public JsonDataManager(Class<T> type, Gson gson, String dir, String name) {
        this.type = type;
        this.gson = gson;
        this.converter = FileToIdConverter.m_246568_(dir);
        this.name = name;
    }

    @Override
    public Map<ResourceLocation, T> m_5944_(ResourceManager manager, ProfilerFiller profiler) {
        return ResourceScanner.scanDirectory(manager, converter, gson, type);
    }

    @Override
    public void m_5787_(Map<ResourceLocation, T> prepared, ResourceManager manager, ProfilerFiller profiler) {
        this.data = Map.copyOf(prepared);
        YwzjDecoration.LOGGER.debug("Loaded {} {} entries", data.size(), name);
    }

    public Map<ResourceLocation, T> getAllData() {
        return data;
    }

    public void clearData() {
        this.data = Map.of();
    }
}
