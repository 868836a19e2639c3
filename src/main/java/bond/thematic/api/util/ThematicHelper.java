/*
 * Static helpers for Thematic armor and tools, with no state of their own. Most stat getters share
 * one path: getArmorStack reads a single equipment slot and keeps the stack only when its item is
 * a ThematicArmor. The getter then finds one stat in that armor's stat map, asks
 * StatUtils.modifiedStat for the current value and turns it into a modifier through the stat's
 * getModifier, with a fixed default when nothing is found. Other helpers build tooltip lines,
 * check build permission, carry out the igniting action, search the registries, cycle an ability
 * selection, collect bundled JSON data files and read a lantern ring's power.
 */
package bond.thematic.api.util;

import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.bars.Bar;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.guilds.GuildUtil;
import bond.thematic.mod.Thematic;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_2404;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3922;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_4770;
import net.minecraft.class_5250;
import net.minecraft.class_5544;
import net.minecraft.class_5545;
import net.minecraft.class_5712;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8786;

/**
 * Holds only static methods and no fields, so callers use it without an instance.
 */
public final class ThematicHelper {

    /**
     * Splits a packed 0xRRGGBB integer into its three 8-bit channels by shifting and masking, and
     * drops any bits above the low 24, such as an alpha byte. Example: 0x336699 (3368601) gives
     * {51, 102, 153}.
     */
    public static int[] decimalToRGB(int decimalColor) {
        int red = (decimalColor >> 16) & 0xFF;
        int green = (decimalColor >> 8) & 0xFF;
        int blue = decimalColor & 0xFF;
        return new int[]{red, green, blue};
    }

    /**
     * Adds a header and then one line per non-null, visible ability of the armor to the tooltip
     * list. Each line is a translation key plus the armor's level string for that ability. A
     * TOGGLE ability's key gets '.active' or '.inactive' appended, chosen by the flag stored under
     * the ability id plus 'IsActive'.
     */
    public static void abilityDisplay(ThematicArmor tArmor, class_1799 itemStack, List<class_2561> list) {
        list.add(class_2561.method_30163(class_124.field_1080 + "Abilities: "));

        for (ThematicAbility ability : tArmor.getAbilities()) {
            if (ability == null) continue;
            if (!ability.isVisible()) continue;
            // Check if the name is specified in the options
            String abilityID;
            // An empty options name counts as absent. For example, name "" with id "dash" gives
            // the key "dash".
            if (ability.options().name() != null && !ability.options().name().isEmpty()) {
                abilityID = ability.options().name();
            } else {
                abilityID = ability.getId(); // Use ID if the name is not specified
            }

            class_5250 abilityString;

            if (ability.getType().equals(ThematicAbility.AbilityType.TOGGLE)) {
                // The flag key is built from the ability id, not the display name, so a custom
                // name in the options does not change which flag is read.
                boolean isActive = itemStack.method_7969().method_10577(ability.getId() + "IsActive");
                abilityString = class_2561.method_43471(abilityID + (isActive ? ".active" : ".inactive"));
            } else {
                abilityString = class_2561.method_43471(abilityID);
            }
            abilityString = abilityString.method_27693(" " + tArmor.getLevelString(ability));

            // The line's colour follows the same 'IsActive' flag for every ability type, not only
            // TOGGLE. A true flag picks the first colour and anything else picks the second.
            if (itemStack.method_7969().method_10577(ability.getId() + "IsActive")) {
                list.add(abilityString.method_27692(class_124.field_1080));
            } else {
                list.add(abilityString.method_27692(class_124.field_1063));
            }
        }
    }

