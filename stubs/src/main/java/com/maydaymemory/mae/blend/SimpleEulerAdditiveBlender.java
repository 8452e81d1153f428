// Stand-in for MAE's SimpleEulerAdditiveBlender: every bone of the base, plus the additive pose's values for that bone.
package com.maydaymemory.mae.blend;

import com.maydaymemory.mae.basic.*;
import java.util.function.Supplier;
import org.joml.Vector3f;

public class SimpleEulerAdditiveBlender implements EulerAdditiveBlender {
	private final ZYXBoneTransformFactory factory;
	private final Supplier<? extends ArrayPoseBuilder> builders;

	public SimpleEulerAdditiveBlender(ZYXBoneTransformFactory factory, Supplier<? extends ArrayPoseBuilder> builders) {
		this.factory = factory;
		this.builders = builders;
	}

	@Override
	public Pose blend(Pose base, Pose additive) {
		ArrayPoseBuilder builder = builders.get();
		for (BoneTransform b : base.getTransforms()) {
			BoneTransform a = additive.get(b.boneIndex());
			builder.add(a == null ? b : factory.create(b.boneIndex(),
					b.rotation().add(a.rotation(), new Vector3f()),
					b.translation().add(a.translation(), new Vector3f())));
		}
		return builder.build();
	}
}
