/*
 * Checks the mod end to end in a booted client game that has test decoration packs. It drives the
 * game through act() command strings and then reads back the log, block entities on either side,
 * tab listings and rendered vertex dumps. Each test places its blocks at its own x positions on y
 * 1, z 0, and entity fetches the decoration block entity there from the client or server level.
 */
package org.zenmerio.decoration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;
import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.custom.Decorations;

/** Boots the mod on the client through the example, with the test packs, and plays each job. */
class ClientGameTest extends GameTest {
	/**
	 * A position with no block entity gives null; a block entity of another type throws
	 * ClassCastException.
	 */
	DecorationBlockEntity entity(boolean client, int x) {
		var level = client ? Minecraft.m_91087_().f_91073_ : game.server.level;
		return (DecorationBlockEntity) level.m_7702_(new BlockPos(x, 1, 0));
	}

	@Test
	void loadsTheModAndShowsItsRegistrations() {
		String log = game.log();
		for (String line : new String[] {"registered block: ywzj_decoration:decoration_block ywzj_decoration:sewing_machine",
				"registered block_entity_type: ywzj_decoration:decoration_block_entity ywzj_decoration:sewing_machine",
				"registered item: ywzj_decoration:plain_texture_item ywzj_decoration:sewing_machine furniture:broken",
				"registered menu: ywzj_decoration:sewing_machine", "registered recipe_type: ywzj_decoration:sewing",
				"registered recipe_serializer: ywzj_decoration:sewing", "registered creative_mode_tab: ywzj_decoration:tab_misc",
				"ywzj_decoration_channel: ServerDecorationData ClientDecorationAction ClientSewingAction",
				"block entity renderers: ywzj_decoration:decoration_block_entity", "menu screens: ywzj_decoration:sewing_machine",
				"client reload listeners ran: 4", "commands: ywzj_decoration"}) {
			// Each expected line only has to appear somewhere in the full log, and a missing line
			// is reported as the assertion message.
			assertTrue(log.contains(line), line);
		}
	}

	@Test
	void packsBecomeItemsAndTabs() {
		String tabs = act("tabs");
		assertTrue(tabs.contains("tab ywzj_decoration:tab_misc \"Decoration Misc\" icon 1 ywzj_decoration:sewing_machine\n  drawn as a plain item\n  1 ywzj_decoration:sewing_machine"), tabs);
		// A pack's own tab.png, else its first decoration, else (no decorations) the sewing machine.
		assertTrue(tabs.contains("tab ywzj_decoration:tab_furniture \"Furniture\" icon 1 ywzj_decoration:plain_texture_item {textureLocation:\"furniture:textures/tab.png\"}\n"
				+ "  drawn by PlainTextureItemRenderer\n  furniture:textures/tab.png: 4 vertices"), tabs);
		// broken and chair show raw translation keys, while lamp shows a real name.
		assertTrue(tabs.contains("  1 furniture:broken \"item.furniture.broken\"\n  1 furniture:chair \"item.furniture.chair\"\n  1 furniture:lamp \"Lamp\""), tabs);
		// The fern has no item model with the builtin/entity parent, so the game draws it as a plain item.
		assertTrue(tabs.contains("tab ywzj_decoration:tab_plants \"Plants\" icon 1 plants:fern\n  drawn as a plain item"), tabs);
		assertTrue(tabs.contains("tab ywzj_decoration:tab_empty \"Empty\" icon 1 ywzj_decoration:sewing_machine\n"), tabs);
	}

	@Test
	void leavesOutPacksWithoutPackMetaOrNamespace() {
		String log = game.log();
		// "empty" has no pack.mcmeta, so it is no resource or data pack; "blank" has an empty decoration_pack.json.
		assertTrue(log.contains("tab_empty ywzj_decoration:tab_furniture ywzj_decoration:tab_plants\n"), log);
		// Only the two packs with pack.mcmeta appear, prefixed with the mod id, as both resource
		// packs and data packs.
		assertTrue(log.contains("assets packs: ywzj_decoration/furniture ywzj_decoration/plants\ndata packs: ywzj_decoration/furniture ywzj_decoration/plants\n"), log);
	}

	@Test
	void placesADecorationFacingThePlayer() {
		// Starting with 2 lamps, placing one leaves 1. With look 30 the block's yaw is 30 + 180 =
		// 210, which still counts as facing north.
		String out = act("gamemode survival;hold furniture:lamp 2;look 30;use 1 0 0;block 1 1 0;inv");
		assertTrue(out.contains("server: ywzj_decoration:decoration_block[facing=north] {displayId:\"furniture:lamp\""), out);
		assertEquals(210.0F, entity(false, 1).getYRot());
		assertTrue(out.contains("slot 0: 1 furniture:lamp"), out);
		// The spot above is taken now: nothing is placed and nothing used.
		out = act("use 1 0 0;inv");
		assertTrue(out.contains("server: FAIL") && out.contains("slot 0: 1 furniture:lamp"), out);
		// In creative, using the lamp again leaves the count at 1.
		out = act("gamemode creative;use 2 0 0;inv");
		assertTrue(out.contains("slot 0: 1 furniture:lamp"), out);
	}

