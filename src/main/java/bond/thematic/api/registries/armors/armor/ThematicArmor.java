/*
 * An item representing one suit, identified by armorId under the thematic namespace. Loaded data
 * is pushed in through addAbility, addStat and the setters. reset empties abilities, stats,
 * minimum stats and fighting types, but leaves tier, recipe, alt recipes, guns, wip and attributes
 * as they were. Stack data comes from getArmorNBT, which rolls a UUID, IV and Shiny flag and
 * zeroes one cooldown key per ability. Equality and hashing use only the class and armorId.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.ability.AbilityCodec;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.recipe.SuitRecipe;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ThematicArmor extends class_1792 {
    /**
     * One generator shared by every suit for the IV and Shiny rolls.
     */
    private static final Random RANDOM = new Random();

    /**
     * Public and mutable; setFightingType replaces its contents rather than appending.
     */
    public final List<FIGHTING_TYPE> fightingTypes = new ArrayList<>();
    private final String armorId;
    /**
     * Package-private so ThematicArmorAlt can give a variant the same collection as its main suit.
     */
    final String collection;
    /**
     * Holds clones of registry abilities, each carrying this armor's options and assets.
     */
    private final List<ThematicAbility> abilities = new ArrayList<>();
    /**
     * Maps each stat to its maximum; minimumStats holds the minimum under the same key.
     */
    private final Map<Stat, Integer> stats = new HashMap<>();
    private final Map<Stat, Integer> minimumStats = new HashMap<>();
    private final List<SuitRecipe> altRecipes = new ArrayList<>();
    private int tier;
    private SuitRecipe recipe;
    private List<String> guns = new ArrayList<>();
    private boolean wip;
    private Map<String, Double> attributes = new HashMap<>();

    public ThematicArmor(String armorId, String collection) {
        super(new class_1792.class_1793().method_7889(1));
        this.armorId = armorId;
        this.collection = collection;
    }

    public String getArmorId() {
        return armorId;
    }

    public class_2960 getIdentifier() {
        return class_2960.method_43902("thematic", armorId);
    }

    public class_2561 getCollection() {
        return class_2561.method_43471("collection.thematic." + collection);
    }

    /**
     * Call before re-adding data from a reload, otherwise abilities and stats from the previous
     * load stay alongside the new ones.
     */
    public void reset() {
        abilities.clear();
        stats.clear();
        minimumStats.clear();
        fightingTypes.clear();
    }

    public void addAbility(AbilityCodec codec) {
        // An identifier unknown to AbilityRegistry is skipped without any error.
        ThematicAbility base = AbilityRegistry.getAbility(codec.identifier());
        if (base == null) return;

        // The clone receives the options and assets, so they are set on this armor's copy and not
        // on the registry's base instance.
        ThematicAbility ability = base.clone();
        ability.setOptions(codec.options());
        ability.setAssets(codec.assets());
        abilities.add(ability);
    }

    public List<ThematicAbility> getAbilities() {
        return abilities;
    }

    /**
     * Linear scan by id; the first match wins if ids repeat, and null comes back when none
     * matches.
     */
    public ThematicAbility getAbility(String abilityId) {
        for (ThematicAbility ability : abilities) {
            if (ability.getId().equals(abilityId)) {
                return ability;
            }
        }
        return null;
    }

    public String getLevelString(ThematicAbility ability) {
        return "Lv. " + ability.getLevel();
    }

    public void addStat(Stat stat, int minimum, int maximum) {
        // StatRegistry.getStat gives null for an unknown id, so an unknown stat is dropped here.
        if (stat == null) return;

        // A second call for the same stat overwrites both the maximum and the minimum.
        stats.put(stat, maximum);
        minimumStats.put(stat, minimum);
    }

    /**
     * Both accessors return the same live map, so changes made by callers show up in the armor.
     */
    public Map<Stat, Integer> stats() {
        return stats;
    }

    public Map<Stat, Integer> getStats() {
        return stats;
    }

    public int getMinimumStat(Stat stat) {
        // 0 for any stat that was never added.
        return minimumStats.getOrDefault(stat, 0);
    }

    public void setFightingType(FIGHTING_TYPE[] types) {
        fightingTypes.clear();
        fightingTypes.addAll(Arrays.asList(types));
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public int getSuitTier() {
        return tier;
    }

    public void setRecipe(SuitRecipe recipe) {
        this.recipe = recipe;
    }

    public SuitRecipe getRecipe() {
        return recipe;
    }

    public void addAltRecipe(SuitRecipe altRecipe) {
        // The duplicate check uses SuitRecipe.equals, and reset leaves this list untouched.
        if (!altRecipes.contains(altRecipe)) {
            altRecipes.add(altRecipe);
        }
    }

    public List<SuitRecipe> getAltRecipes() {
        return altRecipes;
    }

    public void setGuns(List<String> guns) {
        this.guns = guns;
    }

    public void setWip(boolean wip) {
        this.wip = wip;
    }

    public boolean isWip() {
        return wip;
    }

    public void setAttributes(Map<String, Double> attributes) {
        this.attributes = attributes;
    }

    // The file's attributes ({"generic.max_health": 4.0}) are added to the wearer's while the suit is worn
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Built fresh on every call, and empty for any slot other than field_6174.
        ImmutableMultimap.Builder<class_1320, class_1322> modifiers = ImmutableMultimap.builder();
        if (slot == class_1304.field_6174) {
            attributes.forEach((id, amount) -> {
                // Each key is parsed as an id and looked up in the registry; a null lookup result
                // is skipped.
                class_1320 attribute = class_7923.field_41190.method_10223(class_2960.method_12829(id));
                // The modifier uses the item's field_8006 as its UUID and the attribute id as its
                // name.
                if (attribute != null) modifiers.put(attribute, new class_1322(field_8006, id, amount, class_1322.class_1323.field_6328));
            });
        }
        return modifiers.build();
    }

    // No armor file gives a trail
    public LightningTrail getTrail() {
        return null;
    }

    public boolean isShiny(class_1799 stack) {
        // False when the stack has no NBT at all, as well as when the flag is missing or false.
        return stack.method_7969() != null && stack.method_7969().method_10577("Shiny");
    }

    // A freshly obtained suit gets its id, a rolled rarity (IV 1-5) and a rare shiny roll
    public class_2487 getArmorNBT(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        // Every call rolls again, so calling it on an existing suit replaces its UUID, IV and
        // Shiny flag.
        nbt.method_25927("ArmorUUID", UUID.randomUUID());
        nbt.method_10569("IV", 1 + RANDOM.nextInt(5));
        // nextInt(100) returns 0 to 99, so exactly 0 comes up once in 100 rolls on average: a 1%
        // chance.
        nbt.method_10556("Shiny", RANDOM.nextInt(100) == 0);
        resetCooldowns(stack);
        return nbt;
    }

    public void resetCooldowns(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        for (ThematicAbility ability : abilities) {
            // The key is the ability id plus "Cooldown", e.g. id dash gives key dashCooldown.
            nbt.method_10569(ability.getId() + "Cooldown", 0);
        }
    }

    @Override
    public boolean equals(Object o) {
        // The class must match exactly, so a ThematicArmorAlt is never equal to a plain
        // ThematicArmor, even with the same id.
        return this == o || o != null && getClass() == o.getClass() && armorId.equals(((ThematicArmor) o).armorId);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so suits can serve as map keys.
        return armorId.hashCode();
    }

    public enum FIGHTING_TYPE {
        BRAWLER,
        DUELIST
    }
}
