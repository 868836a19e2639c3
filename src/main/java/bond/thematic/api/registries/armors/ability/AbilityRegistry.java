/*
 * Keeps two lists of abilities: built-in prototypes registered in code, and file-driven variants
 * rebuilt from JSON ability files on every data reload by cloning a prototype and attaching the
 * decoded options and assets. initServer fills the prototype list through coreAbilities, which
 * also runs each prototype's server-side hook, and then registers the reload listener that
 * rebuilds the file-driven list. getAbility checks prototypes by id before file-driven entries by
 * their options name, and the reload uses that same lookup, so a file can name either a prototype
 * or a file-driven entry already registered earlier in the same pass. initClient runs client-side
 * hooks only for prototypes, so it relies on the prototype list already being filled.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.abilities.equip.AbilityArsenal;
import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.abilities.equip.AbilityWaterShield;
import bond.thematic.api.abilities.passive.AbilityAcrobatics;
import bond.thematic.api.abilities.passive.AbilityAquaticArmy;
import bond.thematic.api.abilities.passive.AbilityConstruct;
import bond.thematic.api.abilities.passive.AbilityDeadshot;
import bond.thematic.api.abilities.passive.AbilityElectric;
import bond.thematic.api.abilities.passive.AbilityGliding;
import bond.thematic.api.abilities.passive.AbilityKryptoniteKnuckles;
import bond.thematic.api.abilities.passive.AbilityLethal;
import bond.thematic.api.abilities.passive.AbilityStealth;
import bond.thematic.api.abilities.passive.AbilitySupercharged;
import bond.thematic.api.abilities.passive.AbilityWaterBreathing;
import bond.thematic.api.abilities.passive.immunity.ImmunityFire;
import bond.thematic.api.abilities.passive.immunity.ImmunityKryptonite;
import bond.thematic.api.abilities.passive.immunity.ImmunityMagic;
import bond.thematic.api.abilities.passive.immunity.ImmunityPoison;
import bond.thematic.api.abilities.passive.status.AbilityBloodMagic;
import bond.thematic.api.abilities.passive.status.AbilityCanaryDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityCrowdControl;
import bond.thematic.api.abilities.passive.status.AbilityCucumberSandwiches;
import bond.thematic.api.abilities.passive.status.AbilityDeadlyAim;
import bond.thematic.api.abilities.passive.status.AbilityDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityDoubleArrow;
import bond.thematic.api.abilities.passive.status.AbilityEnhancedSwimming;
import bond.thematic.api.abilities.passive.status.AbilityFistFury;
import bond.thematic.api.abilities.passive.status.AbilityGlow;
import bond.thematic.api.abilities.passive.status.AbilityGotcha;
import bond.thematic.api.abilities.passive.status.AbilityMindRead;
import bond.thematic.api.abilities.passive.status.AbilityNightVision;
import bond.thematic.api.abilities.passive.status.AbilityPhysicInvasion;
import bond.thematic.api.abilities.passive.status.AbilityPowerUp;
import bond.thematic.api.abilities.passive.status.AbilityPressurePoints;
import bond.thematic.api.abilities.passive.status.AbilityPunch;
import bond.thematic.api.abilities.passive.status.AbilitySecondWind;
import bond.thematic.api.abilities.passive.status.AbilityShrink;
import bond.thematic.api.abilities.passive.status.AbilityWaterVision;
import bond.thematic.api.abilities.passive.status.AbilityXRay;
import bond.thematic.api.abilities.passive.weakness.WeaknessFire;
import bond.thematic.api.abilities.passive.weakness.WeaknessKryptonite;
import bond.thematic.api.abilities.passive.weakness.WeaknessMagic;
import bond.thematic.api.abilities.passive.weakness.WeaknessPoison;
import bond.thematic.api.abilities.projectile.particle.AbilityChemicalBurn;
import bond.thematic.api.abilities.projectile.particle.AbilityDragonBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityFireBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityFlowerSpray;
import bond.thematic.api.abilities.projectile.particle.AbilityFrostBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityHeatVision;
import bond.thematic.api.abilities.projectile.particle.AbilitySuperBreath;
import bond.thematic.api.abilities.projectile.throwable.AbilityBoxingGlove;
import bond.thematic.api.abilities.projectile.throwable.AbilityChatteringTeeth;
import bond.thematic.api.abilities.projectile.throwable.AbilityFireball;
import bond.thematic.api.abilities.projectile.throwable.AbilityFletchette;
import bond.thematic.api.abilities.projectile.throwable.AbilityGetOverHere;
import bond.thematic.api.abilities.projectile.throwable.AbilityLassoGrab;
import bond.thematic.api.abilities.projectile.throwable.AbilityNthFeather;
import bond.thematic.api.abilities.projectile.throwable.AbilityTentacleThrow;
import bond.thematic.api.abilities.projectile.throwable.AbilityThrowingKnife;
import bond.thematic.api.abilities.projectile.throwable.AbilityUtilityUse;
import bond.thematic.api.abilities.ultimate.AbilityBatSwarm;
import bond.thematic.api.abilities.ultimate.AbilityCallSuperman;
import bond.thematic.api.abilities.ultimate.AbilityCripplingCanaryCry;
import bond.thematic.api.abilities.ultimate.AbilityEnemyMimic;
import bond.thematic.api.abilities.ultimate.AbilityFromTheDeep;
import bond.thematic.api.abilities.ultimate.AbilityGiftOfTheGods;
import bond.thematic.api.abilities.ultimate.AbilityLaughingGas;
import bond.thematic.api.abilities.ultimate.AbilityLunarAbsorption;
import bond.thematic.api.abilities.ultimate.AbilityRoaringSeas;
import bond.thematic.api.abilities.ultimate.AbilityRoyalProtection;
import bond.thematic.api.abilities.ultimate.AbilitySeeingRed;
import bond.thematic.api.abilities.ultimate.AbilitySmokescreen;
import bond.thematic.api.abilities.ultimate.AbilitySolarAbsorption;
import bond.thematic.api.abilities.ultimate.AbilityStatusEffect;
import bond.thematic.api.abilities.ultimate.AbilityStatusEffectFilter;
import bond.thematic.api.abilities.ultimate.AbilitySurvivalist;
import bond.thematic.api.abilities.ultimate.AbilityUpgradedSmokeBomb;
import bond.thematic.api.abilities.utility.AbilityEnderchest;
import bond.thematic.api.abilities.utility.AbilityGiveItem;
import bond.thematic.api.abilities.utility.AbilityMartialArts;
import bond.thematic.api.abilities.utility.AbilitySummonEntity;
import bond.thematic.api.abilities.utility.attack.AbilityLightningSlam;
import bond.thematic.api.abilities.utility.attack.AbilityLightningThrow;
import bond.thematic.api.abilities.utility.attack.AbilityPsionicPush;
import bond.thematic.api.abilities.utility.attack.AbilityThunderClap;
import bond.thematic.api.abilities.utility.movement.AbilityAnimEffect;
import bond.thematic.api.abilities.utility.movement.AbilityBattleCharge;
import bond.thematic.api.abilities.utility.movement.AbilityDemonDash;
import bond.thematic.api.abilities.utility.movement.AbilityDodge;
import bond.thematic.api.abilities.utility.movement.AbilityEnhancedReflexes;
import bond.thematic.api.abilities.utility.movement.AbilityEvade;
import bond.thematic.api.abilities.utility.movement.AbilityGroundPound;
import bond.thematic.api.abilities.utility.movement.AbilityGroundPoundNoJump;
import bond.thematic.api.abilities.utility.movement.AbilityShoulderCharge;
import bond.thematic.api.abilities.utility.movement.AbilityWingEvade;
import bond.thematic.api.abilities.utility.movement.AbilityWingFlap;
import bond.thematic.api.abilities.utility.parry.AbilityBraceletBash;
import bond.thematic.api.abilities.utility.parry.AbilityBraceletReflect;
import bond.thematic.api.abilities.utility.parry.AbilityBuzzerParry;
import bond.thematic.api.abilities.utility.parry.AbilityFakeOut;
import bond.thematic.api.abilities.utility.select.AbilityLowerSpeed;
import bond.thematic.api.abilities.utility.select.AbilityMarksman;
import bond.thematic.api.abilities.utility.select.AbilityQuiver;
import bond.thematic.api.abilities.utility.select.AbilityRaiseSpeed;
import bond.thematic.api.abilities.utility.select.AbilityUtilityBelt;
import bond.thematic.api.abilities.utility.teleport.AbilityHellport;
import bond.thematic.api.abilities.utility.teleport.AbilityKitanaTeleport;
import bond.thematic.api.abilities.utility.teleport.AbilityRaidenTeleport;
import bond.thematic.api.abilities.utility.toggle.AbilityFlight;
import bond.thematic.api.abilities.utility.toggle.AbilityIntangibility;
import bond.thematic.api.abilities.utility.toggle.AbilityInvisibility;
import bond.thematic.api.abilities.utility.vehicle.AbilityArrowPlane;
import bond.thematic.api.abilities.utility.vehicle.AbilityBatVehicles;
import bond.thematic.api.abilities.utility.vehicle.AbilityCanaryBike;
import bond.thematic.api.abilities.utility.vehicle.AbilityInvisibleJet;
import bond.thematic.api.abilities.weapon.effect.AbilityHurricaneBow;
import bond.thematic.api.abilities.weapon.effect.AbilityMaceOvercharge;
import bond.thematic.api.abilities.weapon.effect.AbilityMaceTwirl;
import bond.thematic.api.abilities.weapon.effect.AbilityShieldThrow;
import bond.thematic.api.abilities.weapon.effect.AbilityTridentRush;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.mod.Thematic;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/**
 * Holds only static state and methods, so every caller in the process sees the same two lists and
 * the same registrations.
 */
