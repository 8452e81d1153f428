// Stand-in for Minecraft's Pack: a pack id and the folder that holds its assets/ and data/.
package net.minecraft.server.packs.repository;

import java.nio.file.Path;

public record Pack(String id, Path root) {
}