    /**
     * Adds a blank line, a header, then one line per entry of the armor's stat map. Each line
     * shows the translated stat name and the base value from the map. When StatUtils.modifiedStat
     * for this stack and player differs from the base, an arrow and the modified value follow.
     * Base 5 modified to 3 shows '5 » 3' in one colour, 5 to 7 shows '5 » 7' in another, and equal
     * values show only '5'. Lines come in the map's iteration order.
     */
    public static void statDisplay(class_1657 player, ThematicArmor tArmor, class_1799 itemStack, List<class_2561> list) {
        list.add(class_2561.method_30163(" "));
        list.add(class_2561.method_30163(class_124.field_1080 + "Stats: "));


        // Accessing using getters
        for (Map.Entry<Stat, Integer> entry : tArmor.getStats().entrySet()) {
            Stat stat = entry.getKey();
            int value = entry.getValue();
            int modifiedValue = StatUtils.modifiedStat(stat, itemStack , player);
            if (value > modifiedValue) {
                // Each line is a copy of a literal holding only a colour code, with the translated
                // name and the number text appended after it. The three branches differ only in
                // the colour code placed before the modified value.
                list.add(class_2561.method_30163("" + class_124.field_1080).method_27661().method_10852(class_2561.method_43471(entry.getKey().getName()).method_10852(class_2561.method_30163(": " + class_124.field_1080 + entry.getValue() + class_124.field_1063 + " » " + class_124.field_1061 + modifiedValue))));
            } else if (value < modifiedValue) {
                list.add(class_2561.method_30163("" + class_124.field_1080).method_27661().method_10852(class_2561.method_43471(entry.getKey().getName()).method_10852(class_2561.method_30163(": " + class_124.field_1080 + entry.getValue() + class_124.field_1063 + " » " + class_124.field_1060 + modifiedValue))));
            } else {
                list.add(class_2561.method_30163("" + class_124.field_1080).method_27661().method_10852(class_2561.method_43471(entry.getKey().getName()).method_10852(class_2561.method_30163(": " + class_124.field_1080 + entry.getValue()))));
            }
        }
    }

    /**
     * Only a player entity of class_3222 can get true; any other entity gets false straight away.
     * When Thematic.hasLeukocyte() is true, GuildUtil.canBuild decides, and a refusal also sends
     * the player the translated 'commands.teamcmd.no_interact' message with the overlay flag set.
     */
    public static boolean canGrief(class_1657 player, class_2338 blockPos) {
        if (player instanceof class_3222 serverPlayerEntity) {
            if (Thematic.hasLeukocyte()) {
                boolean canBuild = GuildUtil.canBuild(serverPlayerEntity, blockPos);
                if (canBuild) {
                    return true;
                } else {
                    player.method_7353(class_2561.method_43471("commands.teamcmd.no_interact").method_27692(class_124.field_1061), true);
                    return false;
                }
            } else {
                // Without that integration, the player's own method_36971 check in its
                // method_51469 world decides, and no message is sent.
                return serverPlayerEntity.method_36971(serverPlayerEntity.method_51469(), blockPos);
            }
        }
        return false;
    }

    /**
     * Returns the trail of the armor in the checked slot, or null when getArmorStack finds none.
     * The cast holds because getArmorStack returns only stacks whose item is a ThematicArmor.
     */
    public static LightningTrail trail(class_1309 livingEntity) {
        class_1799 itemStack = getArmorStack(livingEntity);
        if (itemStack != null) {
            return ((ThematicArmor) itemStack.method_7909()).getTrail();
        }
        return null;
    }

    /**
     * Searches ArmorRegistry.getArmors() in order and compares only the method_12832 part of the
     * two identifiers. Identifiers that share that part therefore match the same armor. The first
     * match wins, and null is returned when nothing matches.
     */
    public static ThematicArmor getArmor(class_2960 identifier) {
        for (ThematicArmor armor : ArmorRegistry.getArmors()) {
            if (Objects.equals(armor.getIdentifier().method_12832(), identifier.method_12832())) {
                return armor;
            }
        }
        return null;
    }

    /**
     * Wraps getArmorStack: null for a null entity or when the checked slot holds no ThematicArmor.
     */
    public static ThematicArmor getArmor(class_1309 livingEntity) {
        class_1799 itemStack = getArmorStack(livingEntity);
        if (itemStack != null && itemStack.method_7909() instanceof ThematicArmor armor) {
            return armor;
        }
        return null;
    }

