// Stand-in for SimpleBedrockModel's BedrockAnimationFile: the Bedrock animation JSON subset; a channel is {"time": [x,y,z]} keyframes.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class BedrockAnimationFile {
	public Map<String, Animation> animations;

	public static class Animation {
		@SerializedName("animation_length")
		public Float animationLength;
		public Map<String, BoneChannels> bones;
	}

	public static class BoneChannels {
		public JsonObject rotation;
		public JsonObject position;
	}
}
