// Stand-in for Minecraft's RenderType: how a texture is drawn; not the game's code.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Only name and texture; Minecraft's RenderType also sets vertex format and render state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }

    public static RenderType eyes(ResourceLocation texture) { return new RenderType("eyes", texture); }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
}
