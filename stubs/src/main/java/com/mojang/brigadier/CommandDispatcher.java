// Replacement for Brigadier's CommandDispatcher: runs a typed line through literal nodes the source may use.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
		return command;
	}

	public List<LiteralArgumentBuilder<S>> getRoots() {
		return roots;
	}

	/**
	 * Matches literal words only. Brigadier also parses argument nodes and follows redirects.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		List<LiteralArgumentBuilder<S>> nodes = roots;
		LiteralArgumentBuilder<S> node = null;
		for (String word : input.trim().split("\\s+")) {
			node = nodes.stream().filter(n -> n.literal.equals(word) && n.requirement.test(source)).findFirst()
					.orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + input));
			nodes = node.children;
		}
		if (node == null || node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return node.command.run(new CommandContext<>(source));
	}
}
