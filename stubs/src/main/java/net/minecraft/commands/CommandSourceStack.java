// Stand-in for Minecraft's CommandSourceStack: who runs a command, with what permission.
package net.minecraft.commands;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final int permission;
	private final Consumer<Component> output;

	public CommandSourceStack(MinecraftServer server, int permission, Consumer<Component> output) {
		this.server = server;
		this.permission = permission;
		this.output = output;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	public void m_243053_(Component message) {
		output.accept(message);
	}
}
