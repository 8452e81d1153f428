// Stand-in for Forge's PacketDistributor: which players a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(List.of((ServerPlayer) target.get()));
	}

	/**
	 * Copies the players now; the game's target reads them at send.
	 */
	public PacketTarget noArg() {
		return new PacketTarget(List.copyOf(MinecraftServer.current().players));
	}

	public record PacketTarget(List<ServerPlayer> players) {
	}
}
