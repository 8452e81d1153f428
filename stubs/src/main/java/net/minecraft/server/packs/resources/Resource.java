// Stand-in for Minecraft's Resource: one file of a pack.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

public class Resource {
	private final Path file;

	public Resource(Path file) {
		this.file = file;
	}

	public InputStream m_215507_() throws IOException {
		return Files.newInputStream(file);
	}

	public BufferedReader m_215508_() throws IOException {
		return Files.newBufferedReader(file, StandardCharsets.UTF_8);
	}
}
