// Stand-in for the Curios mod: adds its render layer to the player renderers; not Curios' code.
package top.theillusivec4.curios.api;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import top.theillusivec4.curios.api.client.CuriosLayer;

@Mod("curios")
public class CuriosMod {
    public CuriosMod(IEventBus modBus) {
        modBus.addListener(EntityRenderersEvent.AddLayers.class, event -> {
            for (PlayerSkin.Model model : PlayerSkin.Model.values()) {
                PlayerRenderer renderer = event.getSkin(model);
                renderer.addLayer(new CuriosLayer<>(renderer));
            }
        });
    }
}
