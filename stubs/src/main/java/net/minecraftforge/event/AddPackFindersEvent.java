// Stand-in for Forge's AddPackFindersEvent: packs offered for one pack type.
package net.minecraftforge.event;

import java.util.List;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.minecraftforge.eventbus.api.Event;

public class AddPackFindersEvent extends Event {
	private final PackType packType;
	private final List<Pack> packs;

	public AddPackFindersEvent(PackType packType, List<Pack> packs) {
		this.packType = packType;
		this.packs = packs;
	}

	public PackType getPackType() {
		return packType;
	}

	public void addRepositorySource(RepositorySource source) {
		// Packs are read from the source at once; Forge registers the source with the repository.
		source.m_7686_(packs::add);
	}
}
