// Stand-in for SimpleBedrockModel's BedrockAnimationFile: the Bedrock animation JSON subset; a channel is a [x,y,z] constant or {"time": [x,y,z]} keyframes.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class BedrockAnimationFile {
	@SerializedName("format_version")
	public String formatVersion;
	public Map<String, Animation> animations;

	public static class Animation {
		@SerializedName("animation_length")
		public Float animationLength;
		public Map<String, BoneChannels> bones;
	}

	public static class BoneChannels {
		public JsonElement rotation;
		public JsonElement position;
	}
}
