// Stand-in for SimpleBedrockModel's BedrockAnimation: per bone rotation (degrees) and position keyframes, linearly interpolated.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.animation;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.BoneIndexProvider;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockAnimationFile;
import com.google.gson.*;
import com.maydaymemory.mae.basic.*;
import java.util.*;
import org.joml.Vector3f;

public class BedrockAnimation implements Animation {
	private record Track(int bone, TreeMap<Float, Vector3f> rotation, TreeMap<Float, Vector3f> position) {
	}

	private final String name;
	private final float endTimeS;
	private final List<Track> tracks = new ArrayList<>();

	private BedrockAnimation(String name, BedrockAnimationFile.Animation json, BoneIndexProvider bones) {
		this.name = name;
		for (var e : json.bones == null ? Map.<String, BedrockAnimationFile.BoneChannels>of().entrySet() : json.bones.entrySet()) {
			Track track = new Track(bones.getBoneIndex(e.getKey()), keyframes(e.getValue().rotation), keyframes(e.getValue().position));
			if (track.bone >= 0) {
				tracks.add(track);
			}
		}
		this.endTimeS = json.animationLength != null ? json.animationLength : 0;
	}

	/** The file's animations; bones the provider does not know are left out. */
	public static List<BedrockAnimation> createAnimation(BedrockAnimationFile file, BoneIndexProvider bones) {
		List<BedrockAnimation> result = new ArrayList<>();
		if (file.animations != null) {
			file.animations.forEach((name, json) -> result.add(new BedrockAnimation(name, json, bones)));
		}
		return result;
	}

	/** Times mapped to [x,y,z] values. */
	private static TreeMap<Float, Vector3f> keyframes(JsonObject json) {
		TreeMap<Float, Vector3f> frames = new TreeMap<>();
		if (json != null) {
			json.entrySet().forEach(e -> {
				JsonArray a = e.getValue().getAsJsonArray();
				frames.put(Float.parseFloat(e.getKey()), new Vector3f(a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat()));
			});
		}
		return frames;
	}

	private static Vector3f sample(TreeMap<Float, Vector3f> frames, float timeS) {
		var a = frames.floorEntry(timeS);
		var b = frames.ceilingEntry(timeS);
		if (a == null || b == null) {
			return a != null ? new Vector3f(a.getValue()) : b != null ? new Vector3f(b.getValue()) : new Vector3f();
		}
		float t = b.getKey() > a.getKey() ? (timeS - a.getKey()) / (b.getKey() - a.getKey()) : 0.0F;
		return a.getValue().lerp(b.getValue(), t, new Vector3f());
	}

	/** Each animated bone's rotation (radians) and position (1/16 block) at the time. */
	@Override
	public Pose evaluate(float timeS) {
		ArrayPoseBuilder builder = new ArrayPoseBuilder();
		ZYXBoneTransformFactory factory = new ZYXBoneTransformFactory();
		for (Track track : tracks) {
			Vector3f rotation = sample(track.rotation, timeS).mul((float) Math.PI / 180);
			builder.add(factory.create(track.bone, rotation, sample(track.position, timeS)));
		}
		return builder.build();
	}

	public String getName() {
		return name;
	}

	/** animation_length, or 0 when the file gives none. */
	public float getSpecifiedEndTimeS() {
		return endTimeS;
	}
}
