/*
 * Draws a full-screen overlay from the in-game HUD callback for one ability id, and only while
 * that ability is active on the worn armor stack. The picture defaults to the thematic seeing_red
 * texture. The armor's copy of the ability can swap in its own asset texture. The drawing itself
 * is left to that ability's renderOverlay.
 */
package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_2960;

public class SeeingRedUtil {
    /**
     * Fallback texture, used when the ability has no assets or its assets name no texture.
     */
    private static final class_2960 OVERLAY = class_2960.method_43902("thematic", "textures/overlay/seeing_red.png");

    // Tints the screen red while the ability is active; the ability's asset texture replaces the default overlay
    public static void registerEvents(String abilityId) {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            if (!ThematicAbility.isActive(armorStack, abilityId)) return;

            ThematicAbility ability = armor.getAbility(abilityId);
            // The stack can report the id as active while this armor holds no ability with that
            // id; getAbility then returns null and nothing is drawn.
            if (ability == null) return;

            class_2960 texture = OVERLAY;
            if (ability.assets() != null && ability.assets().texture() != null) {
                texture = class_2960.method_12829(ability.assets().texture());
            }
            ability.renderOverlay(context, texture, scaledWidth, scaledHeight);
        });
    }
}
