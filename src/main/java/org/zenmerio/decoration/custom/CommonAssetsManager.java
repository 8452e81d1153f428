/*
 * Manages the lifecycle of the server's decoration data from the Forge bus. Each reload-listener
 * event creates a fresh DecorationDataManager, registers it and keeps it in a static field.
 * Stopping the server drops that listener and empties the stored server map. Datapack sync and the
 * manual reload both send the current server map to clients as ServerDecorationData.
 */
package org.zenmerio.decoration.custom;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.zenmerio.decoration.network.Channel;
import org.zenmerio.decoration.network.message.ServerDecorationData;

@Mod.EventBusSubscriber(
        modid = "ywzj_decoration",
        bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommonAssetsManager {
    private static DecorationDataManager decorationDataManager;

    @SubscribeEvent
    public static void onReload(AddReloadListenerEvent event) {
        decorationDataManager = new DecorationDataManager();
        event.addListener(decorationDataManager);
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        decorationDataManager = null;
        Decorations.clearServerData();
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        var send = new ServerDecorationData(Decorations.getServerData());
        // A null player is treated as a sync for everyone and goes to all clients; otherwise only
        // that player receives the packet.
        if (event.getPlayer() != null) {
            Channel.CHANNEL.send(
                    PacketDistributor.PLAYER.with(event::getPlayer), send);
        } else {
            Channel.CHANNEL.send(PacketDistributor.ALL.noArg(), send);
        }
    }

    public static void reload(ResourceManager resourceManager) {
        // Runs the listener's prepare and apply steps synchronously with a null profiler. If no
        // listener exists yet, or the server has stopped, loading is skipped but the current,
        // possibly empty, map is still broadcast.
        if (decorationDataManager != null) {
            decorationDataManager.m_5787_(
                    decorationDataManager.m_5944_(resourceManager, null),
                    resourceManager,
                    null);
        }
        // Push the refreshed server data to every connected client.
        Channel.CHANNEL.send(PacketDistributor.ALL.noArg(), new ServerDecorationData(Decorations.getServerData()));
    }
}
