/*
 * Keeps a combo count on the armor stack for wearers of this ability. The server attack-cooldown
 * callback returns 1.0F flagged true when the armor has the ability, and 0.0F flagged false
 * otherwise. Each tick zeroes combo_hits once the cooldown runs out. The local swing callback
 * reads the count, may send a COMBO_HIT packet, and shows any count above one to the player.
 */
package bond.thematic.api.abilities.utility;

import bond.thematic.api.callbacks.AttackCooldownCallback;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.collections.jl.JL1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class AbilityMartialArts extends ThematicAbility {
    public AbilityMartialArts(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        AttackCooldownCallback.EVENT.register((armor, armorStack, player, baseTime) -> {
            if (hasAbility(armor, getId())) {
                return new AttackCooldownCallback.AttackCooldown(1.0F, true);
            }
            return new AttackCooldownCallback.AttackCooldown(0.0F, false);
        });
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // A zero or negative cooldown ends the combo, so the count survives only while the
        // cooldown is still running.
        if (getCooldown(armorStack) <= 0) {
            storeInteger(armorStack, "combo_hits", 0);
        }
    }

    @Override
    public void localEvents() {
        SwingHandCallback.EVENT.register((armor, armorStack, player, hand) -> {
            int combo = getInteger(armorStack, "combo_hits");
            class_2540 packetByteBuf = new class_2540(PacketByteBufs.create());
            class_310 client = class_310.method_1551();
            class_239 hitResult = client.field_1765;
            // A null hit result is handled like a non-matching one, so the packet is sent unless
            // the client's hit result is of type field_1331.
            if (hitResult == null || !hitResult.method_17783().equals(class_239.class_240.field_1331)) {
                ClientPlayNetworking.send(JL1.COMBO_HIT, packetByteBuf);
            }
            // Counts of 0 and 1 show nothing; a count of 4 shows the class_124 value followed by
            // 4x.
            if (combo > 1)
                player.method_7353(class_2561.method_30163("" + class_124.field_1065 + combo + "x"), true);
            return false;
        });
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