	@Test
	void useBreakAndPick() {
		act("gamemode creative;hold furniture:lamp;look 0;use 3 0 0;use 4 0 0;use 13 0 0;hold minecraft:stick");
		// A stick used on the placed lamp succeeds on the client and consumes on the server.
		assertEquals("client: SUCCESS\nserver: CONSUME", act("use 3 1 0"));
		// The animation trigger steps on the client only, so the server's count stays 0.
		assertEquals(1, entity(true, 3).getAnimationTrigger());
		assertEquals(0, entity(false, 3).getAnimationTrigger());
		assertTrue(act("pick 3 1 0;inv").contains("slot 0: 1 furniture:lamp"));
		// A creative break drops nothing.
		assertTrue(act("break 13 1 0").endsWith("drops []"));
		entity(false, 4).setDisplayId(null);
		// In survival, pick only selects a stack the inventory holds; no display id drops nothing.
		assertTrue(act("gamemode survival;break 4 1 0").endsWith("drops []"));
		String out = act("hold minecraft:stick;pick 3 1 0;inv");
		assertTrue(out.contains("picked nothing") && out.contains("slot 0: 1 minecraft:stick"), out);
		assertTrue(act("give furniture:lamp;pick 3 1 0;inv").contains("slot 0: 1 furniture:lamp\nslot 1: 1 minecraft:stick"));
		// A survival break with an empty hand drops the lamp, and the client then sees air.
		out = act("hold minecraft:air;break 3 1 0;inv;block 3 1 0");
		assertTrue(out.contains("drops [1 furniture:lamp]") && out.contains("slot 0: 1 furniture:lamp") && out.contains("client: minecraft:air"), out);
		// Expects the block at x 1 to face north, as a look of 30 places it. Rotating it clockwise
		// gives east, a left-right mirror gives south, and a front-back mirror leaves it
		// unchanged.
		var state = game.server.level.m_8055_(new BlockPos(1, 1, 0));
		assertEquals("ywzj_decoration:decoration_block[facing=east]", state.m_60717_(Rotation.CLOCKWISE_90).toString());
		assertEquals("ywzj_decoration:decoration_block[facing=south]", state.m_60734_().m_6943_(state, Mirror.LEFT_RIGHT).toString());
		assertEquals(state, state.m_60734_().m_6943_(state, Mirror.FRONT_BACK));
	}

