// Stand-in for SimpleBedrockModel's BoneIndexProvider: a bone's index by name.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common;

public interface BoneIndexProvider {
	/** The bone's index, or -1 if there is no such bone. */
	int getBoneIndex(String boneName);
}