public class AbilityRegistry {
    /**
     * Built-in prototypes, appended by coreAbilities in registration order; file-driven entries
     * are clones of these. The reload listener never clears this list, so prototypes survive every
     * data reload.
     */
    public final static ArrayList<ThematicAbility> baseAbilities = new ArrayList<>();
    /**
     * File-driven abilities: emptied at the start of each reload, then one clone is appended for
     * each JSON file that decodes and names a known ability. getAbility finds these by
     * options().name(), which the reload sets to the path-derived identifier.
     */
    public final static ArrayList<ThematicAbility> abilities = new ArrayList<>();
    /**
     * Returns the prototype whose id equals the identifier, otherwise the file-driven entry whose
     * options name equals it, otherwise null after logging an error, so callers must handle null.
     * Example: getAbility("dodge") returns the prototype from coreAbilities, while a file
     * abilities/x/dash.json is reachable as getAbility("dash") only once a reload has registered
     * its clone.
     */
    public static ThematicAbility getAbility(String identifier) {
        ThematicAbility tAbility;
        tAbility = null;

        // The loop has no break, so if two prototypes share an id, the one registered later is
        // returned.
        for(ThematicAbility ability : baseAbilities) {
            if(ability.getId().equals(identifier)) tAbility = ability;
        }

        // File-driven entries are searched only when no prototype matched. A file whose derived
        // name equals a prototype id is still registered, but getAbility can never return it by
        // that name.
        if(tAbility==null) {
            for(ThematicAbility ability : abilities) {
                // Entries with null options are skipped so name() is never called on null; as
                // above, the last match in list order wins.
                if(ability.options()!=null) {
                    if(ability.options().name().equals(identifier)) tAbility = ability;
                }
            }
        }

        // The miss is logged here, so callers such as the reload listener can simply return on
        // null without logging again.
        if(tAbility==null) {
            Thematic.LOGGER.error("Ability with identifier '"+identifier+"' not found!");
        }
        return tAbility;
    }
    /**
     * Adds a prototype and then runs its serverEvents hook, once per successful call; because the
     * add comes first, the prototype is already findable through getAbility when its hook runs.
     */
    public static void registerBaseAbility(ThematicAbility ability) {
        // contains compares against existing entries with their equals check. On a match, the
        // exception is thrown before anything is logged, added or hooked, and since coreAbilities
        // does not catch it, the remaining registrations stop.
        if (baseAbilities.contains(ability))
            throw new IllegalArgumentException("Duplicate ability id tried to register: '" + ability.getId() + "'");

        Thematic.LOGGER.info("(SERVER): " + ability.getId());

        baseAbilities.add(ability);

        ability.serverEvents();
    }
    /**
     * Appends a file-driven clone with no duplicate check and no serverEvents call. Example:
     * abilities/a/dash.json and abilities/b/dash.json both derive the name dash, both clones stay
     * in the list, and getAbility returns whichever was appended last.
     */
    public static void registerAbility(ThematicAbility ability) {
        Thematic.LOGGER.info("(SERVER): "+ability.getId());
        abilities.add(ability);
    }

