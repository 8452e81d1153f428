// Stand-in for Forge's AddReloadListenerEvent: server data reload listeners.
package net.minecraftforge.event;

import java.util.List;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
	private final List<PreparableReloadListener> listeners;

	public AddReloadListenerEvent(List<PreparableReloadListener> listeners) {
		this.listeners = listeners;
	}

	public void addListener(PreparableReloadListener listener) {
		listeners.add(listener);
	}
}
