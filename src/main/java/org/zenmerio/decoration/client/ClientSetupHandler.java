/*
 * Connects the mod's client-only setup to Forge's mod event bus. During client setup it queues a
 * renderer factory for the decoration block entity type and a screen factory for the sewing
 * machine menu. When the client collects reload listeners, it passes the event's registration
 * method to the client asset manager, so that manager's listeners reload along with client
 * resources.
 */
package org.zenmerio.decoration.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.zenmerio.decoration.all.AllBlockEntities;
import org.zenmerio.decoration.all.AllMenus;
import org.zenmerio.decoration.client.render.entity.DecorationBlockRenderer;
import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.client.screen.SewingMachineScreen;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "ywzj_decoration", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetupHandler {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // 注册方块实体渲染器
        event.enqueueWork(() -> BlockEntityRenderers.m_173590_(
                AllBlockEntities.DECORATION_BLOCK_ENTITY.get(), DecorationBlockRenderer::new));

        // 注册缝纫机菜单客户端处理器
        event.enqueueWork(() -> MenuScreens.m_96206_(
                AllMenus.SEWING_MACHINE.get(),
                (menu, inv, title) -> new SewingMachineScreen(menu, inv, title)));
    }

    @SubscribeEvent
    public static void onRegisterResourceListener(RegisterClientReloadListenersEvent event) {
        // 注册资源重载监听器，用于客户端资源管理
        ClientAssetsManager.INSTANCE.registerListeners(event::registerReloadListener);
    }
}