    /**
     * Turns a resource location into an ability name using only its path, so files in different
     * namespaces with the same path give the same name. Examples: abilities/batman/smoke.json
     * becomes abilities/smoke.json and then smoke; abilities/smoke.json has no sub-folder to drop
     * and also gives smoke; abilities/a/b/c.json loses only a and gives b/c.
     */
    public static String abilityIdentifierFromPath(class_2960 location) {
        var path = location.method_12832();

        // Drop the sub-folder directly below "abilities/"
        path = path.replaceFirst("abilities/[^/]+/", "abilities/");

        // Keeps the text after the first slash and removes the last five characters, assuming they
        // are the .json suffix. They are cut whatever they are, and a path too short for both cuts
        // makes substring throw StringIndexOutOfBoundsException.
        path = path.substring(path.indexOf("/") + 1, path.length() - ".json".length());
        return path;
    }

    /**
     * Prototypes are registered before the listener is added, so by the time any reload runs, the
     * identifiers that files refer to can be resolved.
     */
    public static void initServer() {
        // Any exception from a prototype constructor, the duplicate check or a serverEvents hook
        // propagates out of initServer, and the reload listener below is then never registered.
        coreAbilities();


        // The helper is fetched for one resource type, and the listener added to it below runs
        // each time data of that type is reloaded.
        var serverData = ResourceManagerHelper.get(class_3264.field_14190);

        serverData.registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                // Built from namespace thematic and path abilities; this is the id the Fabric
                // helper knows this listener by.
                return class_2960.method_43902("thematic", "abilities");
            }

