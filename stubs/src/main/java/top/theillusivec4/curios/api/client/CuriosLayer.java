// Stand-in for Curios' render layer: draws each worn curio through its registered renderer; not Curios' code.
package top.theillusivec4.curios.api.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.curios.api.CuriosApi;

public class CuriosLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final RenderLayerParent<T, M> parent;

    public CuriosLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing,
                       float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Draws every found curio with no visibility or cosmetic-slot checks, unlike Curios, which
        // skips hidden slots and draws a cosmetic stack instead when one is present.
        CuriosApi.getCuriosInventory(entity).ifPresent(inventory -> inventory.findCurios(stack -> true).forEach(curio ->
                CuriosRendererRegistry.getRenderer(curio.stack().getItem()).ifPresent(renderer -> renderer.render(curio.stack(), curio.slotContext(),
                        poseStack, parent, bufferSource, packedLight, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch))));
    }
}