    /**
     * Casts without failing: returns the stack's item as ThematicArmor, or null for a null stack
     * or any other item.
     */
    public static ThematicArmor getArmor(class_1799 itemStack) {
        if (itemStack != null && itemStack.method_7909() instanceof ThematicArmor armor) {
            return armor;
        }
        return null;
    }

    /**
     * Get the corresponding armor stack
     * @param livingEntity the living entity we want to check.
     * @return the armor stack if it's a thematic armor
     */
    public static class_1799 getArmorStack(class_1309 livingEntity) {

        if (livingEntity == null) {
            return null;
        }

        // Does it have an inventory?
        if (livingEntity instanceof class_1657 player && player.method_31548() == null) {
            return null;
        }

        // A null from method_5743 also ends the lookup before any slot is read.
        if (livingEntity.method_5743() == null) return null;

        // Check for armor.
        class_1799 itemStack = livingEntity.method_6118(class_1304.field_6174);
        // Only the field_6174 equipment slot is inspected, so every stat getter below depends on
        // that one slot alone.
        if (itemStack == null) return null;
        // This instanceof check lets callers cast the returned stack's item to ThematicArmor
        // without checking again.
        if (itemStack.method_7909() instanceof ThematicArmor) {
            return itemStack;
        }
        return null;
    }

