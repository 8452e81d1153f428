/*
 * Builds the reload subcommand, which re-reads decoration assets and reports to the command source
 * how long that took. On a client dist it first reloads client assets and rebuilds the creative
 * tabs for the local player. It then reloads the server-side data through CommonAssetsManager,
 * which also broadcasts that data to clients, and replies with a translated success message
 * carrying milliseconds.
 */
package org.zenmerio.decoration.command.sub;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.time.StopWatch;
import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.custom.CommonAssetsManager;

public class ReloadCommand {
    private static final String RELOAD_NAME = "reload";

    public static LiteralArgumentBuilder<CommandSourceStack> get() {
        return Commands.m_82127_(RELOAD_NAME).executes(ReloadCommand::reload);
    }

    private static int reload(CommandContext<CommandSourceStack> context) {
        var mark = StopWatch.createStarted();
        // The outer supplier is only invoked on the client dist, so client-only classes such as
        // Minecraft are never loaded on a dedicated server.
        DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () ->
                        () -> {
                            var player = Minecraft.m_91087_().f_91074_;
                            ClientAssetsManager.INSTANCE.reload(
                                    Minecraft.m_91087_().m_91098_()); // client reload
                            // This is needed for updated creative tabs
                            if (player != null && player.f_108617_ != null) {
                                // Skipped when either the player or its f_108617_ is null, so
                                // running the command without a local player still reloads assets.
                                CreativeModeTabs.m_269226_(
                                        player.f_108617_.m_247016_(),
                                        true,
                                        player.m_9236_().m_9598_());
                            }
                        });

        // This part runs on every dist, so the server reload and broadcast happen even when no
        // client code ran.
        var server = context.getSource().m_81377_();
        CommonAssetsManager.reload(server.m_177941_());
        mark.stop();

        // Dividing microseconds by 1000.0 keeps fractional milliseconds, e.g. 2534 µs becomes
        // 2.534.
        var time = mark.getTime(TimeUnit.MICROSECONDS) / 1000.0;

        context.getSource()
                .m_243053_(Component.m_237110_("commands.decoration.reload.success", time));
        return Command.SINGLE_SUCCESS;
    }
}
