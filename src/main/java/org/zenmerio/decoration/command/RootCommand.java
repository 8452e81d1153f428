package org.zenmerio.decoration.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.zenmerio.decoration.command.sub.ReloadCommand;

public class RootCommand {
    /**
     * Every subcommand hangs under this literal, so renaming it changes the command players type.
     */
    private static final String ROOT_NAME = "ywzj_decoration";

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root =
                Commands.m_82127_(ROOT_NAME)
                        .requires(source -> source.m_6761_(2));

        root.then(ReloadCommand.get());

        dispatcher.register(root);
    }
}
