/*
 * Declares the sewing machine menu type in a deferred register that register attaches to the mod
 * event bus.
 */
package org.zenmerio.decoration.all;

import static org.zenmerio.decoration.YwzjDecoration.MOD_ID;

import com.sighs.apricityui.screen.ApricityContainerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.zenmerio.decoration.menu.SewingMachineMenu;

public class AllMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);

    /**
     * IForgeMenuType.create takes a factory that also receives a FriendlyByteBuf, so
     * SewingMachineMenu::new must accept a window id, an inventory and a buffer.
     */
    public static final RegistryObject<MenuType<ApricityContainerMenu>> SEWING_MACHINE = MENUS.register("sewing_machine",
            () -> IForgeMenuType.create(SewingMachineMenu::new));

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
