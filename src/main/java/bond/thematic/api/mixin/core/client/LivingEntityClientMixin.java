/*
 * Before a living entity swings a hand, fires SwingHandCallback for players in a client world who
 * wear a thematic armor.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityClientMixin {
    @Inject(method = "swingHand", at = @At("HEAD"))
    private void swingHand(class_1268 hand, boolean fromServerPlayer, CallbackInfo ci) {
        // Non-players and entities in a server world return at once.
        if (!((Object) this instanceof class_1657 player) || !player.method_37908().field_9236) return;
        ThematicArmor armor = ThematicHelper.getArmor(player);
        // The combined handled answer is not used here, so a listener cannot cancel the swing.
        if (armor != null) SwingHandCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(player), player, hand);
    }
}
