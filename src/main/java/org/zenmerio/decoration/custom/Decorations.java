/*
 * Keeps two immutable maps from id to DecorationData, one set by server reloads and one by client
 * data, and resolves lookups across both.
 */
package org.zenmerio.decoration.custom;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public final class Decorations {
    /**
     * Volatile fields that only ever hold immutable maps let other threads see each newly assigned
     * map whole.
     */
    private static volatile Map<ResourceLocation, DecorationData> serverData = Map.of();
    private static volatile Map<ResourceLocation, DecorationData> clientData = Map.of();

    private Decorations() {
    }

    public static void setServerData(Map<ResourceLocation, DecorationData> data) {
        // Map.copyOf snapshots the caller's map and throws on null keys or values.
        serverData = Map.copyOf(data);
    }

    public static void setClientData(Map<ResourceLocation, DecorationData> data) {
        clientData = Map.copyOf(data);
    }

    public static void clearServerData() {
        serverData = Map.of();
    }

    public static Map<ResourceLocation, DecorationData> getServerData() {
        return serverData;
    }

    public static Map<ResourceLocation, DecorationData> getClientData() {
        return clientData;
    }

    public static DecorationData get(@Nullable ResourceLocation id) {
        if (id == null) {
            return DecorationData.DEFAULT;
        }
        // Server data wins for an id present in both maps. A null id, or an id found in neither
        // map, yields DEFAULT.
        DecorationData data = serverData.get(id);
        if (data == null) {
            data = clientData.get(id);
        }
        return data == null ? DecorationData.DEFAULT : data;
    }
}
