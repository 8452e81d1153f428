package org.zenmerio.decoration;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.*;
import org.zenmerio.decoration.network.Channel;
import org.zenmerio.decoration.network.message.ClientSewingAction;
import org.zenmerio.decoration.recipe.SewingRecipe;

/** The sewing machine on the client: its screen, recipes and crafting. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class SewingGameTest extends GameTest {
	static final ResourceLocation LAMP = ResourceLocation.m_135820_("furniture:lamp");

	@Test
	void j11j12OpensWithTheRecipesOfThePack() {
		String out = act("hold ywzj_decoration:sewing_machine;use 0 0 0;inv;use 0 1 0;show recipe-count;show recipe-list");
		assertFalse(out.contains("slot 0:"), out);
		assertTrue(out.contains("text=\"2/2\"") && out.contains("text=\"Lamp\"\n") && out.contains("text=\"item.furniture.chair\""), out);
	}

	@Test
	void j13FiltersSelectsAndCrafts() {
		assertTrue(act("type recipe-search chair;tick;show recipe-count;show selected-name").contains("\"1/2\"\n<div> #selected-name text=\"item.furniture.chair\""));
		// The selection stays while it is visible.
		assertTrue(act("type recipe-search;tick;show recipe-count;show selected-name").contains("\"2/2\"\n<div> #selected-name text=\"item.furniture.chair\""));
		String out = act("click recipe-list/0;show materials;show craft-button");
		assertTrue(out.contains("material-count.missing text=\"0 / 3\"") && out.contains("[disabled]"), out);
		out = act("give minecraft:string 4;give minecraft:white_wool 1;tick;show materials;show craft-button");
		assertTrue(out.contains("material-count text=\"4 / 3\"") && out.contains("material-count text=\"5 / 2\"") && !out.contains("[disabled]"), out);
		out = act("click craft-button;tick;show output-item;inv");
		assertTrue(out.contains("text=\"furniture:lamp 1\"\nmenu slot 0: 1 furniture:lamp"), out);
		String frame = act("render");
		assertTrue(frame.contains("screen:\n  furniture:textures/lamp.png: 48 vertices"), frame);
		assertNotEquals(frame, act("mouse press 200 80 0;mouse drag 200 80 0 30 10;mouse release 200 80 0;render"));
		assertNotEquals(act("render"), act("mouse scroll 200 80 2;render"));
		assertNotEquals(act("render"), act("mouse press 200 80 1;mouse drag 200 80 1 20 0;mouse release 200 80 1;render"));
	}

	@Test
	void j14OutputStaysThroughSaveAndMovesOut() {
		assertTrue(act("save;use 0 1 0;inv").contains("menu slot 0: 1 furniture:lamp"));
		assertTrue(act("click output-button;inv").contains("slot 0: 1 furniture:lamp\nmenu slot 0: 0 minecraft:air"));
	}

	@Test
	void planCountsEachStackOnce() {
		var recipe = (SewingRecipe) game.server.level.m_7465_().m_44043_(LAMP).get();
		Inventory inventory = new Inventory(game.serverPlayer);
		inventory.f_35974_.set(3, new ItemStack(Items.VANILLA.get("string"), 4));
		assertNull(recipe.planConsumption(inventory));
		inventory.f_35974_.set(5, new ItemStack(Items.VANILLA.get("white_wool"), 1));
		assertEquals("{3=4, 5=1}", String.valueOf(recipe.planConsumption(inventory)));
	}

	@Test
	void serverRefusesCraftsItCannotDo() {
		act("close;hold minecraft:string 8;give minecraft:white_wool 2;use 0 1 0");
		int id = game.serverPlayer.f_36096_.f_38840_;
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id + 1, LAMP));
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, ResourceLocation.m_135820_("furniture:none")));
		assertTrue(act("inv").contains("slot 0: 8 minecraft:string\nslot 1: 2 minecraft:white_wool\nmenu slot 0: 0 minecraft:air"));
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, LAMP));
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, LAMP));
		assertTrue(act("inv").contains("slot 0: 3 minecraft:string\nslot 1: 2 minecraft:white_wool\nmenu slot 0: 1 furniture:lamp"));
		act("close");
		Channel.CHANNEL.sendToServer(new ClientSewingAction(id, ResourceLocation.m_135820_("furniture:chair")));
		assertNull(game.serverPlayer.f_36096_);
	}
}
