// Stand-in for SimpleBedrockModel's BakerOptions: the bones that animations move; the baker folds the others.
package com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockAnimationFile;
import java.util.*;

public class BakerOptions {
	final Set<String> animatedBones;

	public BakerOptions(Set<String> animatedBones, LinkedHashSet<String> keptBones, HashSet<String> skippedBones,
						boolean option1, boolean option2, boolean option3) {
		this.animatedBones = Set.copyOf(animatedBones);
	}

	/** Names of the bones that any animation of the file moves. */
	public static Set<String> collectAnimatedBones(BedrockAnimationFile file) {
		Set<String> bones = new LinkedHashSet<>();
		if (file.animations != null) {
			file.animations.values().forEach(a -> bones.addAll(a.bones == null ? Set.of() : a.bones.keySet()));
		}
		return bones;
	}
}
