// Stand-in for Minecraft's MultiBufferSource: its BufferSource records each render type asked for and the poses drawn with it; not the game's code.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final List<Draw> draws = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            Draw draw = new Draw(renderType);
            draws.add(draw);
            return draw;
        }

        public List<Draw> getDraws() { return draws; }

        /**
         * This only forgets the recorded draws; the game's endBatch draws the buffered vertices.
         */
        public void endBatch() { draws.clear(); }
    }

    class Draw implements VertexConsumer {
        private final RenderType renderType;
        private final List<Matrix4f> poses = new ArrayList<>();

        Draw(RenderType renderType) {
            this.renderType = renderType;
        }

        public RenderType renderType() { return renderType; }

        public List<Matrix4f> poses() { return poses; }

        @Override
        public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
            poses.add(new Matrix4f(pose.pose()).translate(x, y, z));
            return this;
        }
    }
}
