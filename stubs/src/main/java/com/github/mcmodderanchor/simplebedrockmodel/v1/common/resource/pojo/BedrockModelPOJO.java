// Stand-in for SimpleBedrockModel's BedrockModelPOJO: the Bedrock geometry JSON subset (bones with pivot, rotation, parent, cubes), 1/16 block units.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BedrockModelPOJO {
	@SerializedName("minecraft:geometry")
	public List<Geometry> geometry;

	public static class Geometry {
		public List<Bone> bones;
	}

	public static class Bone {
		public String name;
		public String parent;
		public float[] pivot;
		public float[] rotation;
		public List<Cube> cubes;
	}

	public static class Cube {
		public float[] origin;
		public float[] size;
	}
}