	@Test
	void shapesFollowTheDataSizes() {
		// A file that does not parse is left out; the sizes reach the client on join.
		assertEquals("[furniture:chair, furniture:lamp, plants:fern]", Decorations.getClientData().keySet().stream().sorted().toList().toString());
		String out = act("gamemode creative;hold furniture:lamp;use 5 0 0;block 5 1 0;hold furniture:chair;use 6 0 0;block 6 1 0;hold furniture:broken;use 7 0 0;block 7 1 0");
		// Expected boxes: one 1.5 high that reaches past the block in z, a thin centred post, and
		// a full cube.
		assertTrue(out.contains("shape 0.2500 0.0000 -0.5000 .. 0.7500 1.5000 1.5000"), out);
		assertTrue(out.contains("shape 0.4688 0.0000 0.4688 .. 0.5313 1.0000 0.5313"), out);
		assertTrue(out.contains("shape 0.0000 0.0000 0.0000 .. 1.0000 1.0000 1.0000"), out);
		// The client's shape also reaches 1.5, above the block's single unit of height.
		assertEquals(1.5, ((DecorationBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(new BlockPos(5, 1, 0))).getShape().bounds().maxY, 1e-6);
	}

	@Test
	void tagsMatchOnBothSidesAndSurviveSave() {
		act("gamemode creative;hold furniture:lamp;look 90;use 8 0 0");
		// Set on the server alone: after save the client has the server's values.
		entity(false, 8).setScale(2.0F);
		String out = act("save;block 8 1 0");
		// yRot 270 is look 90 plus 180, and all seven transform values are saved together with
		// displayId.
		String tag = "{displayId:\"furniture:lamp\",scale:2.0f,xOffset:0.0f,yOffset:0.0f,zOffset:0.0f,xRot:0.0f,yRot:270.0f,zRot:0.0f}";
		assertTrue(out.contains("server: ywzj_decoration:decoration_block[facing=east] " + tag), out);
		assertTrue(out.contains("client: ywzj_decoration:decoration_block[facing=east] " + tag), out);
		// Loading a tag with no scale and no displayId resets scale to 1 and clears the id, so
		// keys that are missing fall back to defaults instead of keeping their old values.
		CompoundTag noScale = new CompoundTag();
		noScale.m_128350_("xOffset", 2);
		entity(false, 8).m_142466_(noScale);
		assertEquals(1.0F, entity(false, 8).getScale());
		assertNull(entity(false, 8).getDisplayId());
	}

	@Test
	void settingsScreenSendsTheTransform() {
		act("gamemode creative;hold furniture:lamp;look 0;use 9 0 0");
		// The third line of the shown element holds the scale input's current value.
		assertEquals("<input> #scale value=\"1.0\"", act("use 9 1 0 sneak;show scale").split("\n")[2]);
		// "abc" does not parse, so y rotation stays at 180. Half scale shrinks the lamp's box from
		// 0.25..0.75 to 0.375..0.625 across and its height from 1.5 to 0.75.
		String out = act("type scale 0.5;type x-offset 0.25;type y-rot abc;type z-rot 45;click apply-button;close;block 9 1 0;render");
		assertTrue(out.contains("client: ywzj_decoration:decoration_block[facing=north] {displayId:\"furniture:lamp\",scale:0.5f,xOffset:0.25f,yOffset:0.0f,zOffset:0.0f,xRot:0.0f,yRot:180.0f,zRot:45.0f} shape 0.3750 0.0000 0.0000 .. 0.6250 0.7500 1.0000"), out);
		// The item in hand opens it too.
		assertTrue(act("use 9 1 0 sneak;show z-rot").contains("value=\"45.0\""));
		act("close");
	}

	@Test
	void displaysLoadAndReloadRegistersTextures() {
		// Client displays cover the same three ids as the server's size data.
		assertEquals("[furniture:chair, furniture:lamp, plants:fern]", ClientAssetsManager.INSTANCE.getDecorationDisplayMap().keySet().stream().sorted().toList().toString());
		assertEquals(1, ClientAssetsManager.INSTANCE.getDecorationDisplay(ResourceLocation.m_135820_("furniture:lamp")).get().getAnimations().size());
		// Reload needs op level 2, and op is dropped again afterwards.
		act("op 2;/ywzj_decoration reload;op 0");
		assertTrue(Minecraft.m_91087_().f_90987_.textures.keySet().toString().contains("furniture:textures/chair_slot.png"));
	}

	@Test
	void rendersTheModelAndItsAnimation() throws Exception {
		// The lamp at rest at x 10: 48 vertices within 10.25..10.75 in x and 1.0..1.75 in y.
		String rest = "furniture:textures/lamp.png: 48 vertices x 10.250..10.750 y 1.000..1.750 z 0.250..0.750";
		act("gamemode creative;hold furniture:lamp;look 0;use 10 0 0");
		assertTrue(act("render").contains(rest));
		act("use 10 1 0;render;wait 200");
		// The shade, which the animation names, rises; the base, which no animation names, stays put.
		String frame = act("render");
		// Captures the model's top y; anything above 1.76 means the shade has risen past its rest
		// height of 1.75.
		Matcher moved = Pattern.compile("lamp.png: 48 vertices x 10\\.\\d+\\.\\.10\\.\\d+ y 1\\.000\\.\\.([0-9.]+)").matcher(frame);
		assertTrue(moved.find() && Float.parseFloat(moved.group(1)) > 1.76F, frame);
		// After a further wait the model is back at its rest pose, so the animation plays once and
		// stops.
		act("wait 300");
		assertTrue(act("render").contains(rest));
		// A trigger already stepped when first drawn plays the animation once too.
		act("use 12 0 0;use 12 1 0;render;wait 200");
		assertFalse(act("render").contains(rest.replace("x 10.250..10.750", "x 12.250..12.750")));
		assertTrue(act("render").contains("hand:\n  drawn by DecorationItemRenderer\n  furniture:textures/lamp.png: 48 vertices"));
		// The chair in hand is drawn as a flat 4-vertex slot texture, not as its model.
		assertTrue(act("hold furniture:chair;render").contains("hand:\n  drawn by DecorationItemRenderer\n  furniture:textures/chair_slot.png: 4 vertices"));
		String broken = act("hold furniture:broken;use 11 0 0;render");
		// broken has no display, so the hand shows the missing texture and no model is drawn at x
		// 11.
		assertTrue(broken.contains("hand:\n  drawn by DecorationItemRenderer\n  minecraft:missingno: 4 vertices"), broken);
		assertFalse(broken.contains("x 11."), broken);
	}

	@Test
	void reloadNeedsOpAndReadsNewSizes() throws Exception {
		// Without op the command is unknown to the player.
		assertTrue(act("op 0;/ywzj_decoration reload").contains("command failed: Unknown or incomplete command"));
		// Rewrites the fern's data file with a height of 3; after the reload the client's data
		// holds 3, so reloading sends the new sizes to the client again.
		Files.writeString(gameDir.resolve("decorations/plants/data/plants/decorations/fern.json"), "{\"height\":3}");
		String out = act("op 2;/ywzj_decoration reload;op 0");
		assertTrue(out.matches("(?s).*Decorations reloaded in [0-9.]+ ms.*"), out);
		assertEquals(3.0F, Decorations.getClientData().get(ResourceLocation.m_135820_("plants:fern")).getHeight());
	}
}
