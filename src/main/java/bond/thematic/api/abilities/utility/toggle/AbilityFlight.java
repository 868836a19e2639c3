/*
 * Gives holders of the flight ability their server-side behaviour through handlers that share the
 * ability's cooldown and active state. Hits from a class_1657 start or lengthen the cooldown.
 * After every server tick, each player in method_3760().method_14571() with armor, the ability
 * active and method_6128 true is pushed along their look vector at a rate set by
 * ThematicHelper.getSpeed. The ability, flying and fall-flying callbacks read that cooldown to
 * decide whether flight is allowed.
 */
package bond.thematic.api.abilities.utility.toggle;

import bond.thematic.api.abilities.ultimate.AbilitySolarAbsorption;
import bond.thematic.api.callbacks.AbilityCallback;
import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.callbacks.FlyingCallback;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_8103;

public class AbilityFlight extends ThematicAbility {

    public AbilityFlight(String ability, AbilityType type) {
        super(ability, type);
    }

    @Override
    public void serverEvents() {
        // Only a class_1657 holder hit by a source tagged class_8103.field_42250 or field_42255
        // yields true; everything else yields false.
        EntityDamageCallback.EVENT.register((victim, source, damage) -> {
            if (!(victim instanceof class_1657 player) || (!source.method_48789(class_8103.field_42250) && !source.method_48789(class_8103.field_42255)))
                return false;
            return ThematicAbility.hasAbility(player, this.getId());
        });

        PlayerDamageCallback.EVENT.register((armor, stack, player, source, damage) -> {
            if (armor != null && ThematicAbility.hasAbility(player, this.getId()) && !player.method_37908().field_9236) {

                class_1297 attacker = source.method_5529();
                if (!(attacker instanceof class_1657)) return;
                if (AbilitySolarAbsorption.isActive(player, "solar_absorption")) return;

                /* Being hit by another player puts flight on cooldown. */
                int cooldown = this.getCooldown(stack);
                // A running cooldown grows by 60 only if the sum stays at most 400: 300 becomes
                // 360, but 350 is left as it is.
                if (cooldown > 0) {
                    if (cooldown + 60 <= 400)
                        ThematicAbility.setActive((class_3222) player, stack, this.getId(), cooldown + 60, false);
                } else {
                    // A first hit sets 100 and subtracts method_31600() from the second component
                    // of method_18798(); the extension branch above skips that push.
                    ThematicAbility.setActive((class_3222) player, stack, this.getId(), 100, false);
                    player.method_18799(player.method_18798().method_1023(0.0, player.method_37908().method_31600(), 0.0));
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> server.method_3760().method_14571().forEach(player -> {

            if(ThematicHelper.getArmor(player) == null || !ThematicAbility.isActive(player, this.getId()) || !player.method_6128()) return;

            double rotationBoost = ThematicHelper.getSpeed(player);

            // Doubled, then clamped to 0.5..14: getSpeed 0.1 gives 0.5, 3 gives 6, 10 gives 14.
            rotationBoost *= 2.0D;
            if (rotationBoost < 0.5D) rotationBoost = 0.5D;
            if (rotationBoost > 14.0D) rotationBoost = 14.0D;

            /* Add calculation factors. */
            class_243 lookAxis = player.method_5720();
            double elytraLiftEffect = 0.4D;
            double elytraFlyEffect = 1.5D;
            double elytraForwardEffect = 0.1D;

            /* Apply rotation boost to factors. */
            elytraLiftEffect *= rotationBoost;
            elytraFlyEffect *= rotationBoost;
            elytraForwardEffect *= rotationBoost;

            /* Calculate motion change factors. */
            class_243 motion = player.method_18798();
            // Per axis this is m + look*forward + (look*fly - m)*lift; at boost 2.5 lift is 1.0,
            // so m cancels and a look component of 1 gives 0.25 + 3.75 = 4.0.
            double motionX = motion.field_1352 + ((lookAxis.field_1352 * elytraForwardEffect) + ((lookAxis.field_1352 * elytraFlyEffect) - motion.field_1352) * elytraLiftEffect);
            double motionY = motion.field_1351 + ((lookAxis.field_1351 * elytraForwardEffect) + ((lookAxis.field_1351 * elytraFlyEffect) - motion.field_1351) * elytraLiftEffect);
            double motionZ = motion.field_1350 + ((lookAxis.field_1350 * elytraForwardEffect) + ((lookAxis.field_1350 * elytraFlyEffect) - motion.field_1350) * elytraLiftEffect);

            player.method_18799(new class_243(motionX, motionY, motionZ));
            player.field_6007 = true;
            player.field_6037 = true;
        }));

        AbilityCallback.ABILITY_CALLBACK_EVENT.register((player, abilities) -> {

            /* Check whether the player has the ability enabled. */
            if (ThematicAbility.hasAbility(player, this.getId())) {
                // The outer gate is hasAbility, not isActive, so a holder with no cooldown gets
                // field_7478 true even while the toggle is off; an active solar_absorption keeps
                // it true during a cooldown.
                if (this.getCooldown(player) != 0 && !ThematicAbility.isActive(player, "solar_absorption")) {
                    abilities.field_7478 = false;
                } else abilities.field_7478 = true;
                return abilities;
            } else {
                // Non-holders lose field_7478 and get method_7248(0.05F); only method_7337 or
                // method_7325 restores the flag.
                abilities.field_7478 = false;
                abilities.method_7248(0.05F);
                if (player.method_7337() || player.method_7325()) abilities.field_7478 = true; /* Creative or Spectator */
                return abilities;
            }
        });

        // Needs a cooldown of exactly 0; unlike fall-flying below, solar_absorption does not lift
        // that rule.
        FlyingCallback.EVENT.register(player -> ThematicHelper.getArmor(player) != null && ThematicAbility.isActive(player, getId()) && this.getCooldown(player) == 0);
        FallFlyingCallback.EVENT.register(player -> {
            if(!(player instanceof class_1657 p))
                return false;

            return ThematicHelper.getArmor(p) != null && ThematicAbility.isActive(p, getId()) && (this.getCooldown(p) == 0 || ThematicAbility.isActive(p, "solar_absorption"));
        });

        super.serverEvents();
    }
}
