// Stand-in for SimpleBedrockModel's SlotModel: one unit quad, -0.5..0.5 in x and y at z 0, for flat icons.
package com.github.mcmodderanchor.simplebedrockmodel.v1.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.Model;

public class SlotModel extends Model {
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
		consumer.vertex(poseStack.pose(), -0.5F, -0.5F, 0.0F);
		consumer.vertex(poseStack.pose(), 0.5F, -0.5F, 0.0F);
		consumer.vertex(poseStack.pose(), 0.5F, 0.5F, 0.0F);
		consumer.vertex(poseStack.pose(), -0.5F, 0.5F, 0.0F);
	}
}