            @Override
            public void method_14491(class_3300 manager) {
                // Emptying first means each reload rebuilds the file-driven list from scratch, so
                // deleted or renamed files stop resolving and a lookup during this pass only sees
                // entries registered in this pass. Prototypes are untouched.
                AbilityRegistry.abilities.clear();
                // Copying into a TreeMap sorts files by the keys' natural ordering, so the load
                // order, and therefore which earlier entries a file can refer to, is the same on
                // every reload.
                Map<class_2960, class_3298> resources = new TreeMap<>(manager.method_14488("abilities", ArmorRegistry.JSON_PREDICATE));
                resources.putAll(manager.method_14488("abilities", ArmorRegistry.JSON_PREDICATE));
                // Each file is handled on its own: a decode failure, an unknown identifier or one
                // of the caught exceptions skips only that file. Any other runtime exception
                // leaves forEach and skips every file after it.
                resources.forEach((path, resource) -> {
                    // try-with-resources closes the reader, and the resource's stream beneath it,
                    // after each file, whether parsing succeeds or throws.
                    try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
                        JsonElement json = JsonParser.parseReader(reader);

                        // Taken from the file path rather than from the JSON; it becomes the
                        // registered clone's name below.
                        String identifier = AbilityRegistry.abilityIdentifierFromPath(path);

                        // decode yields a pair of the value and any unused input, and only the
                        // value is kept. An error result carries no value, which sends control to
                        // the failure branch of ifPresentOrElse.
                        DataResult<AbilityCodec> result = AbilityCodec.CODEC.decode(JsonOps.INSTANCE, json).map(Pair::getFirst);

                        result.result().ifPresentOrElse(ability -> {
                            // The decoded identifier picks which ability to copy. Because
                            // getAbility falls back to file-driven entries, a file can also name
                            // another file's derived name if that file was registered earlier in
                            // this pass. Example: if a/dash.json names dodge and is processed
                            // before b/long_dash.json, which names dash, then long_dash is built
                            // from the dash clone.
                            ThematicAbility base = getAbility(ability.identifier());
                            // An unknown identifier was already logged by getAbility, so the file
                            // is skipped quietly and nothing is registered for it.
                            if (base == null) return;
                            // Options and assets are set on the clone rather than on the base, so
                            // each file gets its own entry while the base stays in its list under
                            // its own id or name.
                            ThematicAbility thematicAbility = base.clone();
                            AbilityOptions options = ability.options();
                            AbilityAssets assets = ability.assets();
                            // Replaces whatever name the decoded options carried with the
                            // path-derived identifier, which is the value getAbility matches
                            // file-driven entries on.
                            options.setName(identifier);
                            thematicAbility.setOptions(options);
                            thematicAbility.setAssets(assets);
                            registerAbility(thematicAbility);
                        }, () -> Thematic.LOGGER.error("Failed to load ability at {}", path));
                    } catch (JsonSyntaxException e) {
                        // Syntax errors log the path and cause at error level and the full message
                        // only at debug level; this file is skipped and the next one is processed.
                        Thematic.LOGGER.error("Found an invalid JSON Syntax in file: " + path.toString());
                        Thematic.LOGGER.error("Caused by: "+e.getCause());
                        Thematic.LOGGER.debug("Invalid JSON Syntax {}", e.getMessage());
                    }catch (JsonIOException e) {
                        // Logs only the exception message, without the path, and skips this file.
                        Thematic.LOGGER.error("JSON IO Exception: {}", e.getMessage());
                    }catch (IOException e) {
                        // Failures opening, reading or closing the stream land here; the path is
                        // logged and only this file is skipped.
                        Thematic.LOGGER.error("Failed to load ability at {}", path, e);
                    }
                });
            }
        });
    }
    /**
     * Runs each prototype's localEvents hook in registration order. It does not call coreAbilities
     * itself, so if the prototype list is still empty it registers nothing, and file-driven clones
     * get no client hook here.
     */
    public static void initClient() {
        Thematic.LOGGER.info("Registering client events for abilities: ");
        for(ThematicAbility ability : baseAbilities) {
            Thematic.LOGGER.info("(CLIENT): "+ability.getId());
            ability.localEvents();
        }
    }
    /**
     * Registers each built-in prototype in order under the string id given here, which is what
     * getAbility matches and what ability files refer to through their decoded identifier. The id
     * need not follow the class name: AbilityCripplingCanaryCry is particle_effect_canary,
     * AbilityCallSuperman is transform_suit, AbilityEnhancedReflexes is speed_force and
     * AbilityShieldThrow is throw_shield.
     */
    public static void coreAbilities() {
        // The second argument is the AbilityType the prototype is built with; this list uses
        // PASSIVE, PRESS, HOLD and TOGGLE.
        registerBaseAbility(new AbilityConstruct("construct", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityStatusEffectFilter("effect_filter", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityStatusEffect("effect", ThematicAbility.AbilityType.PRESS));

        registerBaseAbility(new AbilityUpgradedSmokeBomb("upgraded_smoke_bomb", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityCripplingCanaryCry("particle_effect_canary", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilitySurvivalist("survivalist",ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityPsionicPush("psionic_push", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityFakeOut("fake_out",ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityMindRead("mind_read", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityPhysicInvasion("psychic_invasion", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilitySeeingRed("seeing_red", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityChemicalBurn("chemical_burn", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityGotcha("gotcha", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityPowerUp("power_up", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityArrowPlane("arrow_plane", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityBatVehicles("bat_vehicles", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityCanaryBike("canary_bike", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityInvisibleJet("invisible_jet", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityBloodMagic("blood_magic", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilitySecondWind("second_wind", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityRaidenTeleport("raiden_teleport", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityKitanaTeleport("kitana_teleport", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityHellport("hellport", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityGetOverHere("get_over_here", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityDemonDash("demon_dash", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityFireball("fireball", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityEnderchest("enderchest", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityPressurePoints("pressure_points", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityDeadshot("deadshot", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityDeadlyAim("deadly_aim", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityWingFlap("wing_flap", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityChatteringTeeth("chattering_teeth", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilitySmokescreen("smokescreen", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityCucumberSandwiches("cucumber_sandwiches", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityElectric("electric", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityLethal("lethal", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilitySupercharged("supercharged", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityFlowerSpray("flower_spray", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityBoxingGlove("boxing_glove", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityCrowdControl("crowd_control", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityFistFury("fist_fury", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityPunch("punch", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityBuzzerParry("buzzer_parry", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityRoyalProtection("royal_protection", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityArsenal("arsenal", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityKryptoniteKnuckles("kryptonite_knuckles", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new ImmunityPoison("immunity_poison", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityGiftOfTheGods("gift_of_the_gods", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityTentacleThrow("tentacle_throw", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityBraceletReflect("bracelet_reflect", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityShieldThrow("throw_shield", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityFromTheDeep("from_the_deep", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityRoaringSeas("roaring_seas",ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityLightningThrow("lightning_throw", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityEnhancedReflexes("speed_force", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityNightVision("night_vision", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityStealth("stealth", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityAcrobatics("acrobatics", ThematicAbility.AbilityType.PASSIVE));
        // No id or type is passed here, so what getId returns for this prototype is decided
        // entirely by its own class.
        registerBaseAbility(new AbilityBatSwarm());
        registerBaseAbility(new AbilityLaughingGas("laughing_gas",ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityThunderClap("thunder_clap", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityBraceletBash("bracelet_bash", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilitySolarAbsorption("solar_absorption", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityLunarAbsorption("lunar_absorption", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityRaiseSpeed("raise_speed", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityLowerSpeed("lower_speed", ThematicAbility.AbilityType.HOLD));
        // Some constructors take a third integer whose meaning belongs to each class; the same
        // value can appear on unrelated classes, as 8 does here and for anim_effect and
        // wing_evade.
        registerBaseAbility(new AbilityFrostBreath("frost_breath", ThematicAbility.AbilityType.HOLD, 8));
        registerBaseAbility(new AbilityFireBreath("fire_breath", ThematicAbility.AbilityType.HOLD, 8));
        registerBaseAbility(new AbilitySuperBreath("super_breath", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityHandBeam("hand_beam", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityHurricaneBow("hurricane_bow", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityMaceTwirl("mace_twirl", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityDoubleArrow("double_arrow", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityLassoGrab("lasso_grab", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityNthFeather("nth_feather", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityThrowingKnife("throwing_knife", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityFletchette("fletchette", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityMaceOvercharge("mace_overcharge", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityEnemyMimic("enemy_mimic", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityCallSuperman("transform_suit", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityGroundPound("ground_pound", ThematicAbility.AbilityType.PRESS, 22));
        registerBaseAbility(new AbilityGroundPoundNoJump("ground_pound_no_jump", ThematicAbility.AbilityType.PRESS, 22));
        registerBaseAbility(new AbilityShoulderCharge("shoulder_charge", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityLightningSlam("lightning_slam", ThematicAbility.AbilityType.PRESS, 20));
        registerBaseAbility(new AbilityWaterShield("water_shield", ThematicAbility.AbilityType.HOLD));

        registerBaseAbility(new AbilityAnimEffect("anim_effect", ThematicAbility.AbilityType.PRESS, 8));
        registerBaseAbility(new AbilityDodge("dodge", ThematicAbility.AbilityType.PRESS, 4));
        registerBaseAbility(new AbilityEvade("evade", ThematicAbility.AbilityType.PRESS, 6));
        registerBaseAbility(new AbilityWingEvade("wing_evade", ThematicAbility.AbilityType.PRESS, 8));
        registerBaseAbility(new AbilityBattleCharge("battle_charge", ThematicAbility.AbilityType.PRESS, 15));
        registerBaseAbility(new AbilityTridentRush("trident_rush", ThematicAbility.AbilityType.PRESS));

        registerBaseAbility(new AbilityCanaryDetectiveWork("canary_work", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityDetectiveWork("detective_work", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityGlow("glow", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityGliding("gliding", ThematicAbility.AbilityType.PASSIVE));
        // AbilityToggleBone is registered three times with different ids and different pairs of
        // string arrays, giving three separately addressable prototypes from one class;
        // toggle_wings passes an empty first array.
        registerBaseAbility(new AbilityToggleBone("toggle_hood", ThematicAbility.AbilityType.TOGGLE, new String[] {"hoodDown"}, new String [] {"hoodUp"}));
        registerBaseAbility(new AbilityToggleBone("toggle_brood", ThematicAbility.AbilityType.TOGGLE, new String[] {"bipedLeftArm", "bipedRightArm", "armorLeftArm", "armorRightArm"}, new String [] {"brood"}));
        registerBaseAbility(new AbilityToggleBone("toggle_wings", ThematicAbility.AbilityType.TOGGLE, new String[] {}, new String [] {"wings"}));

        registerBaseAbility(new AbilityUtilityBelt("utility_belt", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityQuiver("quiver", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityUtilityUse("utility_use", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityFlight("flight", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityInvisibility("invisibility", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityIntangibility("intangibility", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityHeatVision("heat_vision", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityDragonBeam("dragon_beam", ThematicAbility.AbilityType.HOLD));
        registerBaseAbility(new AbilityXRay("x_ray", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityShrink("shrink", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityEnhancedSwimming("enhanced_swimming", ThematicAbility.AbilityType.TOGGLE));
        registerBaseAbility(new AbilityWaterBreathing("water_breathing", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityWaterVision("water_vision", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityAquaticArmy("aquatic_army", ThematicAbility.AbilityType.PASSIVE));

        registerBaseAbility(new ImmunityFire("immunity_fire", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new ImmunityMagic("immunity_magic", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new ImmunityKryptonite("immunity_kryptonite", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new WeaknessPoison("weakness_poison", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new WeaknessMagic("weakness_magic", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new WeaknessKryptonite("weakness_kryptonite", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new WeaknessFire("weakness_fire", ThematicAbility.AbilityType.PASSIVE));

        registerBaseAbility(new AbilityMarksman("marksman", ThematicAbility.AbilityType.PRESS));

        // Utility
        registerBaseAbility(new AbilityMartialArts("martial_arts", ThematicAbility.AbilityType.PASSIVE));
        registerBaseAbility(new AbilityGiveItem("give_item", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilitySummonEntity("summon_entity", ThematicAbility.AbilityType.PRESS));

        // AbilityPunch is also used for reload and melee besides punch; each is a separate
        // instance that getAbility finds under its own id.
        registerBaseAbility(new AbilityPunch("reload", ThematicAbility.AbilityType.PRESS));
        registerBaseAbility(new AbilityPunch("melee", ThematicAbility.AbilityType.PRESS));
    }
}
