/*
 * Registers the ywzj_decoration command tree whenever the Forge bus fires a command-registration
 * event: a root literal gated by m_6761_(2), with the reload subcommand beneath it.
 */
package org.zenmerio.decoration.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.zenmerio.decoration.command.sub.ReloadCommand;

@Mod.EventBusSubscriber(modid = "ywzj_decoration", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RootCommand {
    private static final String ROOT_NAME = "ywzj_decoration";

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    /**
     * Public so a dispatcher can also be filled directly. The requires predicate on root also
     * covers every child, so reload inherits the same gate.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root =
                Commands.m_82127_(ROOT_NAME)
                        .requires(source -> source.m_6761_(2));

        root.then(ReloadCommand.get());

        // Brigadier builds the node from the builder at register time, so children must be
        // attached before this call.
        dispatcher.register(root);
    }
}
