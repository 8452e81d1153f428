// Stand-in for Minecraft's MinecraftServer: the level, the players, server data, recipes and commands.
package net.minecraft.server;

import java.util.*;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.ResourceManager;

public class MinecraftServer {
	private static MinecraftServer current;
	/**
	 * There is only one level, unlike Minecraft's several dimensions.
	 */
	public final ServerLevel level = new ServerLevel();
	public final List<ServerPlayer> players = new ArrayList<>();
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final ResourceManager resourceManager;

	public MinecraftServer(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
		// current() returns whichever server was constructed last.
		current = this;
	}

	public static MinecraftServer current() {
		return current;
	}

	public ResourceManager m_177941_() {
		return resourceManager;
	}
}
