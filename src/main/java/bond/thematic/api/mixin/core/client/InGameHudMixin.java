/*
 * After the game HUD finishes rendering, hands the local player's worn thematic armor, its stack,
 * the draw context and the scaled window size to RenderInGameHudCallback, so armors can draw their
 * own overlays on top.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    @Inject(method = "render", at = @At("RETURN"))
    private void render(class_332 context, float tickDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        ThematicArmor armor = ThematicHelper.getArmor(client.field_1724);
        // Without a worn thematic armor no listener is called.
        if (armor == null) return;
        // Width and height come from the window's scaled size, so listeners place elements in
        // scaled HUD coordinates.
        RenderInGameHudCallback.EVENT.invoker().interact(context, armor, ThematicHelper.getArmorStack(client.field_1724), client.field_1724, context.method_51448(), tickDelta,
                client.method_22683().method_4486(), client.method_22683().method_4502(), client.method_1480(), client.field_1772);
    }
}
