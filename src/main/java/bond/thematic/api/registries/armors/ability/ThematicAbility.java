/*
 * Defines a base ability for armor. Its runtime state lives in the armor stack's compound, under
 * keys made of the ability id plus a suffix such as IsActive, Cooldown or HeldDown. Static helpers
 * read and write those keys for any ability id. Instance methods do the same for this instance's
 * own id and add hooks (toggle events, press, tick, overlay rendering) that do little here on
 * their own. Cooldown is a tick counter that tick and temporarilyActive count down. tick also uses
 * it as the clock for a server-driven animation that moves the player along keyframes and fires
 * damage, particle and sound effects.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.callbacks.ThematicAbilityCallback;
import bond.thematic.api.registries.anims.AnimData;
import bond.thematic.api.registries.anims.AnimEffect;
import bond.thematic.api.registries.anims.ServerAnim;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.jl.JL1;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_268;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5575;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8110;

public class ThematicAbility implements Cloneable {

    /**
     * Filled lazily by getEffectedStats from the options' converted stats. clone gives each copy
     * its own map, so copies do not share it.
     */
    protected HashMap<Stat, Integer> effectedStats = new HashMap<>();
    private final AbilityType type;
    private final Random random = new Random();
    /**
     * Base cooldown given at construction. Only cooldown(player) reads it; cooldown() reads the
     * options instead.
     */
    private final int cooldown;
    /**
     * Not final because setIdentifier can replace it. equals and hashCode depend on it, so
     * changing it while the instance sits in a hash-based collection would break lookups there.
     */
    private String abilityId;
    public AbilityOptions options;
    private AbilityAssets assets;
    private String keybind;

    /**
     * Defaults to a TOGGLE ability with a base cooldown of 5.
     */
    public ThematicAbility(String abilityId) {
        this(abilityId, AbilityType.TOGGLE, 5);
    }

    public ThematicAbility(String abilityId, AbilityType type) {
        this(abilityId, type, 5);
    }

    public ThematicAbility(String abilityId, AbilityType type, int cooldown) {
        this.abilityId = abilityId;
        this.type = type;
        this.cooldown = cooldown;
    }

    /**
     * Reads the id-prefixed IsActive flag and checks first that the key exists. A null stack or a
     * missing key both count as inactive.
     */
    public static boolean isActive(class_1799 itemStack, String abilityId) {
        if (itemStack == null) return false;
        if (itemStack.method_7948() != null) {
            final class_2487 itemNBT = itemStack.method_7948();
            if (itemNBT.method_10545(abilityId + "IsActive")) {
                return itemNBT.method_10577(abilityId + "IsActive");
            }
        }
        return false;
    }

    /**
     * Resolves the entity's armor stack through ThematicHelper, then defers to the stack overload,
     * which handles a null stack.
     */
    public static boolean isActive(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null) return false;
        class_1799 itemStack = ThematicHelper.getArmorStack(livingEntity);
        return isActive(itemStack, abilityId);
    }

    public static boolean hasAbility(class_1309 livingEntity, String abilityId) {
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor != null) {
            return hasAbility(armor, abilityId);
        }
        return false;
    }

    public static boolean hasAbility(class_1309 livingEntity, String abilityId, int level) {
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor != null) {
            return hasAbility(armor, abilityId, level);
        }
        return false;
    }

    /**
     * contains relies on equals, so a match needs the same id and the same runtime class as the
     * instance the registry returns. The level is not checked here.
     */
    public static boolean hasAbility(ThematicArmor armor, String abilityId) {
        return armor.getAbilities().contains(AbilityRegistry.getAbility(abilityId));
    }

    /**
     * Compares ids directly rather than through equals, and accepts any ability whose level is at
     * least the one asked for. For example, a level 3 ability passes a query for level 2.
     */
    public static boolean hasAbility(ThematicArmor armor, String abilityId, int level) {
        for (ThematicAbility ability : armor.getAbilities()) {
            if (Objects.equals(ability.abilityId, abilityId) && ability.getLevel() >= level) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-positive cooldown leaves the stored Cooldown value untouched. The toggle event runs
     * before the IsActive flag is written, so listeners still see the previous flag state. The
     * registry must return an ability for this id, or the call fails.
     */
    public static void setActive(class_3222 player, class_1799 itemStack, String abilityId, int cooldown, boolean active) {
        class_2487 nbtCompound = itemStack.method_7948();
        if (cooldown > 0) {
            nbtCompound.method_10569(abilityId + "Cooldown", cooldown);
        }
        if (active) {
            AbilityRegistry.getAbility(abilityId).toggleOnEvent(player, itemStack);
        } else {
            AbilityRegistry.getAbility(abilityId).toggleOffEvent(player, itemStack);
        }
        nbtCompound.method_10556(abilityId + "IsActive", active);
    }

    /**
     * While the stored cooldown is above zero the press is ignored. Otherwise the HeldDown flag
     * ends up true whether it was absent or false.
     */
    public static void startHoldingDown(class_1799 itemStack, String abilityId) {
        if (itemStack == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        if (nbtCompound.method_10550(abilityId + "Cooldown") > 0) return;


        if (!nbtCompound.method_10545(abilityId + "HeldDown")) {
            nbtCompound.method_10556(abilityId + "HeldDown", true);

        } else if (!nbtCompound.method_10577(abilityId + "HeldDown")) {
            nbtCompound.method_10556(abilityId + "HeldDown", true);
        }
    }

    /**
     * Writes only when the flag exists and is true, so an ability that was never held keeps no
     * HeldDown key.
     */
    public static void stopHolding(class_1799 itemStack, String abilityId) {
        if (itemStack == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        if (nbtCompound.method_10545(abilityId + "HeldDown")) {
            if (nbtCompound.method_10577(abilityId + "HeldDown")) {
                nbtCompound.method_10556(abilityId + "HeldDown", false);
            }
        }
    }

    public static boolean isHeldDown(class_1799 itemStack, String abilityId) {
        if (itemStack == null) return false;

        class_2487 nbtCompound = itemStack.method_7948();
        return nbtCompound.method_10577(abilityId + "HeldDown");
    }

    /**
     * Same read as the stack overload, after looking up the player's armor stack through
     * ThematicHelper.
     */
    public static boolean isHeldDown(class_1657 playerEntity, String abilityId) {
        class_1799 itemStack = ThematicHelper.getArmorStack(playerEntity);
        if (itemStack == null) return false;

        class_2487 nbtCompound = itemStack.method_7948();
        return nbtCompound.method_10577(abilityId + "HeldDown");
    }

    public static void storeInteger(class_1799 armorStack, String dataName, int value) {
        class_2487 nbtCompound = armorStack.method_7948();
        nbtCompound.method_10569(dataName, value);
    }

    public static void storeBoolean(class_1799 armorStack, String dataName, boolean value) {
        class_2487 nbtCompound = armorStack.method_7948();
        nbtCompound.method_10556(dataName, value);
    }

    /**
     * A null entity is stored as -1. Otherwise the entity's id from method_5628 is stored, and
     * getEntity resolves it later through the world.
     */
    public static void storeEntity(class_1799 armorStack, String dataName, class_1297 value) {
        class_2487 nbtCompound = armorStack.method_7948();
        if (value == null) {
            nbtCompound.method_10569(dataName, -1);
            return;
        }
        nbtCompound.method_10569(dataName, value.method_5628());
    }

    /**
     * Looks the stored id up in the given world each time, so the result depends on that entity
     * still being present in that world.
     */
    public static class_1297 getEntity(class_1799 armorStack, String dataName, class_1937 world) {
        class_2487 nbtCompound = armorStack.method_7948();
        return world.method_8469(nbtCompound.method_10550(dataName));
    }

    public static boolean getBoolean(class_1799 armorStack, String dataName) {
        class_2487 nbtCompound = armorStack.method_7948();
        return nbtCompound.method_10577(dataName);
    }

    /**
     * Reads from the stack in the player's slot class_1304.field_6174 directly rather than through
     * ThematicHelper, and does not check that stack for null.
     */
    public static boolean getBoolean(class_1657 player, String dataName) {
        final class_1799 armorStack = player.method_6118(class_1304.field_6174);

        return armorStack.method_7948().method_10577(dataName);
    }

    /**
     * Skipped entirely when the config disables cooldowns, whatever key is passed. decreaseInteger
     * has no such gate.
     */
    public static void increaseInteger(class_1799 armorStack, String dataName, int value) {
        if (Thematic.config.disableCooldowns) return;

        class_2487 nbtCompound = armorStack.method_7948();
        final int preValue = nbtCompound.method_10550(dataName);

        nbtCompound.method_10569(dataName, preValue + value);
    }

    public static void decreaseInteger(class_1799 armorStack, String dataName, int value) {
        class_2487 nbtCompound = armorStack.method_7948();
        final int preValue = nbtCompound.method_10550(dataName);

        nbtCompound.method_10569(dataName, preValue - value);
    }

    /**
     * Returns -1 for a null stack or a missing key. A stored -1 reads the same, so callers cannot
     * tell the two apart.
     */
    public static int getInteger(class_1799 armorStack, String dataName) {
        if (armorStack == null) return -1;

        class_2487 nbtCompound = armorStack.method_7948();
        if (!nbtCompound.method_10545(dataName)) return -1;

        return nbtCompound.method_10550(dataName);
    }

    /**
     * Negative stored values are clamped to 0, so a counter that decrementCooldown has pushed to
     * -1 reads as no cooldown.
     */
    public static int getCooldown(class_1799 itemStack, String abilityId) {
        if (itemStack == null) return 0;
        if (abilityId == null) return 0;

        class_2487 nbtCompound = itemStack.method_7948();
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            return Math.max(nbtCompound.method_10550(abilityId + "Cooldown"), 0);
        }
        return 0;
    }

    /**
     * Adds to the stored value rather than replacing it. With no key the base is 2, so amount 10
     * stores 12, and a stored 4 with amount 10 becomes 14.
     */
    public static void setCooldown(class_1799 itemStack, int amount, String abilityId) {
        if (itemStack == null) return;
        if (abilityId == null) return;
        if (Thematic.config.disableCooldowns) return;

        class_2487 nbtCompound = itemStack.method_7948();
        int cooldown = 2;
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            cooldown = nbtCompound.method_10550(abilityId + "Cooldown");
        }
        nbtCompound.method_10569(abilityId + "Cooldown", cooldown + amount);
    }

    /**
     * Same arithmetic as setCooldown, but it does not guard against a null abilityId, which would
     * produce the key "nullCooldown".
     */
    public static void incrementCooldown(class_1799 itemStack, int amount, String abilityId) {
        if (itemStack == null) return;
        if (Thematic.config.disableCooldowns) return;

        class_2487 nbtCompound = itemStack.method_7948();
        int cooldown = 2;
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            cooldown = nbtCompound.method_10550(abilityId + "Cooldown");
        }
        nbtCompound.method_10569(abilityId + "Cooldown", cooldown + amount);
    }

    /**
     * Returns whether the attacker can hit the victim.
     */
    public static boolean canHit(class_1309 attacker, class_1309 victim) {

        // Null or dead participants and self-targeting are rejected before any type or team checks
        // run.
        if (attacker == null) return false;
        if (victim == null) return false;

        if (victim.method_29504() || attacker.method_29504()) return false;

        if (attacker == victim) return false;

        // Victims of any of these five entity types are never hit.
        if (victim.method_5864().equals(class_1299.field_6131)) return false;
        if (victim.method_5864().equals(class_1299.field_6120)) return false;
        if (victim.method_5864().equals(class_1299.field_6043)) return false;
        if (victim.method_5864().equals(class_1299.field_28401)) return false;
        if (victim.method_5864().equals(class_1299.field_42456)) return false;

        // Rejects a victim for which method_42148 holds and whose method_5642 is the attacker.
        if (victim.method_42148() && victim.method_5642() == attacker) return false;

        // Whenever the server, its scoreboard or either team is missing, hitting is allowed. Only
        // two entities that both have a team go through the team comparison.
        if (attacker.method_5682() == null) return true;
        if (attacker.method_5682().method_3845() == null) return true; // Will just make it hit everyone if something goes wrong
        if (attacker.method_5781() == null) return true;
        if (victim.method_5781() == null) return true;

        class_268 teamAttacker = attacker.method_5781();
        class_268 teamVictim = victim.method_5781();

        // Same team: only if friendly fire is allowed
        if (teamAttacker.method_1206(teamVictim)) {
            return teamAttacker.method_1205();
        }

        return true;
    }

    /**
     * Uses the same reach on all three axes.
     */
    public static List<class_1309> aoeTargets(class_1309 attacker, double distance) {
        return aoeTargets(attacker, distance, distance, distance);
    }

    /**
     * Returns the living entities within the given distances of {@code attacker} that it can hit.
     */
    public static List<class_1309> aoeTargets(class_1309 attacker, double distanceX, double distanceY, double distanceZ) {

        // Expand hitbox to fit new box
        class_238 hit = attacker.method_5829().method_1009(distanceX, distanceY, distanceZ);

        // Make list of all entities in expanded aabb box
        List<class_1309> entityList = attacker.method_37908().method_18023(class_5575.method_31795(class_1309.class), hit, entity -> canHit(attacker, entity));
        // Return list
        return entityList;
    }

    /**
     * Returns at once when the world's field_9236 flag is set. If the ability is active and its
     * cooldown has run out, it is turned off and given a new cooldown of cooldown() times the
     * player's utility. Otherwise the counter only drops by one.
     */
    public void temporarilyActive(class_1657 playerEntity, class_1799 armorStack, ThematicAbility ability) {
        if (playerEntity.method_37908().field_9236) return;

        if (isActive(playerEntity, ability.getId())) {
            if (ability.getCooldown(armorStack) <= 0) {
                // The cast requires the player to be a class_3222 on this path. The cooldown is
                // truncated toward zero, so 10 × 0.75 stores 7.
                setActive((class_3222) playerEntity, armorStack, ability.getId(), (int) (ability.cooldown() * ThematicHelper.getUtility(playerEntity)), false);
            } else {
                ability.decrementCooldown(armorStack);
            }
            return;
        }

        ability.decrementCooldown(armorStack);
    }

    /**
     * Draws the texture once over the whole scaled screen at depth -90, with blending on and depth
     * test and depth writes off. It then puts depth writes and depth test back and resets the
     * blend function. method_51422 is called with all ones both before and after the draw.
     */
    public void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        if (context == null || texture == null) return;

        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        context.method_51422(1, 1, 1, 1);
        context.method_25291(texture, 0, 0, -90, 0.0f, 0.0f, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        context.method_51422(1, 1, 1, 1);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Each call merges the options' converted stats into the shared map, overwriting equal keys.
     * Entries added earlier are never removed, and the live map is returned, not a copy.
     */
    public HashMap<Stat, Integer> getEffectedStats() {
        if (options() != null && options.convertedStats() != null && options.convertedStats().size() > 0) {
            this.effectedStats.putAll(ThematicAbility.this.options.convertedStats());
        }
        return this.effectedStats;
    }

    public Random random() {
        return this.random;
    }

    /**
     * Fires the callback with the registry's instance for this id, which may be a different object
     * than this one.
     */
    public void toggleOnEvent(class_3222 player, class_1799 itemStack) {

        ThematicAbilityCallback.ABILITY_TOGGLE_ON_EVENT.invoker().interact(itemStack, AbilityRegistry.getAbility(abilityId));

    }

    public void toggleOffEvent(class_3222 player, class_1799 itemStack) {
        ThematicAbilityCallback.ABILITY_TOGGLE_OFF_EVENT.invoker().interact(itemStack, AbilityRegistry.getAbility(abilityId));
    }

    public void localEvents() {

    }

    /**
     * Registers server-side events used by the ability
     */
    public void serverEvents() {

    }

    /**
     * Returns early when this instance's cooldown on the stack is above zero. The base body does
     * nothing further either way.
     */
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // If is on cooldown, don't allow
        if (getCooldown(armorStack) > 0) {
            return;
        }
    }

    /**
     * Called every tick for the ability on a player
     */
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {

        // Decrementing first means the animation clock below advances by one tick on each call
        // that passes true.
        if (tickCooldown) decrementCooldown(armorStack);

        if (isActive(playerEntity, getId())) {

            AbilityAssets assets = assets();

            if (assets != null && assets.anim() != null && assets.serverAnim() != null) {
                // Converts the animation length in seconds to ticks at 20 per second. For example,
                // a length of 1.5 gives 30 ticks; with 25 ticks of cooldown left, the frame is 30
                // − 25 = 5.
                int maxTicks = (int) (assets.serverAnim().length() * 20.0);
                int cooldown = getCooldown(armorStack);
                int tick = maxTicks - cooldown; // Inverse it

                ServerAnim serverAnim = assets.serverAnim();
                AnimData animData = playerEntity.animData().get(assets.anim());
                // On the first active tick the start pose is recorded, and every later keyframe
                // offset is applied relative to it. The status effect from EffectRegistry.ANIM
                // lasts the animation's length in ticks, with amplifier 99.
                if (animData == null) {
                    animData = new AnimData((float) playerEntity.method_23317(), (float) playerEntity.method_23318(), (float) playerEntity.method_23321(), playerEntity.method_5791(), playerEntity.method_36455(), true);
                    playerEntity.addAnimData(assets.anim(), animData);
                    playerEntity.method_37222(new class_1293(EffectRegistry.ANIM, (int) (assets.serverAnim().length() * 20.0), 99, false, false, false), null);
                }

                // A frame of 0 or less means the cooldown has reached the full length. The stored
                // pose is dropped, so the next run starts from a fresh pose.
                if (tick <= 0) {
                    //animation is done
                    playerEntity.removeAnimData(assets.anim());
                    return;
                }

                List<Float> positionKeyframe = serverAnim.positionKeyframe(tick);
                List<Float> rotationKeyframe = serverAnim.rotationKeyframe(tick);
                AnimEffect effectFrame = serverAnim.effectFrame(tick);

                // Keyframe position in blocks
                float posX = positionKeyframe.get(0) / 16;
                float posY = positionKeyframe.get(1) / 16;
                float posZ = positionKeyframe.get(2) / 16;

                float initialYaw = animData.yaw();

                // Calculate new position
                float yawRadians = (float) Math.toRadians(initialYaw);
                float sinYaw = (float) Math.sin(yawRadians);
                float cosYaw = (float) Math.cos(yawRadians);

                // Rotates the keyframe offset by the starting yaw. At yaw 0, sin is 0 and cos is
                // 1, so (posX, posZ) = (1, 2) becomes X +1 and Z −2. At yaw 90 the same offset
                // becomes X +2 and Z +1.
                float adjustedX = posX * cosYaw + posZ * sinYaw;
                float adjustedZ = posX * sinYaw - posZ * cosYaw;

                double newX = animData.posX() + adjustedX;
                double newY = animData.posY() + posY;
                double newZ = animData.posZ() + adjustedZ;

                // Interpolate Rotation
                float newYaw = animData.yaw() + rotationKeyframe.get(0);
                float newPitch = animData.pitch() + rotationKeyframe.get(1);
                float currentYaw = playerEntity.method_5791();
                float currentPitch = playerEntity.method_36455();
                // Only a tenth of the remaining angle is applied each tick, so the player's view
                // eases toward the keyframe rotation instead of snapping to it.
                float interpolatedYaw = interpolateRotation(currentYaw, newYaw);
                float interpolatedPitch = interpolateRotation(currentPitch, newPitch);

                // Update the player's position and rotation
                playerEntity.method_5808(newX, newY, newZ, interpolatedYaw, interpolatedPitch);

                if (effectFrame != null) {
                    // Each target takes damage from a source built for this player, gets every
                    // listed status effect, and has the frame's velocity added to its current
                    // motion. The two flags are then set on the target.
                    if (effectFrame.type() == AnimEffect.Type.DAMAGE) {
                        float amount = effectFrame.damage();
                        List<class_1293> effects = effectFrame.statusEffects();
                        aoeTargets(playerEntity, effectFrame.aoe()[0], effectFrame.aoe()[1], effectFrame.aoe()[2]).forEach(entity -> {
                            entity.method_5643(entity.method_48923().method_48802(playerEntity), amount);
                            for (class_1293 effect : effects) {
                                entity.method_6092(effect);
                            }
                            entity.method_18799(entity.method_18798().method_1031(effectFrame.velocity()[0], effectFrame.velocity()[1], effectFrame.velocity()[2]));
                            entity.field_6007 = true;
                            entity.field_6037 = true;
                        });
                    }

                    // One new buffer is built per position returned by GadgetUtil.applyCircle,
                    // with radius 3 around the player. Each buffer goes to the players tracking
                    // that position.
                    if (effectFrame.type() == AnimEffect.Type.AOE_PARTICLE && !playerEntity.method_37908().method_8608()) {
                        GadgetUtil.applyCircle(playerEntity.method_19538(), 3).forEach(block -> {
                            class_2540 buf = PacketByteBufs.create();
                            buf.method_10807(block);
                            buf.method_10814(effectFrame.particle());

                            for (class_3222 player : PlayerLookup.tracking((class_3218) playerEntity.method_37908(), block)) {
                                ServerPlayNetworking.send(player, JL1.PARTICLE, buf);
                            }
                        });
                    }

                    if (effectFrame.type() == AnimEffect.Type.PARTICLE && !playerEntity.method_37908().method_8608()) {
                        class_2540 buf = PacketByteBufs.create();
                        // The particle position includes the frame's offset, but the tracking
                        // lookup uses the player's own block position.
                        buf.method_10807(class_2338.method_49638(playerEntity.method_19538().method_1031(effectFrame.offset()[0], effectFrame.offset()[1], effectFrame.offset()[2])));
                        buf.method_10814(effectFrame.particle());

                        for (class_3222 player : PlayerLookup.tracking((class_3218) playerEntity.method_37908(), class_2338.method_49638(playerEntity.method_19538()))) {
                            ServerPlayNetworking.send(player, JL1.PARTICLE, buf);
                        }
                    }

                    if (effectFrame.type() == AnimEffect.Type.SOUND) {
                        // Looks the sound up by the frame's identifier and plays it at the
                        // player's block position, passing the player as the first argument.
                        class_3414 soundEvent = class_7923.field_41172.method_10223(effectFrame.identifier());
                        playerEntity.method_37908().method_8396(playerEntity, class_2338.method_49638(playerEntity.method_19538()), soundEvent, class_3419.field_15248, effectFrame.volume(), effectFrame.pitch());
                    }
                }
            }
        }
    }

    /**
     * Normalises the gap into [-180, 180) so the turn takes the shorter way, then moves 10% of it.
     * For example, current 170 and target -170 give a diff of -340, which becomes +20, so the
     * result is 172.
     */
    private float interpolateRotation(float current, float target) {
        // Calculate the difference between the current and target rotation
        float diff = target - current;

        // Normalize the difference to be within the range of -180 to 180
        while (diff < -180.0f) {
            diff += 360.0f;
        }
        while (diff >= 180.0f) {
            diff -= 360.0f;
        }

        return current + diff * 0.1f;
    }

    public int getCooldown(class_1799 itemStack) {
        if (itemStack == null) return 0;
        if (abilityId == null) return 0;

        class_2487 nbtCompound = itemStack.method_7948();
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            return Math.max(nbtCompound.method_10550(abilityId + "Cooldown"), 0);
        }
        return 0;
    }

    public int getCooldown(class_1657 player) {
        return getCooldown(ThematicHelper.getArmorStack(player));
    }

    /**
     * Decrements only when the stored value is 0 or more, so the counter stops at -1. getCooldown
     * clamps that to 0.
     */
    public void decrementCooldown(class_1799 itemStack) {
        if (itemStack == null) return;
        if (abilityId == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            int cooldown = nbtCompound.method_10550(abilityId + "Cooldown");
            if (cooldown >= 0) nbtCompound.method_10569(abilityId + "Cooldown", cooldown - 1);
        }
    }

    public void setCooldown(class_1657 player, int amount) {
        setCooldown(ThematicHelper.getArmorStack(player), amount);
    }

    /**
     * Adds to the existing value rather than replacing it. A missing key starts from 2, so amount
     * 5 stores 7. Nothing is written when cooldowns are disabled in the config.
     */
    public void setCooldown(class_1799 itemStack, int amount) {
        if (itemStack == null) return;
        if (abilityId == null) return;
        if (Thematic.config.disableCooldowns) return;

        class_2487 nbtCompound = itemStack.method_7948();
        int cooldown = 2;
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            cooldown = nbtCompound.method_10550(abilityId + "Cooldown");
        }
        nbtCompound.method_10569(abilityId + "Cooldown", cooldown + amount);
    }

    /**
     * Same arithmetic and guards as setCooldown on a stack.
     */
    public void incrementCooldown(class_1799 itemStack, int amount) {
        if (itemStack == null) return;
        if (abilityId == null) return;
        if (Thematic.config.disableCooldowns) return;

        class_2487 nbtCompound = itemStack.method_7948();
        int cooldown = 2;
        if (nbtCompound.method_10545(abilityId + "Cooldown")) {
            cooldown = nbtCompound.method_10550(abilityId + "Cooldown");
        }
        nbtCompound.method_10569(abilityId + "Cooldown", cooldown + amount);
    }

    /**
     * Saves the vector as three doubles under id-prefixed BlockHitX, BlockHitY and BlockHitZ keys.
     * getBlockHit reads them back.
     */
    public void storeBlockHit(class_1657 playerEntity, class_1799 itemStack, class_243 vec3d) {
        if (itemStack == null) return;
        if (abilityId == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10549(abilityId + "BlockHitX", vec3d.field_1352);
        nbtCompound.method_10549(abilityId + "BlockHitY", vec3d.field_1351);
        nbtCompound.method_10549(abilityId + "BlockHitZ", vec3d.field_1350);
    }

    /**
     * Falls back to the player's position when there is no stack or id. Otherwise it rebuilds the
     * vector from the three stored doubles.
     */
    public class_243 getBlockHit(class_1657 player, class_1799 itemStack) {
        if (itemStack == null) return player.method_19538();
        if (abilityId == null) return player.method_19538();

        class_2487 nbtCompound = itemStack.method_7948();
        return new class_243(
                nbtCompound.method_10574(abilityId + "BlockHitX"),
                nbtCompound.method_10574(abilityId + "BlockHitY"),
                nbtCompound.method_10574(abilityId + "BlockHitZ")
        );
    }

    /**
     * Saves the box's six bounds under id-prefixed keys, and getBox reads them back in the same
     * min-then-max order.
     */
    public void storeBox(class_1657 player, class_1799 itemStack, class_238 box) {
        if (itemStack == null) return;
        if (abilityId == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10549(abilityId + "BoxMinX", box.field_1323);
        nbtCompound.method_10549(abilityId + "BoxMinY", box.field_1322);
        nbtCompound.method_10549(abilityId + "BoxMinZ", box.field_1321);
        nbtCompound.method_10549(abilityId + "BoxMaxX", box.field_1320);
        nbtCompound.method_10549(abilityId + "BoxMaxY", box.field_1325);
        nbtCompound.method_10549(abilityId + "BoxMaxZ", box.field_1324);
    }

    /**
     * Falls back to the player's current box when there is no stack or id.
     */
    public class_238 getBox(class_1657 player, class_1799 itemStack) {
        if (itemStack == null) return player.method_5829();
        if (abilityId == null) return player.method_5829();

        class_2487 nbtCompound = itemStack.method_7948();
        return new class_238(
                nbtCompound.method_10574(abilityId + "BoxMinX"),
                nbtCompound.method_10574(abilityId + "BoxMinY"),
                nbtCompound.method_10574(abilityId + "BoxMinZ"),
                nbtCompound.method_10574(abilityId + "BoxMaxX"),
                nbtCompound.method_10574(abilityId + "BoxMaxY"),
                nbtCompound.method_10574(abilityId + "BoxMaxZ")
        );
    }

    public String getId() {
        return this.abilityId;
    }

    public AbilityType getType() {
        return this.type;
    }

    public int timer() {
        return 0;
    }

    /**
     * Reads the cooldown from the options rather than from the constructor's cooldown field, so
     * options must be set first.
     */
    public int cooldown() {
        return options().cooldown();
    }

    /**
     * Scales the constructor's cooldown by the player's utility and truncates the result. A base
     * of 5 at 0.7 gives 3.
     */
    public int cooldown(class_1657 player) {
        return (int) (cooldown * ThematicHelper.getUtility(player));
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public boolean stunImmunity(class_1309 livingEntity) {
        return options.ignoreStun();
    }

    /**
     * Returns a new empty list on each call.
     */
    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        return new ArrayList<>();
    }

    /**
     * Walks the targets in list order and returns the first one that passes method_6057 when
     * canSee is true, or simply the first one when it is false. Returns null if none qualifies.
     */
    protected class_1309 selectTarget(class_1309 attacker, double rangeX, double rangeY, double rangeZ, boolean canSee) {
        List<class_1309> entityList = aoeTargets(attacker, rangeX, rangeY, rangeZ);
        class_1309 target = null;

        //select first within canSee
        boolean validTarget = false;
        int index = 0;
        while (!validTarget && index < entityList.size()) {
            target = entityList.get(index);
            if (!canSee || attacker.method_6057(target)) {
                validTarget = true;
            } else {
                target = null;
            }
            index++;
        }
        return target;
    }

    /**
     * Keeps the target with the smallest method_5739 distance among those that pass the visibility
     * rule. On a tie the earlier one stays, and an empty list gives null.
     */
    protected class_1309 selectClosestTarget(class_1309 attacker, double rangeX, double rangeY, double rangeZ, boolean canSee) {
        List<class_1309> entityList = aoeTargets(attacker, rangeX, rangeY, rangeZ);
        class_1309 target = null;

        //select closest
        float lowestDistance = Float.MAX_VALUE;
        for (class_1309 entity : entityList) {
            if (attacker.method_6057(entity) || !canSee) {
                if (entity.method_5739(attacker) < lowestDistance) {
                    lowestDistance = entity.method_5739(attacker);
                    target = entity;
                }
            }
        }
        return target;
    }

    public AbilityOptions options() {
        return this.options;
    }

    public AbilityAssets assets() {
        return this.assets;
    }

    public String getKeybind() {
        return this.keybind;
    }

    public void setKeybind(String keybind) {
        this.keybind = keybind;
    }

    public void setOptions(AbilityOptions options) {
        this.options = options;
    }

    public void setAssets(AbilityAssets assets) {
        this.assets = assets;
    }

    /**
     * Reads the level from the options, so the options must be set before hasAbility with a level
     * is called.
     */
    public int getLevel() {
        return options.level();
    }

    /**
     * Copies all fields by reference except effectedStats, which gets its own map, so options and
     * assets stay shared between copies. The AssertionError cannot happen, because the class
     * implements Cloneable.
     */
    @Override
    public ThematicAbility clone() {
        try {
            final ThematicAbility clone = (ThematicAbility) super.clone();
            clone.effectedStats = new HashMap<>(effectedStats);

            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public void setIdentifier(String identifier) {
        this.abilityId = identifier;
    }

    /**
     * Equality needs the exact same runtime class and an equal id. Other state, such as options,
     * level or keybind, plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThematicAbility ability = (ThematicAbility) o;
        return Objects.equals(abilityId, ability.abilityId);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone, with 0 for a null id.
        return abilityId != null ? abilityId.hashCode() : 0;
    }

    public enum AbilityType {
        PASSIVE,
        TOGGLE,
        HOLD,
        PRESS
    }
}
