// Stand-in for Mojang's VertexConsumer: where drawn vertices go; not Mojang's code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);
}
