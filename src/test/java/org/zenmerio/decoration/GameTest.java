package org.zenmerio.decoration;

import example.Example;
import java.nio.file.*;
import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

/** Boots the mod through the example on a copy of the test game dir; each test class runs in a JVM of its own. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class GameTest {
	Path gameDir;
	Example game;

	Dist dist() {
		return Dist.CLIENT;
	}

	@BeforeAll
	void boot() throws Exception {
		gameDir = Files.createTempDirectory("game");
		Path packs = Path.of("src/test/resources/gamedir");
		try (var files = Files.walk(packs)) {
			for (Path file : files.toList()) {
				Path target = gameDir.resolve(packs.relativize(file).toString());
				if (Files.isDirectory(file)) Files.createDirectories(target); else Files.copy(file, target);
			}
		}
		game = Example.boot(dist(), gameDir, false);
	}

	/** Runs actions separated by ";" and gives back what they printed. */
	String act(String actions) {
		return Arrays.stream(actions.split(";")).map(game::act).collect(Collectors.joining("\n"));
	}
}