    /**
     * Finds DEFENSE in the given armor's stat map and passes the modified value to that stat's
     * getModifier. The map searched comes from the armor argument, but the stack given to
     * modifiedStat comes from the player's checked slot, which is null when getArmorStack finds
     * nothing there. Returns 1.0 for null armor or a map without DEFENSE.
     */
    public static double getDefense(ThematicArmor armor, class_1657 playerEntity) {
        if (armor == null) {
            return 1.0; // Default defense value when armor is null
        }

        class_1799 armorStack = getArmorStack(playerEntity); // Get the armor stack

        // Try to get the stat directly from the armor's stats
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.DEFENSE)) {
                // Calculate modified value
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack, playerEntity);
                // The double is cut to int before getModifier, so a modified value of 7.9 is
                // passed as 7.
                return stat.value().getModifier((int) modifiedValue); // Return calculated defense
            }
        }

        return 1.0; // Return default if stat not found
    }

    /**
     * Follows the same pattern as getDefense, but the armor comes from the entity's worn stack. It
     * returns 0.008 both when no Thematic armor is worn and when the armor has no REGEN entry.
     */
    public static double getRegen(class_1309 livingEntity) {
        // Get the armor stack
        class_1799 armorStack = getArmorStack(livingEntity);
        if (armorStack == null) {
            return 0.008; // Default regeneration value when no armor is equipped
        }

        // Get the thematic armor
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        // Search for regeneration stat
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.REGEN)) {
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack, livingEntity);
                return stat.value().getModifier((int) modifiedValue); // Return modified regeneration value
            }
        }

        return 0.008; // Return default if regeneration stat not found
    }

    /**
     * Looks up UTILITY the same way. It returns 20.0 when no Thematic armor is worn and when the
     * armor has no UTILITY entry.
     */
    public static double getUtility(class_1309 playerEntity) {
        // Get the armor stack
        class_1799 armorStack = getArmorStack(playerEntity);

        // If no armor is equipped, return default utility value (20.0)
        if (armorStack == null) {
            return 20.0;
        }

        // Retrieve the thematic armor
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        // Search for utility stat
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.UTILITY)) {
                // Get modified utility value
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack, playerEntity);
                return stat.value().getModifier((int) modifiedValue);  // Return modified utility value
            }
        }

        // Return default utility value (20.0) if no utility stat is found
        return 20.0;
    }

    /**
     * Works out the ATTACK modifier like the other getters, starting from 1.0. The armor's
     * fightingTypes must contain the given type for the modifier to be kept in full; otherwise it
     * is divided by 8, so 2.0 becomes 0.25. With no Thematic armor worn, the result is 1.0
     * whatever the fighting type.
     */
    public static double getAttack(class_1309 playerEntity, ThematicArmor.FIGHTING_TYPE fightingType) {
        // Get the armor stack
        class_1799 armorStack = getArmorStack(playerEntity);

        // If no armor is equipped, return default attack value (1.0)
        if (armorStack == null) {
            return 1.0;
        }

        // Initialize attackModifier with default value 1.0
        double attackModifier = 1.0;

        // Retrieve the thematic armor
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        // Check each stat entry for attack
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.ATTACK)) {
                // Get modified attack value
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack, playerEntity);
                attackModifier = stat.value().getModifier((int) modifiedValue);
            }
        }

        // Check if fighting type is valid;
        if (armor.fightingTypes.contains(fightingType)) {
            return attackModifier;
        } else {
            // The division applies to the 1.0 default as well, so armor without ATTACK used with
            // an unlisted type gives 0.125.
            return attackModifier / 8.0;
        }
    }

    /**
     * This overload has no fighting-type check. It returns the ATTACK modifier narrowed to float,
     * or 1.0f when no armor is worn or the armor has no ATTACK entry.
     */
    public static float getAttack(class_1309 playerEntity) {
        // Get the armor stack
        class_1799 armorStack = getArmorStack(playerEntity);

        // If no armor is equipped, return default attack value (1.0f)
        if (armorStack == null) {
            return 1.0f;
        }

        // Initialize default attackModifier value
        float attackModifier = 1.0f;

        // Retrieve the thematic armor
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        // Check each stat entry for attack
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.ATTACK)) {
                // Get modified attack value
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack, playerEntity);
                attackModifier = (float) stat.value().getModifier((int) modifiedValue);
            }
        }

        // Return the calculated attack modifier
        return attackModifier;
    }

    /**
     * Truncates the COMBAT modifier to int, so 2.9 gives 2 and 0.5 gives 0. It returns 1 when no
     * armor is worn or the armor has no COMBAT entry.
     */
    public static int getCombat(class_1309 playerEntity) {

        class_1799 armorStack = getArmorStack(playerEntity);

        if (armorStack == null) return 1;

        int combatModifier = 1;

        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();

        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.COMBAT)) {
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack, playerEntity);
                combatModifier = (int) stat.value().getModifier((int) modifiedValue);
            }
        }
        return combatModifier;
    }

    /**
     * Returns 1.0F for any argument, null included, and never reads the armor.
     */
    public static float getJump(ThematicArmor armor) {
        return 1.0F;
    }

    /**
     * Returns 1.0F for every armor, null included. The stack and player overloads below resolve
     * the armor first but end here, so they also always give 1.0F.
     */
    public static float getPlayerSize(ThematicArmor armor) {
        return 1.0F;
    }

    public static float getPlayerSize(class_1799 currentStack) {
        return getPlayerSize(getArmor(currentStack));
    }

    /**
     * Resolves through the entity overload of getArmor, which reads the checked slot.
     */
    public static float getPlayerSize(class_1657 player) {
        return getPlayerSize(getArmor(player));
    }

    /**
     * Returns the SPEED modifier of the worn armor. The default 0.1f is a float literal widened to
     * double, so the value returned is about 0.10000000149 rather than exactly 0.1.
     */
    public static double getSpeed(class_1309 player) {

        class_1799 armorStack = getArmorStack(player);
        if (armorStack == null) return 0.1f;
        double speedModifier = 0.1f;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat.equals(Stats.SPEED)) {
                double modifiedValue = StatUtils.modifiedStat(stat, armorStack , player);
                speedModifier = stat.value().getModifier((int) modifiedValue);
            }
        }
        return speedModifier;
    }

    /**
     * Takes the stack from the hand reported by method_6058 and offers it to inventory slots 35
     * down to 0 through method_7367. The highest-numbered slots are tried first. If no slot takes
     * it, the stack goes to method_7328 and the hand is set to the empty stack field_8037.
     */
    public static void disarmEnemy(class_1657 hitPlayer) {

        class_1268 hand = hitPlayer.method_6058();
        class_1799 heldItem = null;

        if (hand.equals(class_1268.field_5808)) {
            heldItem = hitPlayer.method_6047();
        } else if (hand.equals(class_1268.field_5810)) {
            heldItem = hitPlayer.method_6079();
        }

        if (heldItem != null && heldItem != class_1799.field_8037) {
            for (int i = 35; i >= 0; i--) {
                if (hitPlayer.method_31548().method_7367(i, heldItem)) {
                    // If the item was successfully inserted, remove it from hand
                    heldItem.method_7934(heldItem.method_7947());
                    return;
                }
            }
        }
        // If the item could not be inserted, drop it
        hitPlayer.method_7328(heldItem, false);
        hitPlayer.method_6122(hand, class_1799.field_8037);
    }

    /**
     * Sends the speed bar for a stack's armor. The fill is the modified SPEED as a fraction of the
     * armor's base SPEED, scaled to 162 pixels. For example, base 10 and modified 5 give 5 / 10 *
     * 162 = 81, and modified 15 gives 243, past the full width. Nothing is sent when the stack has
     * no Thematic armor or the armor has no SPEED entry.
     */
    public static void displaySpeed(class_1657 playerEntity, class_1799 armorStack) {

        ThematicArmor armor = getArmor(armorStack);

        if (armor == null) return;

        if (Stats.SPEED == null) return;

        Map<Stat, Integer> stats = armor.stats();

        if (!stats.containsKey(Stats.SPEED)) return;

        float totalWidth = 162.0F;  // Bar width in pixels

        float speed = StatUtils.modifiedStat(Stats.SPEED, armorStack, playerEntity);

        float maxSpeed = stats.get(Stats.SPEED);

        // A base of 0 is treated as 1, so the fill then equals the modified speed times 162.
        if (maxSpeed == 0) {
            maxSpeed = 1;  // Avoid division by zero issues
        }

        int barFilled = (int) (speed / maxSpeed * totalWidth);  // Scale the bar to the total width
        // The bar is picked by the ordinal of Bar.BarType.SPEED, so reordering that enum changes
        // which bar gets the value. The speed shown is the modified speed cut to int.
        playerEntity.updateBar(Bar.BarType.SPEED.ordinal(), barFilled, (int) speed);
    }

    /**
     * Builds a path in the 'thematic' namespace from the armor id and adds '_shiny' before '.png'
     * when isShiny is true for the stack. For example, id 'knight' gives
     * textures/armor/knight_shiny.png.
     */
    public static class_2960 getTextureLocation(ThematicArmor animatable, class_1799 currentStack) {
        if (animatable.isShiny(currentStack)) {
            return class_2960.method_43902("thematic", "textures/armor/" + animatable.getArmorId() + "_shiny.png");
        } else {
            return class_2960.method_43902("thematic", "textures/armor/" + animatable.getArmorId() + ".png");
        }
    }

    /**
     * Parses the id with class_2960.method_12829 and wraps it in a tag key for the registry named
     * by class_7924.field_42534.
     */
    public static class_6862<class_8110> of(String id) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_12829(id));
    }

    /**
     * Returns the first gadget in WeaponRegistry order whose item equals the stack's item, or null
     * if none does. The stack's item is read once for each gadget checked.
     */
    public static ThematicGadget getGadget(class_1799 itemStack) {

        for (ThematicGadget thematicGadget : WeaponRegistry.getGadgets()) {
            if (itemStack.method_7909().equals(thematicGadget.getItem())) {
                return thematicGadget;
            }
        }

        return null;
    }

    /**
     * Does the same search over WeaponRegistry.getArrows().
     */
    public static ThematicArrow getArrow(class_1799 itemStack) {
        for (ThematicArrow thematicArrow : WeaponRegistry.getArrows()) {
            if (itemStack.method_7909().equals(thematicArrow.getItem())) {
                return thematicArrow;
            }
        }
        return null;
    }

    /**
     * Acts only when the method_7343 check for pos and the hit side passes and canGrief allows
     * pos. A smelting recipe for the block's item takes priority over every fire step. Without a
     * recipe, the numbered steps below run in order, and only the first one that matches applies.
     * Block edits use the hit result's position, while the checks and game events use pos.
     */
    public static void igniteBlock(class_1657 player, class_2338 pos, class_3965 blockHitResult, class_1937 world) {
        // The && runs canGrief only after the first check passes, so canGrief's refusal message is
        // never sent for positions that check already rejects.
        if (player.method_7343(pos, blockHitResult.method_17780(), new class_1799(class_1802.field_8162)) && canGrief(player, pos)) {
            class_2680 blockState = world.method_8320(pos);
            class_1799 blockItem = new class_1799(blockState.method_26204());

            // Check for smelting recipes
            Optional<class_8786<class_3861>> smeltingRecipeOptional = world.method_8433()
                    .method_8132(class_3956.field_17546, new class_1277(blockItem), world);

            // The recipe lookup uses a one-slot inventory holding only the block's item, so only
            // recipes that match that single stack are found.
            if (smeltingRecipeOptional.isPresent()) {
                // Replace the block with its smelting output
                class_1799 output = smeltingRecipeOptional.get().comp_1933().method_8110(world.method_30349());

                // A result whose item is a block item replaces the hit block with that block's
                // default state. Any other result is given to the player's method_7270 as a copy,
                // and the hit block is set to field_10124.
                if (output.method_7909() instanceof class_1747 outputBlockItem) {
                    world.method_8501(blockHitResult.method_17777(), outputBlockItem.method_7711().method_9564());
                } else {
                    player.method_7270(output.method_7972());
                    world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                }
            } else {

                // 1. Check if the block is in the vanilla fire blocks list
                class_2358 fireBlock = (class_2358) class_2246.field_10036;
                // This step matches when the fire block's method_10195 accepts the state. Fire is
                // then set in the neighbouring position on the hit side, and the block itself is
                // left in place.
                if (fireBlock.method_10195(blockState)) {
                    class_2338 firePos = pos.method_10093(blockHitResult.method_17780());
                    class_2680 fireState = class_4770.method_24416(world, firePos);
                    world.method_8652(firePos, fireState, 11);
                    world.method_33596(player, class_5712.field_28164, pos);
                } else {
                    // 2. Check if the block's item is a fuel item
                    if (isFuel(blockItem) && world.method_8320(blockHitResult.method_17777().method_10069(0, 1, 0)).method_26204() == class_2246.field_10124) {
                        world.method_8501(blockHitResult.method_17777().method_10069(0, 1, 0), class_2246.field_10036.method_9564());
                    } else {
                        // 3. Check if the block is a campfire, candle or candle cake that can be lit
                        if (class_3922.method_30035(blockState) || class_5544.method_31630(blockState) || class_5545.method_31635(blockState)) {
                            // The block stays in place, with property field_12548 set to true.
                            world.method_8652(pos, blockState.method_11657(class_2741.field_12548, true), 11);
                            world.method_33596(player, class_5712.field_28733, pos);
                        } else {
                            // 4. Otherwise try to place fire next to the block
                            class_2338 firePos = pos.method_10093(blockHitResult.method_17780());
                            // Fire is placed only when class_4770.method_30032 allows it at that
                            // position for the player's facing; otherwise this step changes
                            // nothing.
                            if (class_4770.method_30032(world, firePos, player.method_5735())) {
                                class_2680 fireState = class_4770.method_24416(world, firePos);
                                world.method_8652(firePos, fireState, 11);
                                world.method_33596(player, class_5712.field_28164, pos);
                            }
                        }


                        // These conversions run only when there is no recipe and the block matched
                        // neither step 1 nor step 2. They test the state read before any change,
                        // so fire placed in step 4 does not stop the hit block itself from being
                        // replaced. field_10295, field_10384 and ICY_BLOCK become field_10382,
                        // with ICY_BLOCK given level 1, while field_10477 and field_10491 become
                        // field_10124.
                        if(blockState.method_27852(BlockRegistry.ICY_BLOCK)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 1));
                        }

                        // TODO: consider doing this by tag, block to, and from or some function.
                        if(blockState.method_26204().equals(class_2246.field_10295)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564());
                        }
                        if(blockState.method_26204().equals(class_2246.field_10384)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564());
                        }
                        if(blockState.method_26204().equals(BlockRegistry.ICY_BLOCK)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 1));
                        }
                        if(blockState.method_26204().equals(class_2246.field_10477)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                        }
                        if(blockState.method_26204().equals(class_2246.field_10491)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the stack to the static class_2609.method_11195; igniteBlock calls it with the block's
     * item.
     */
    public static boolean isFuel(class_1799 itemStack) {
        return class_2609.method_11195(itemStack);
    }

    /**
     * Returns true as soon as ThematicAbility.isHeldDown reports any ability id of the stack's
     * armor. It returns false for a stack without Thematic armor or when no ability is held.
     */
    public static boolean hasAbilityHeldDown(class_1799 armorStack) {
        ThematicArmor armor = getArmor(armorStack);

        boolean heldDown = false;

        if (armor == null) {
            return false;
        }

        for (ThematicAbility ability : armor.getAbilities()) {
            if (ThematicAbility.isHeldDown(armorStack, ability.getId())) {
                heldDown = true;
                break;
            }
        }
        return heldDown;
    }

    /**
     * Moves the selection one step at a time, wrapping within 0 to size-1, until
     * ThematicAbility.hasAbility confirms the 1-based index, then returns the 0-based index. At
     * most size steps are tried, so the starting index is checked last, after a full lap; -1 means
     * none matched. Example: size 4, selected 3, increment, with abilities 1 and 2 present, steps
     * to 0 and returns 0. Size 0 skips the loop and gives -1.
     */
    public static int adjustSelectionWithAbilityCheck(int selected, int size, boolean increment, class_1657 playerEntity, String abilityName) {
        int attempts = size; // To ensure we don't get stuck in an infinite loop

        while (attempts-- > 0) {
            if (increment) {
                selected = (selected + 1) % size;
            } else {
                // Adding size before the modulo keeps the result non-negative, so decrementing
                // from 0 with size 4 gives (0 - 1 + 4) % 4 = 3.
                selected = (selected - 1 + size) % size;
            }

            // Check if the player has the ability at this index
            if (ThematicAbility.hasAbility(playerEntity, abilityName, selected + 1)) { // +1 for 1-based indexing
                return selected; // Valid index found
            }
        }

        // If no valid index found (shouldn't happen if at least one ability exists)
        return -1;
    }

    /**
     * Retrieves all JSON data files from the specified directory.
     *
     * @param directory The directory path relative to 'data/thematic/'.
     * @return A list of Paths pointing to JSON files.
     */
    public static List<Path> getDataFiles(String directory) {
        List<Path> jsonFiles = new ArrayList<>();
        // The directory is resolved through the class loader, so it must sit under data/thematic/
        // on the classpath. When it is absent, a line goes to stderr and the list comes back
        // empty.
        URL resource = ThematicHelper.class.getClassLoader().getResource("data/thematic/" + directory);

        if (resource != null) {
            try {
                // Convert URL to URI and then to Path
                URI uri = resource.toURI();
                Path resourcesPath = Paths.get(uri);

                // walkFileTree also goes into subdirectories, so JSON files at any depth are
                // collected, in the order the file system lists them.
                Files.walkFileTree(resourcesPath, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                        // Check if the file has a .json extension
                        if (file.toString().endsWith(".json")) {
                            jsonFiles.add(file);
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException | URISyntaxException e) {
                // On an I/O or URI failure, the stack trace is printed and the files collected so
                // far are returned.
                e.printStackTrace();
            }
        } else {
            System.err.println("No resources path.");
        }

        return jsonFiles;
    }

    /**
     * Scans the field_7547 list of the player's inventory from index 0 and returns getPower for
     * the first stack whose item is a LanternRing. It returns 0 when that list has none, and no
     * other inventory list is searched.
     */
    public static int getCurrentPower(class_1657 playerEntity) {
        for (int i = 0; i < playerEntity.method_31548().field_7547.size(); i++) {
            class_1799 itemStack = playerEntity.method_31548().field_7547.get(i);
            if (itemStack.method_7909() instanceof LanternRing lanternRing) {
                return lanternRing.getPower(itemStack);
            }
        }
        return 0;
    }
}
