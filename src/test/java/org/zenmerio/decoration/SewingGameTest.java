/*
 * Drives the sewing machine on a client game that is booted once for the class, so world and
 * inventory state carry from one test to the next, and @Order fixes that sequence. The first test
 * places the machine and opens it at 0 1 0. The next tests filter, select and craft there, then
 * save and move the output out. A second machine at 2 1 0 is broken. The last two tests check the
 * recipe's slot plan and how the server answers crafting messages that are wrong or come too late.
 */
package org.zenmerio.decoration;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.*;
import org.zenmerio.decoration.network.Channel;
import org.zenmerio.decoration.network.message.ClientSewingAction;
import org.zenmerio.decoration.recipe.SewingRecipe;

/** The sewing machine on the client: its screen, recipes and crafting. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SewingGameTest extends GameTest {
	/**
	 * Used both as the recipe id in sewing messages and for the server-side recipe lookup in
	 * planCountsEachStackOnce.
	 */
	static final ResourceLocation LAMP = ResourceLocation.m_135820_("furniture:lamp");

	@Test
	@Order(1)
	void opensWithTheRecipesOfThePack() {
		// use 0 0 0 places the held machine on top of that block, which is why the second use at 0
		// 1 0 opens it.
		String out = act("hold ywzj_decoration:sewing_machine;use 0 0 0;inv;use 0 1 0;show recipe-count;show recipe-list");
		// inv runs before the machine is opened, so neither a player nor a menu slot 0 line may
		// appear: placing used up the held machine.
		assertFalse(out.contains("slot 0:"), out);
		// The count reads shown/total. The lamp's name comes out translated, while the chair's
		// name stays a key, so both cases are pinned.
		assertTrue(out.contains("text=\"3/3\"") && out.contains("text=\"Lamp\"\n") && out.contains("text=\"item.furniture.chair\""), out);
	}

	@Test
	@Order(2)
	void filtersSelectsAndCrafts() {
		assertTrue(act("type recipe-search chair;tick;show recipe-count;show selected-name").contains("\"1/3\"\n<div> #selected-name text=\"item.furniture.chair\""));
		// The selection stays while it is visible.
		assertTrue(act("type recipe-search;tick;show recipe-count;show selected-name").contains("\"3/3\"\n<div> #selected-name text=\"item.furniture.chair\""));
		// recipe-list/0 is the chair, the only entry left visible. With an empty inventory its
		// material reads 0 / 3 and the button is disabled.
		String out = act("click recipe-list/0;show materials;show craft-button");
		assertTrue(out.contains("material-count.missing text=\"0 / 3\"") && out.contains("[disabled]"), out);
		// Counts read available / needed. The second material's 5 is the 4 string plus the 1 wool,
		// so a single stack can count toward two materials. planCountsEachStackOnce checks that
		// the plan still takes each stack only once.
		out = act("give minecraft:string 4;give minecraft:white_wool 1;tick;show materials;show craft-button");
		assertTrue(out.contains("material-count text=\"4 / 3\"") && out.contains("material-count text=\"5 / 2\"") && !out.contains("[disabled]"), out);
		// Crafting consumes all 5 items, so the counts fall back to 0 / 3 and the lamp waits in
		// menu slot 0.
		out = act("click craft-button;tick;show output-item;inv;show materials;show craft-button");
		assertTrue(out.contains("text=\"furniture:lamp 1\"\nmenu slot 0: 1 furniture:lamp"), out);
		assertTrue(out.contains("material-count.missing text=\"0 / 3\"") && out.contains("[disabled]"), out);
		String frame = act("render");
		assertTrue(frame.contains("screen:\n  furniture:textures/lamp.png: 48 vertices"), frame);
		// Left drag, scroll and right drag at 200 80 must each change the next frame. Java
		// evaluates arguments left to right, so each plain render is taken before its input.
		assertNotEquals(frame, act("mouse press 200 80 0;mouse drag 200 80 0 30 10;mouse release 200 80 0;render"));
		assertNotEquals(act("render"), act("mouse scroll 200 80 2;render"));
		assertNotEquals(act("render"), act("mouse press 200 80 1;mouse drag 200 80 1 20 0;mouse release 200 80 1;render"));
	}

	@Test
	@Order(3)
	void outputStaysThroughSaveAndMovesOut() {
		// After a save and reopening the machine, the lamp must still be in the menu's output
		// slot.
		assertTrue(act("save;use 0 1 0;tick;inv").contains("menu slot 0: 1 furniture:lamp"));
		// output-button moves the lamp to player slot 8 and leaves the menu slot as air.
		assertTrue(act("click output-button;inv").contains("slot 8: 1 furniture:lamp\nmenu slot 0: 0 minecraft:air"));
		// The client's inventory has it while the screen is still open.
		assertEquals("1 furniture:lamp", Minecraft.m_91087_().f_91074_.m_150109_().f_35974_.get(8).toString());
	}

	@Test
	@Order(4)
	void breakingTheMachineDropsItAndItsOutputAndClosesTheMenu() {
		// A second machine at 2 1 0 gets 10 string. The craft takes 5, leaving 5 string and a lamp
		// in the menu.
		act("close;hold ywzj_decoration:sewing_machine;use 2 0 0;give minecraft:string 10;use 2 1 0;click recipe-list/0;click craft-button");
		// Read while this menu is open, so the message sent after the break names a menu that is
		// already closed.
		int id = game.serverPlayer.f_36096_.f_38840_;
		String out = act("break 2 1 0;inv");
		// Only the machine drops. The menu closes as no longer valid, and the crafted lamp lands
		// in player slot 1.
		assertTrue(out.contains("drops [1 ywzj_decoration:sewing_machine]\nmenu closed: no longer valid"), out);
		assertTrue(out.contains("5 minecraft:string") && out.contains("slot 1: 1 furniture:lamp"), out);
		// A craft for the closed menu must take nothing, so the string stays at 5.
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, LAMP));
		assertTrue(act("inv").contains("5 minecraft:string"));
	}

	@Test
	@Order(5)
	void planCountsEachStackOnce() {
		// get() throws if the server has no recipe under LAMP.
		var recipe = (SewingRecipe) game.server.level.m_7465_().m_44043_(LAMP).get();
		Inventory inventory = new Inventory(game.serverPlayer);
		inventory.f_35974_.set(3, new ItemStack(Items.VANILLA.get("string"), 4));
		// 4 string alone fall short: the two materials need 3 + 2 = 5, and the one stack may not
		// serve both in full.
		assertNull(recipe.planConsumption(inventory));
		inventory.f_35974_.set(5, new ItemStack(Items.VANILLA.get("white_wool"), 1));
		// Maps inventory slot to count taken: all 4 from slot 3 and 1 from slot 5.
		assertEquals("{3=4, 5=1}", String.valueOf(recipe.planConsumption(inventory)));
	}

	@Test
	@Order(6)
	void serverRefusesCraftsItCannotDo() {
		// Reopens the first machine holding 8 string in slot 0, plus 2 white wool and a stick.
		act("close;hold minecraft:string 8;give minecraft:white_wool 2;give minecraft:stick;use 0 1 0");
		int id = game.serverPlayer.f_36096_.f_38840_;
		// id + 1 names no open menu, and furniture:none names no recipe, so both must be refused.
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id + 1, LAMP));
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, ResourceLocation.m_135820_("furniture:none")));
		// plants:bad has sizes in the data layout alone, so the client registers no item for it: its result is empty.
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, ResourceLocation.m_135820_("plants:bad")));
		// None of the three refused messages may take items or fill the output slot.
		String out = act("inv");
		assertTrue(out.contains("slot 0: 8 minecraft:string") && out.contains("1 minecraft:stick") && out.endsWith("menu slot 0: 0 minecraft:air"), out);
		// Only the first of the two identical crafts goes through. Five of the 8 string are used
		// and the wool is untouched, while the single lamp shows the second craft made nothing.
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, LAMP));
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, LAMP));
		out = act("inv");
		assertTrue(out.contains("slot 0: 3 minecraft:string") && out.contains("2 minecraft:white_wool") && out.endsWith("menu slot 0: 1 furniture:lamp"), out);
		// Once closed, the player's open-menu field is null, and a chair craft sent afterward must
		// not change that.
		act("close");
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, ResourceLocation.m_135820_("furniture:chair")));
		assertNull(game.serverPlayer.f_36096_);
	}
}
