// The example: plays Forge's and Minecraft's part. It boots the mod as Forge does, then takes a player's actions line by line.
package example;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.joml.Vector3f;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.sighs.apricityui.screen.ApricityScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.network.NetworkRegistry;

/**
 * One booted game: the printed log, the dist, the server side, and the client side only on
 * Dist.CLIENT, plus the permission level given to slash commands.
 */
public class Example {
	/**
	 * Lines are only ever appended; act finds its own output by noting the size before it runs.
	 */
	private final List<String> printed = new ArrayList<>();
	private final boolean echo;
	public final Dist dist;
	public MinecraftServer server;
	public ServerPlayer serverPlayer;
	/**
	 * Null on a dedicated server; client paths check it before use, or run refuses them.
	 */
	public Minecraft minecraft;
	/**
	 * Passed to each slash command's source; it starts at 0 and changes only through the op
	 * action.
	 */
	private int opLevel;

	private Example(Dist dist, boolean echo) {
		this.dist = dist;
		this.echo = echo;
	}

	/**
	 * --server picks the dedicated-server dist and --game-dir DIR sets the game dir; the first
	 * argument left, if any, is an action file, else actions come from standard input.
	 */
	public static void main(String[] args) throws Exception {
		List<String> rest = new ArrayList<>(Arrays.asList(args));
		// List.remove(Object) drops the flag and reports whether it was there, so the flag may
		// stand anywhere among the arguments.
		Dist dist = rest.remove("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
		Path gameDir = Path.of(".");
		int dirFlag = rest.indexOf("--game-dir");
		if (dirFlag >= 0) {
			// The value goes before the flag so the flag's index stays right; e.g. [a, --game-dir,
			// d] removes d at 2, then the flag at 1, leaving [a].
			gameDir = Path.of(rest.remove(dirFlag + 1));
			rest.remove(dirFlag);
		}
		Example game = boot(dist, gameDir, true);
		try (Reader in = rest.isEmpty() ? new InputStreamReader(System.in) : Files.newBufferedReader(Path.of(rest.get(0)))) {
			// Each line's output was already echoed by print, so the text act returns is dropped
			// here.
			new BufferedReader(in).lines().forEach(game::act);
		}
	}

	/**
	 * Records the line for log and act, and echoes it to standard output only when the game was
	 * booted with echo on, as main does.
	 */
	private void print(String line) {
		printed.add(line);
		if (echo) {
			System.out.println(line);
		}
	}

	/** Boots the mod on the given dist with the given game dir; the boot's lines are printed. */
	public static Example boot(Dist dist, Path gameDir, boolean echo) throws Exception {
		Example game = new Example(dist, echo);
		// The constructor only stores fields; all boot work and its printed lines happen in start.
		game.start(gameDir);
		return game;
	}

	/**
	 * Steps run in Forge's order and later ones read what earlier ones set up; e.g. the client
	 * level copies the recipes the server loaded in step 6.
	 */
	private void start(Path gameDir) throws Exception {
		// 1. Dist and game dir.
		FMLEnvironment.dist = dist;
		FMLPaths.setGameDir(gameDir);
		boolean client = dist.isClient();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		// 2. The mod: the class-path root holding META-INF/mods.toml; construct @Mod, register subscribers.
		Path modRoot = null;
		// Only file URLs count and the last one found wins; the root is the parent of META-INF,
		// two levels above mods.toml.
		for (URL url : java.util.Collections.list(getClass().getClassLoader().getResources("META-INF/mods.toml"))) {
			if (url.getProtocol().equals("file")) {
				modRoot = Path.of(url.toURI()).getParent().getParent();
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(modRoot)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				// A class file such as example/Foo.class under the root becomes example.Foo:
				// either separator turns into a dot, and the six characters of .class are cut
				// below.
				String name = modRoot.relativize(file).toString().replace('/', '.').replace('\\', '.');
				// Loading with initialize false runs no static initializers while scanning.
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, getClass().getClassLoader()));
			}
		}
		// All @Mod classes are constructed before any subscriber registers, in the order
		// Files.walk gave them.
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class)) {
				print("constructing mod " + type.getAnnotation(Mod.class).value());
				type.getDeclaredConstructor().newInstance();
			}
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// A subscriber registers only when its value lists the running dist; its bus picks the
			// mod bus or Forge's event bus.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}

		// 3. Registries, in order; vanilla entries first.
		BuiltInRegistries.BLOCK.register(new ResourceLocation("air"), Blocks.AIR);
		// Vanilla blocks and items are registered before any RegisterEvent; the printed lists
		// below filter the minecraft namespace back out.
		BuiltInRegistries.BLOCK.register(new ResourceLocation("stone"), Blocks.STONE);
		Items.VANILLA.forEach((name, item) -> BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item));
		// One RegisterEvent per registry, in ORDER; each print shows that registry's non-minecraft
		// ids right after its event.
		for (Registry<?> registry : BuiltInRegistries.ORDER) {
			modBus.post(new net.minecraftforge.registries.RegisterEvent(registry));
			print("registered " + registry.name() + ": " + registry.entries().keySet().stream()
					.filter(id -> !id.m_135827_().equals("minecraft")).map(Object::toString).collect(Collectors.joining(" ")));
		}

		// 4. Setup.
		modBus.post(new FMLCommonSetupEvent());
		// Printed after common setup, so messages added to a channel during it are listed.
		NetworkRegistry.CHANNELS.forEach(channel -> print("channel " + channel.name() + ": " + channel.messages.keySet().stream()
				.map(Class::getSimpleName).collect(Collectors.joining(" "))));
		// Filled by RegisterClientReloadListenersEvent on the client and run in step 7 once the
		// client resource manager exists; on a dedicated server it stays empty.
		List<PreparableReloadListener> clientListeners = new ArrayList<>();
		if (client) {
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new RegisterClientReloadListenersEvent(clientListeners));
			print("block entity renderers: " + BlockEntityRenderers.PROVIDERS.keySet().stream()
					.map(t -> String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.m_7981_(t))).collect(Collectors.joining(" ")));
			print("menu screens: " + MenuScreens.SCREENS.keySet().stream()
					.map(t -> String.valueOf(BuiltInRegistries.MENU.m_7981_(t))).collect(Collectors.joining(" ")));
		}

		// 5. Packs, and a resource manager per pack type.
		List<Path> clientPacks = packs(modBus, PackType.CLIENT_RESOURCES, modRoot);
		// Each list starts with the mod's root, so mod resources are read on both sides even when
		// no finder adds a pack.
		List<Path> serverPacks = packs(modBus, PackType.SERVER_DATA, modRoot);

		// 6. Server start.
		server = new MinecraftServer(new ResourceManager(PackType.SERVER_DATA, serverPacks));
		List<PreparableReloadListener> serverListeners = new ArrayList<>();
		// Listeners are gathered, then each is reloaded against the server's resources before
		// recipes load and commands register.
		MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent(serverListeners));
		serverListeners.forEach(listener -> listener.reload(server.m_177941_()));
		server.level.m_7465_().load(server.m_177941_());
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
		print("server data listeners: " + serverListeners.size() + ", recipes: " + server.level.m_7465_().size()
				+ ", commands: " + server.dispatcher.getRoots().stream().map(n -> n.literal).collect(Collectors.joining(" ")));

		// 7. Client resources and language.
		ClientLevel clientLevel = null;
		if (client) {
			ResourceManager resources = new ResourceManager(PackType.CLIENT_RESOURCES, clientPacks);
			minecraft = new Minecraft(resources);
			// Only lang/en_us.json in each namespace is read, and each file's map is passed to
			// Language.load in the order the resource manager returns them.
			for (Resource lang : resources.m_214159_("lang", id -> id.m_135815_().equals("lang/en_us.json")).values()) {
				try (Reader reader = lang.m_215508_()) {
					Language.load(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
				}
			}
			// Runs after the language loads, so listeners that read translations see them.
			clientListeners.forEach(listener -> listener.reload(resources));
			print("client reload listeners ran: " + clientListeners.size());
			clientLevel = new ClientLevel();
			// The client level gets a copy of the server's recipes, and the server level keeps a
			// reference to the client level.
			clientLevel.setRecipeManager(server.level.m_7465_().copyThroughNetwork());
			server.level.client = clientLevel;
			minecraft.f_91073_ = clientLevel;
			minecraft.f_91072_ = new MultiPlayerGameMode();
		}

		// 8. A player joins.
		serverPlayer = new ServerPlayer(server);
		server.players.add(serverPlayer);
		if (client) {
			minecraft.f_91074_ = new LocalPlayer(clientLevel);
		}
		MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(serverPlayer));
		print("player joined (" + (client ? "client" : "dedicated server") + ")");
	}

	/**
	 * Posts AddPackFindersEvent for the type, prints the ids found and returns the roots: the mod
	 * root first, then each found pack's root in finding order.
	 */
	private List<Path> packs(IEventBus modBus, PackType type, Path modRoot) {
		List<Pack> found = new ArrayList<>();
		modBus.post(new AddPackFindersEvent(type, found));
		print(type.m_10305_() + " packs: " + found.stream().map(Pack::id).collect(Collectors.joining(" ")));
		List<Path> roots = new ArrayList<>(List.of(modRoot));
		found.forEach(pack -> roots.add(pack.resources().m_247679_(pack.id()).root));
		return roots;
	}

	/** Everything printed so far, boot included. */
	public String log() {
		// Joins with newlines, boot lines first, so the result matches what was echoed.
		return String.join("\n", printed);
	}

	/** Runs one action line and gives back what it printed. */
	public String act(String line) {
		int start = printed.size();
		// Everything from the first # on is a comment; e.g. "give stone 3 # note" runs as "give
		// stone 3". A blank or comment-only line prints nothing and skips the menu check and sync.
		String text = line.contains("#") ? line.substring(0, line.indexOf('#')) : line;
		// Split after trim, so leading spaces give no empty first word.
		String[] words = text.trim().split("\\s+");
		if (!text.isBlank()) {
			try {
				run(text.trim(), words);
			} catch (Exception e) {
				print("error: " + e);
			}
			// As the server's tick does: a menu that is no longer valid closes, on the client too.
			if (serverPlayer.f_36096_ != null && !serverPlayer.f_36096_.m_6875_(serverPlayer)) {
				(minecraft == null ? serverPlayer : minecraft.f_91074_).m_6915_();
				print("menu closed: no longer valid");
			}
			// Runs after every non-blank action, failed ones included, so the client sees the
			// server's inventory before the next line.
			sync();
		}
		// Only this action's lines; e.g. with 12 lines before and 3 added, subList(12, 15).
		return String.join("\n", printed.subList(start, printed.size()));
	}

	private List<Player> players() {
		// Client player first, so actions done for both players act and print for the client
		// before the server.
		return minecraft == null ? List.of(serverPlayer) : List.of(minecraft.f_91074_, serverPlayer);
	}

	private void run(String text, String[] w) throws Exception {
		// Client-only actions are refused before the switch, where they would read the null
		// minecraft.
		if (minecraft == null && List.of("pick", "render", "show", "click", "type", "mouse", "tick", "close").contains(w[0])) {
			print("no client on a dedicated server");
			return;
		}
		// Any word starting with / is a command; the trimmed text without its slash is dispatched,
		// so inner spacing is kept.
		switch (w[0].startsWith("/") ? "/" : w[0]) {
			case "/" -> {
				// The source carries the current op level and prints each feedback message.
				CommandSourceStack source = new CommandSourceStack(server, opLevel, message -> print(message.getString()));
				try {
					server.dispatcher.execute(text.substring(1), source);
				} catch (CommandSyntaxException e) {
					// CommandSyntaxException prints as a failed command; any other exception
					// reaches act's error line.
					print("command failed: " + e.getMessage());
				}
			}
			case "op" -> {
				// A word that is not a number throws NumberFormatException before the field is
				// set, so the level stays as it was.
				opLevel = Integer.parseInt(w[1]);
				print("permission level " + opLevel);
			}
			case "gamemode" -> {
				// Any word but creative clears the flag on each player, so "gamemode survival" and
				// "gamemode foo" act alike.
				players().forEach(p -> p.m_150110_().f_35937_ = w[1].equals("creative"));
				print("game mode " + w[1]);
			}
			case "look" -> {
				players().forEach(p -> p.yRot = Float.parseFloat(w[1]));
				print("yaw " + w[1]);
			}
			case "give", "hold" -> {
				// A null lookup prints unknown item and nothing is given.
				Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(w[1]));
				if (item == null) {
					print("unknown item " + w[1]);
					return;
				}
				// The count is the optional third word and defaults to 1; e.g. "give stone 5"
				// makes a stack of 5.
				ItemStack stack = new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1);
				if (w[0].equals("give")) {
					// give goes through the inventory's add; hold overwrites slot 0 of the server
					// player's inventory. sync copies either to the client after the action.
					serverPlayer.m_150109_().m_36054_(stack.m_41777_());
				} else {
					serverPlayer.m_150109_().f_35974_.set(0, stack.m_41777_());
				}
				print(w[0] + " " + stack);
			}
			case "use" -> {
				BlockPos pos = pos(w);
				// Sneak is the optional fifth word, e.g. "use 0 64 0 sneak"; it is set on each
				// player for the use and reset below.
				boolean sneak = w.length > 4 && w[4].equals("sneak");
				players().forEach(p -> p.shiftKeyDown = sneak);
				// Each player uses the block in its own level, and each result is tagged with its
				// level's side.
				for (Player player : players()) {
					print((player.m_9236_().m_5776_() ? "client: " : "server: ") + use(player, pos));
				}
				players().forEach(p -> p.shiftKeyDown = false);
			}
			case "break" -> {
				BlockPos pos = pos(w);
				// Only the server level changes; nothing here touches the client level.
				Level level = server.level;
				BlockState state = level.m_8055_(pos);
				// A player in creative gets no drops.
				List<ItemStack> drops = serverPlayer.m_150110_().f_35937_ ? List.of() : state.m_60734_().m_49635_(state,
						new LootParams.Builder().withParameter(LootContextParams.f_81462_, level.m_7702_(pos)));
				// Drops are computed above while the block entity still exists, since the loot
				// params read it; setting air first would lose it.
				level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
				// In creative the drop list is empty, so nothing is added.
				drops.forEach(drop -> serverPlayer.m_150109_().m_36054_(drop.m_41777_()));
				print("broke " + state + ", drops " + drops);
			}
			case "pick" -> {
				BlockPos pos = pos(w);
				Level level = minecraft.f_91073_;
				BlockState state = level.m_8055_(pos);
				// The clone stack comes from the client level and player, but the inventory
				// changed is the server player's; sync carries the result back.
				ItemStack stack = state.m_60734_().getCloneItemStack(state, new BlockHitResult(Direction.UP, pos), level, pos, minecraft.f_91074_);
				// A stack in the inventory is selected; only in creative does a new one come to the hand.
				List<ItemStack> items = serverPlayer.m_150109_().f_35974_;
				// Slots 0 to 35 are searched for the same item and tags, and the first match wins;
				// an empty clone stack gives -1 without searching.
				int slot = stack.m_41619_() ? -1 : IntStream.range(0, 36).filter(i -> ItemStack.isSameItemSameTags(items.get(i), stack)).findFirst().orElse(-1);
				boolean creative = serverPlayer.m_150110_().f_35937_;
				if (slot >= 0) {
					// A match swaps into slot 0; e.g. a match in slot 7 trades places with slot
					// 0's stack.
					Collections.swap(items, 0, slot);
				} else if (creative && !stack.m_41619_()) {
					items.set(0, stack.m_41777_());
				}
				// Nothing is printed as picked when no slot matched outside creative; in creative
				// the stack prints even when empty.
				print("picked " + (slot >= 0 || creative ? stack : "nothing"));
			}
			case "block" -> {
				BlockPos pos = pos(w);
				// Server level first, then the client level when there is one, each with its block
				// entity's saved tag and the block's shape.
				for (Level level : minecraft == null ? List.<Level>of(server.level) : List.of(server.level, minecraft.f_91073_)) {
					BlockState state = level.m_8055_(pos);
					BlockEntity blockEntity = level.m_7702_(pos);
					print((level.m_5776_() ? "client: " : "server: ") + state + " " + (blockEntity == null ? "no block entity"
							: blockEntity.saveWithoutMetadata()) + " shape " + state.m_60734_().m_5940_(state, level, pos, CollisionContext.m_82749_()));
				}
			}
			case "inv" -> {
				// Only the server player's non-empty slots print, with their indexes.
				List<ItemStack> items = serverPlayer.m_150109_().f_35974_;
				for (int i = 0; i < items.size(); i++) {
					if (!items.get(i).m_41619_()) {
						print("slot " + i + ": " + items.get(i));
					}
				}
				AbstractContainerMenu menu = serverPlayer.f_36096_;
				if (menu != null) {
					// The menu's own slots; its player inventory slots are the inventory above.
					for (int i = 0; i < menu.f_38839_.size(); i++) {
						// Slots backed by an Inventory are skipped because the loop above printed
						// them.
						if (!(menu.m_38853_(i).f_40218_ instanceof Inventory)) {
							print("menu slot " + i + ": " + menu.m_38853_(i).m_7993_());
						}
					}
				}
			}
			case "tabs" -> {
				CreativeModeTabs.m_269226_(null, true, null);
				for (Map.Entry<ResourceLocation, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entries().entrySet()) {
					ItemStack icon = tab.getValue().getIconItem();
					print("tab " + tab.getKey() + " \"" + tab.getValue().getDisplayName().getString() + "\" icon " + icon);
					// Icons are drawn only on the client, since drawItem reads minecraft's
					// resources.
					if (minecraft != null) {
						drawItem(icon);
					}
					tab.getValue().getDisplayItems().forEach(stack -> print("  " + stack + " \"" + stack.m_41786_().getString() + "\""));
				}
			}
			case "show", "click", "type" -> {
				// An element is named by its id, then by child indexes: "recipe-list/1" is the list's second child.
				String[] path = w[1].split("/");
				// When the open screen is not an ApricityScreen, screen throws, and act prints
				// that as an error.
				var element = screen(ApricityScreen.class).getLinkedDocument().getElementById(path[0]);
				for (int i = 1; element != null && i < path.length; i++) {
					// An index out of range throws here rather than printing no element.
					element = element.getChildren().get(Integer.parseInt(path[i]));
				}
				if (element == null) {
					print("no element #" + w[1]);
				} else if (w[0].equals("show")) {
					print(element.describe());
				} else if (w[0].equals("click")) {
					element.click();
					print("clicked #" + w[1]);
				} else {
					// The value is the rest of the text after the path, inner spaces kept; e.g.
					// "type amount 2 5" types "2 5". With no third word an empty string is typed.
					String value = w.length > 2 ? text.substring(text.indexOf(w[1]) + w[1].length()).trim() : "";
					element.setValue(value);
					print("typed \"" + value + "\" into #" + w[1]);
				}
			}
			case "mouse" -> {
				Screen screen = screen(Screen.class);
				double x = Double.parseDouble(w[2]);
				double y = Double.parseDouble(w[3]);
				// press and release take a button as the fourth value and drag adds two deltas;
				// any other word scrolls by the fourth value.
				boolean handled = switch (w[1]) {
					case "press" -> screen.m_6375_(x, y, Integer.parseInt(w[4]));
					case "release" -> screen.m_6348_(x, y, Integer.parseInt(w[4]));
					case "drag" -> screen.m_7979_(x, y, Integer.parseInt(w[4]), Double.parseDouble(w[5]), Double.parseDouble(w[6]));
					default -> screen.m_6050_(x, y, Double.parseDouble(w[4]));
				};
				print("mouse " + w[1] + (handled ? " handled" : " not handled"));
			}
			case "tick" -> {
				screen(Screen.class).m_86600_();
				print("tick");
			}
			case "render" -> render();
			case "wait" -> {
				// Sleeps in real time, so time-based screen behavior can advance between actions.
				Thread.sleep(Long.parseLong(w[1]));
				print("waited " + w[1] + " ms");
			}
			case "close" -> {
				screen(Screen.class).m_7379_();
				print("closed");
			}
			case "save" -> {
				// As when leaving the world: open menus close first.
				if (minecraft != null && minecraft.f_91080_ != null) {
					minecraft.f_91080_.m_7379_();
				}
				serverPlayer.m_6915_();
				print("saved and loaded " + reload() + " block entities");
			}
			default -> print("unknown action " + w[0]);
		}
	}

	private static BlockPos pos(String[] w) {
		// The three words after the action are x y z; e.g. "block 1 64 -2" gives (1, 64, -2).
		return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private <T> T screen(Class<T> type) {
		// A null screen fails the instance check the same way a screen of another type does.
		if (minecraft == null || !type.isInstance(minecraft.f_91080_)) {
			throw new IllegalStateException("no open screen");
		}
		return type.cast(minecraft.f_91080_);
	}

	/** A right click on the top face: the block's use unless sneaking with an item, then the item's use. */
	private static InteractionResult use(Player player, BlockPos pos) {
		// Block use comes first unless the player sneaks holding something; a result that m_19077_
		// accepts ends there, else the held item is used on the top face, and an empty hand
		// passes.
		Level level = player.m_9236_();
		BlockState state = level.m_8055_(pos);
		BlockHitResult hit = new BlockHitResult(Direction.UP, pos);
		ItemStack held = player.m_150109_().m_36056_();
		if (!(player.m_6144_() && !held.m_41619_())) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
			if (result.m_19077_()) {
				return result;
			}
		}
		return held.m_41619_() ? InteractionResult.PASS : held.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
	}

	/** Loads each server block entity from its saved tag, as a chunk does; a rejoining client gets the update tag. */
	private int reload() {
		// Each value is replaced in place by a fresh block entity loaded from the old one's saved
		// tag, so the map keeps its keys; the block at each position is cast to EntityBlock.
		for (Map.Entry<BlockPos, BlockEntity> entry : server.level.blockEntities.entrySet()) {
			BlockState state = server.level.m_8055_(entry.getKey());
			EntityBlock block = (EntityBlock) state.m_60734_();
			BlockEntity loaded = block.m_142194_(entry.getKey(), state);
			loaded.m_142466_(entry.getValue().saveWithoutMetadata());
			loaded.setLevel(server.level);
			entry.setValue(loaded);
			if (minecraft != null) {
				// The client copy is built fresh from the server copy's update tag and replaces
				// any client entry at that position.
				BlockEntity client = block.m_142194_(entry.getKey(), state);
				client.setLevel(minecraft.f_91073_);
				client.handleUpdateTag(loaded.m_5995_());
				minecraft.f_91073_.blockEntities.put(entry.getKey(), client);
			}
		}
		return server.level.blockEntities.size();
	}

	/** One frame: block entities, the main-hand item and the open screen. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void render() throws IOException {
		// Only client block entities with a renderer are drawn, each moved to its block position,
		// with light 15728880, overlay 0 and partial tick 0.
		for (BlockEntity blockEntity : minecraft.f_91073_.blockEntities.values()) {
			BlockEntityRenderer renderer = minecraft.m_167982_().getRenderer(blockEntity);
			if (renderer != null) {
				MultiBufferSource.BufferSource world = new MultiBufferSource.BufferSource();
				PoseStack pose = new PoseStack();
				BlockPos pos = blockEntity.m_58899_();
				pose.m_85837_(pos.x(), pos.y(), pos.z());
				renderer.m_6922_(blockEntity, 0.0F, pose, world, 15728880, 0);
				print("block " + pos + ":");
				summary(world);
			}
		}
		print("hand:");
		drawItem(minecraft.f_91074_.m_150109_().m_36056_());
		if (minecraft.f_91080_ != null) {
			MultiBufferSource.BufferSource gui = new MultiBufferSource.BufferSource();
			// The screen is rendered with the mouse at 0, 0 and partial tick 0; its buffers are
			// summarized below.
			minecraft.f_91080_.m_88315_(new GuiGraphics(gui), 0, 0, 0.0F);
			print("screen:");
			summary(gui);
		}
	}

	private void drawItem(ItemStack stack) throws IOException {
		// The custom renderer is used only when the item has one and its model's parent is
		// builtin/entity; otherwise one plain line prints.
		BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer();
		if (renderer == null || !builtinEntityModel(stack.m_41720_())) {
			print("  drawn as a plain item");
			return;
		}
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		renderer.m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 15728880, 0);
		print("  drawn by " + renderer.getClass().getSimpleName());
		summary(buffers);
	}

	/** The game calls an item's own renderer only when its item model's parent is builtin/entity. */
	private boolean builtinEntityModel(Item item) throws IOException {
		// The model path comes from the item's id; e.g. item a:b reads a:models/item/b.json from
		// the client resources.
		ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
		Optional<Resource> model = minecraft.m_91098_().m_213713_(new ResourceLocation(id.m_135827_(), "models/item/" + id.m_135815_() + ".json"));
		if (model.isEmpty()) {
			return false;
		}
		try (Reader reader = model.get().m_215508_()) {
			// A missing file or any parent other than exactly builtin/entity counts as no.
			return "builtin/entity".equals(new Gson().fromJson(reader, Map.class).get("parent"));
		}
	}

	private void summary(MultiBufferSource.BufferSource buffers) {
		// One line per render type: its texture, vertex count and min..max on each axis, with 0
		// standing in for the bounds of an empty list.
		for (Map.Entry<RenderType, List<Vector3f>> entry : buffers.vertices.entrySet()) {
			List<Vector3f> v = entry.getValue();
			print(String.format("  %s: %d vertices x %.3f..%.3f y %.3f..%.3f z %.3f..%.3f", entry.getKey().texture(), v.size(),
					v.stream().mapToDouble(p -> p.x).min().orElse(0), v.stream().mapToDouble(p -> p.x).max().orElse(0),
					v.stream().mapToDouble(p -> p.y).min().orElse(0), v.stream().mapToDouble(p -> p.y).max().orElse(0),
					v.stream().mapToDouble(p -> p.z).min().orElse(0), v.stream().mapToDouble(p -> p.z).max().orElse(0)));
		}
	}

	/** After each action the server's inventory reaches the client: all of it while no menu is open, else the menu's slots. */
	private void sync() {
		if (minecraft == null) {
			return;
		}
		LocalPlayer local = minecraft.f_91074_;
		AbstractContainerMenu from = serverPlayer.f_36096_;
		AbstractContainerMenu to = local.f_36096_;
		// With no server menu, each client slot takes the server slot at the same index, counting
		// by the client inventory's size.
		if (from == null) {
			for (int i = 0; i < local.m_150109_().f_35974_.size(); i++) {
				local.m_150109_().f_35974_.set(i, serverPlayer.m_150109_().f_35974_.get(i).m_41777_());
			}
		} else if (to != null && from.f_38840_ == to.f_38840_) {
			for (int i = 0; i < from.f_38839_.size(); i++) {
				to.m_38853_(i).m_5852_(from.m_38853_(i).m_7993_().m_41777_());
			}
		}
	}
}
