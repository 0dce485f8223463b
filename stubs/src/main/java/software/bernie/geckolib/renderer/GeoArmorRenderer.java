// Stand-in for GeckoLib's GeoArmorRenderer: an armor model whose bones show by slot, drawn through the client's buffer source; not GeckoLib's code.
package software.bernie.geckolib.renderer;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected Entity currentEntity;
    protected EquipmentSlot currentSlot;
    protected GeoBone head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() { return model; }

    public Entity getCurrentEntity() { return currentEntity; }

    public GeoBone getHeadBone() { return head; }

    @SuppressWarnings("unchecked")
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.animatable = (T) stack.getItem();
        this.currentSlot = slot;
    }

    /**
     * The stub model makes each bone on demand, so none of these is null; GeckoLib gives null for
     * a bone the model lacks.
     */
    protected void grabRelevantBones(BakedGeoModel baked) {
        head = baked.getBone("armorHead");
        body = baked.getBone("armorBody");
        rightArm = baked.getBone("armorRightArm");
        leftArm = baked.getBone("armorLeftArm");
        rightLeg = baked.getBone("armorRightLeg");
        leftLeg = baked.getBone("armorLeftLeg");
        rightBoot = baked.getBone("armorRightBoot");
        leftBoot = baked.getBone("armorLeftBoot");
    }

    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        setAllVisible(false);
        List<GeoBone> shown = switch (currentSlot) {
            case HEAD -> List.of(head);
            case CHEST -> List.of(body, rightArm, leftArm);
            case LEGS -> List.of(rightLeg, leftLeg);
            case FEET -> List.of(rightBoot, leftBoot);
            default -> List.of();
        };
        shown.forEach(bone -> bone.setHidden(false));
    }

    protected void setAllVisible(boolean visible) {
        for (GeoBone bone : new GeoBone[] {head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot}) bone.setHidden(!visible);
    }

    @Override
    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.armorCutoutNoCull(texture);
    }

    // Drawn with its own texture and render type, through the client's buffer source, not the buffer it is handed.
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        // packedLight and packedOverlay go unused here; GeckoLib lights the armor with them.
        grabRelevantBones(model.getBakedModel(model.getModelResource(animatable)));
        applyBoneVisibilityBySlot(currentSlot);
        defaultRender(poseStack, animatable, Minecraft.getInstance().renderBuffers().bufferSource(), 0, currentEntity == null ? 0 : currentEntity.getId());
    }
}
