/*
 * Boots the game as a dedicated server and checks the startup log, the untranslated creative tabs,
 * and one run that places a block and reloads. GameTest's per-class boot calls dist() before
 * Example.boot, so the override below decides the side for every test here.
 */
package org.zenmerio.decoration;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** A dedicated server: no client parts, packs read in the data layout. */
class ServerGameTest extends GameTest {
	@Override
	Dist dist() {
		return Dist.DEDICATED_SERVER;
	}

	@Test
	void loadsWithTheDataLayout() {
		String log = game.log();
		assertTrue(log.contains("registered item: ywzj_decoration:plain_texture_item ywzj_decoration:sewing_machine furniture:chair furniture:lamp plants:bad plants:fern\n"), log);
		assertTrue(log.contains("commands: ywzj_decoration\nplayer joined (dedicated server)"), log);
		// The log must not contain the word anywhere, so no renderer registration may run on this
		// side.
		assertFalse(log.contains("renderers"), log);
		// No language on a dedicated server: titles and messages stay keys.
		String tabs = act("tabs");
		assertTrue(tabs.contains("\"pack.furniture.title\" icon 1 ywzj_decoration:plain_texture_item {textureLocation:\"furniture:textures/tab.png\"}\n  1 furniture:chair \"item.furniture.chair\"\n  1 furniture:lamp \"item.furniture.lamp\""), tabs);
	}

	@Test
	void placesAndReloadsWithoutClientParts() {
		// The actions run in order and their printed outputs are joined with newlines, so the
		// reload message has to be the very last text printed.
		String out = act("hold furniture:lamp;use 0 0 0;block 0 1 0;op 2;/ywzj_decoration reload");
		assertTrue(out.contains("server: CONSUME") && out.contains("shape 0.2500 0.0000 -0.5000 .. 0.7500 1.5000 1.5000") && out.endsWith("commands.decoration.reload.success"), out);
	}
}
