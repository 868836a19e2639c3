/*
 * Drives the armor, alt, ability and stat data pipeline end to end through TestGame, which loads
 * the test data pack when it is built, and then checks the registries, recipes, stats, sync
 * packets and server animations it produces. The registries and the ServerPlayNetworking.SENT list
 * are static and shared between tests, so a test that adds an armor or a recipe removes it again
 * before it ends. log captures standard error around an action for the tests that assert on logged
 * failures. parse decodes JSON text or a JsonElement through a codec.
 */
package bond.thematic.data;

import bond.thematic.TestGame;
import bond.thematic.api.abilities.utility.movement.AbilityAnimEffect;
import bond.thematic.api.abilities.utility.parry.AbilityFakeOut;
import bond.thematic.api.registries.anims.*;
import bond.thematic.api.registries.armors.ability.*;
import bond.thematic.api.registries.armors.armor.*;
import bond.thematic.api.registries.armors.stat.*;
import bond.thematic.mod.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import static bond.thematic.api.registries.armors.armor.ThematicArmor.FIGHTING_TYPE.*;
import static bond.thematic.api.util.ThematicHelper.*;
import static org.junit.jupiter.api.Assertions.*;

class DataTest {
    /**
     * Swaps System.err for an autoflushing stream over an in-memory buffer, runs the action and
     * returns what it printed. The finally restores the old stream even when the action throws; in
     * that case the exception propagates and the captured text is dropped.
     */
    static String log(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    /**
     * Strings go through Gson's lenient parser, which is why the tests can write JSON with single
     * quotes; an argument that is neither a JsonElement nor a String fails the cast. A decode
     * error leaves the result empty, and orElseThrow turns that into NoSuchElementException, so a
     * bad fixture fails the test at once.
     */
    static <T> T parse(Codec<T> codec, Object json) {
        return codec.parse(JsonOps.INSTANCE, json instanceof JsonElement element ? element : JsonParser.parseString((String) json)).result().orElseThrow();
    }

    static ThematicArmor greenArrow() {
        return ArmorRegistry.getArmor("green_arrow");
    }

    static ThematicArmorAlt classic() {
        return ArmorRegistry.getAlt("green_arrow/classic");
    }

    /**
     * Joins with no suit, then equips a stack built from the classic alt item itself, so the
     * player wears the alt rather than the main armor.
     */
    static class_3222 joinInClassic(TestGame game) {
        class_3222 player = game.join("Roy", null);
        player.method_5673(class_1304.field_6174, new class_1799(classic()));
        return player;
    }

    @Test
    void bundledFilesRegisterTheArmorAndItsAlt() {
        assertSame(greenArrow(), classic().getMainArmor());
        assertSame(classic(), class_7923.field_41178.method_10223(class_2960.method_43902("thematic", "green_arrow_classic")));
        assertThrows(IllegalArgumentException.class, () -> ArmorRegistry.registerArmor(greenArrow()));
        assertThrows(IllegalArgumentException.class, () -> ArmorRegistry.registerArmor(new ThematicArmor("green_arrow", "dc")));
        assertThrows(IllegalArgumentException.class, () -> ArmorRegistry.registerAlt(classic()));
    }

    @Test
    void devClientCopiesTheBaseModelsForANewArmor() throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        Path project = Files.createTempDirectory("thematic-dev"), gameDir = loader.getGameDir();
        Path assets = project.resolve("src/main/resources/assets/thematic");
        for (String dir : List.of("models/item", "geo/armor", "geo/hand")) Files.createDirectories(assets.resolve(dir));
        Files.writeString(assets.resolve("models/item/base.json"), "{\"parent\": \"item/generated\"}");
        Files.writeString(assets.resolve("geo/armor/dev_suit.geo.json"), "{\"format_version\": \"1.12.0\"}");
        // The loader is pointed at the fake project and put in development mode before
        // registering. The finally restores client mode, production mode and the old game
        // directory, so later tests see the usual loader.
        loader.setGameDir(project.resolve("run"));
        loader.setDevelopmentEnvironment(true);
        try {
            ArmorRegistry.registerArmor(new ThematicArmor("dev_suit", "jl"));
            loader.setEnvironmentType(EnvType.SERVER);
            ArmorRegistry.registerArmor(new ThematicArmor("dev_server_suit", "jl"));
            assertEquals("{\"parent\": \"item/generated\"}", Files.readString(assets.resolve("models/item/dev_suit.json")));
            assertEquals("{\"format_version\": \"1.12.0\"}", Files.readString(assets.resolve("geo/hand/dev_suit.geo.json")));
            assertFalse(Files.exists(assets.resolve("models/item/dev_server_suit.json")));
        } finally {
            loader.setEnvironmentType(EnvType.CLIENT);
            loader.setDevelopmentEnvironment(false);
            loader.setGameDir(gameDir);
            // Reverse order visits children before their parent directories, so each directory is
            // already empty when delete is called on it.
            try (var files = Files.walk(project)) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    @Test
    void reloadLoadsEachArmorFile() {
        // cobalt is registered before the game starts so that the reload finds and applies its
        // data file. Building TestGame twice checks that a second reload replaces loaded data
        // rather than adding to it; for example, the alt recipe still appears once in
        // getAltRecipes.
        ThematicArmor cobalt = ArmorRegistry.registerArmor(new ThematicArmor("cobalt", "test"));
        new TestGame();
        TestGame game = new TestGame();
        ThematicArmor main = greenArrow();
        ThematicArmorAlt alt = classic();
        assertEquals(List.of(6, 2), List.of(main.stats().get(Stats.DEFENSE), main.getMinimumStat(Stats.DEFENSE)));
        assertEquals(7, main.getAbility("quiver").getLevel());
        assertEquals(List.of(BRAWLER, DUELIST), main.fightingTypes);
        assertEquals(List.of(DUELIST), alt.fightingTypes);
        assertEquals(List.of(2, false, 3, true), List.of(main.getSuitTier(), main.isWip(), alt.getSuitTier(), alt.isWip()));
        assertSame(class_1802.field_8077, main.getRecipe().getReturnItem().method_7909());

        // Each armor gets its own copy of fake_out, distinct from the alt's copy and from the one
        // in AbilityRegistry, so per-suit options such as the cooldowns 3 and 4 can differ.
        ThematicAbility fakeOut = main.getAbility("fake_out"), altFakeOut = alt.getAbility("fake_out");
        assertNotSame(fakeOut, altFakeOut);
        assertNotSame(AbilityRegistry.getAbility("fake_out"), fakeOut);
        assertEquals(List.of(3, 4), List.of(fakeOut.options().cooldown(), altFakeOut.options().cooldown()));
        assertSame(class_3417.field_15151, altFakeOut.assets().convertedSound());

        // An alt's recipe returns the alt item and is kept on its main armor's alt list, not in
        // the shared suitRecipes.
        assertSame(alt, alt.getRecipe().getReturnItem().method_7909());
        assertEquals(List.of(alt.getRecipe()), main.getAltRecipes());
        assertFalse(ArmorRegistry.suitRecipes.contains(alt.getRecipe()));
        // Max health follows the worn suit's data: the classic alt gives 24 and the main green
        // arrow 20. Cobalt gives 22 and has tier 4, both read from its test data file.
        assertEquals(List.of(24.0f, 20.0f), List.of(joinInClassic(game).method_6063(), game.join("Oliver", "green_arrow").method_6063()));
        assertEquals(List.of(4, 22.0f), List.of(cobalt.getSuitTier(), game.join("Cobalt", "cobalt").method_6063()));
    }

    @Test
    void badDataFilesAreLoggedAndSkipped() {
        ThematicArmor ninja = ArmorRegistry.registerArmor(new ThematicArmor("ninja", "test"));
        String log;
        try {
            log = log(TestGame::new);
        } finally {
            ArmorRegistry.getArmors().remove(ninja);
        }
        assertTrue(log.contains("Failed to load armor at thematic_test:armors/test/ninja.json"), log);
        assertTrue(log.contains("Failed to load stat at thematic_test:stats/test/broken.json"), log);
        assertTrue(log.contains("invalid JSON Syntax in file: thematic_test:armors/test/broken.json"), log);
        assertTrue(log.contains("from thematic_test:armors/test/unknown_suit.json"), log);
        assertTrue(log.contains("Ability with identifier 'no_such_ability' not found!"), log);
        assertTrue(log.contains("Failed to load armor at thematic_test:armors/test/deadshot.json"), log);
        assertFalse(ArmorRegistry.getArmor("deadshot").getAbilities().isEmpty());
        assertEquals(7, greenArrow().getAbility("quiver").getLevel());
    }

    @Test
    void aMainArmorsRecipeIsListedOnce() {
        ArmorCodec codec = parse(ArmorCodec.CODEC, "{'recipe': {'input': {'item': 'minecraft:barrier', 'count': 2}, 'result': {'item': 'minecraft:elytra'}}}");
        ThematicArmor suit = new ThematicArmor("recipe_suit", "jl");
        ArmorRegistry.loadArmorCodec(codec, suit, false);
        ArmorRegistry.loadArmorCodec(codec, suit, false);
        assertEquals(1, ArmorRegistry.suitRecipes.stream().filter(suit.getRecipe()::equals).count());
        assertSame(suit.getRecipe(), ArmorRegistry.getSuitRecipe(class_2960.method_43902("minecraft", "elytra")));
        ArmorRegistry.suitRecipes.remove(suit.getRecipe());
    }

    @Test
    void abilityFileMakesANamedVariant() {
        new TestGame();
        ThematicAbility dash = AbilityRegistry.getAbility("arrow_dash"), base = AbilityRegistry.getAbility("anim_effect");
        assertInstanceOf(AbilityAnimEffect.class, dash);
        assertNotSame(base, dash);
        assertEquals(List.of("anim_effect", "arrow_dash", 2), List.of(dash.getId(), dash.options().name(), dash.options().cooldown()));
        assertEquals("arrow_dash", dash.assets().anim());
        assertEquals(1.0, dash.assets().serverAnim().length());
        assertNull(base.options());
        int variants = AbilityRegistry.abilities.size();
        new TestGame();
        assertEquals(variants, AbilityRegistry.abilities.size());
    }

    @Test
    void coreAbilitiesAreRegisteredOnceWithTheirServerEvents() {
        List<String> ids = AbilityRegistry.baseAbilities.stream().map(ThematicAbility::getId).toList();
        assertEquals(ids.size(), new HashSet<>(ids).size());
        assertSame(AbilityRegistry.baseAbilities.get(ids.indexOf("fake_out")), AbilityRegistry.getAbility("fake_out"));
        assertThrows(IllegalArgumentException.class, () -> AbilityRegistry.registerBaseAbility(new AbilityFakeOut("fake_out", ThematicAbility.AbilityType.PRESS)));
        assertTrue(log(() -> assertNull(AbilityRegistry.getAbility("no_such"))).contains("Ability with identifier 'no_such' not found!"));

        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow"), roy = joinInClassic(game);
        oliver.method_5643(oliver.method_48923().method_48827(), 5);
        roy.method_5643(roy.method_48923().method_48827(), 5);
        assertEquals(List.of(20.0f, 15.0f), List.of(oliver.method_6032(), roy.method_6032()));
    }

    @Test
    void statsComeFromTheWornArmorAndItsActiveAbilitiesAndScaleCooldowns() {
        TestGame game = new TestGame();
        class_3222 none = game.join("Nobody", null), oliver = game.join("Oliver", "green_arrow"), roy = joinInClassic(game), diana = game.join("Diana", "wonder_woman");
        game.tick(2);
        assertArrayEquals(new double[]{1.0, 0.008, 20.0, 1.0, 1.0, 1, 0.1}, new double[]{getDefense(null, none), getRegen(none), getUtility(none), getAttack(none, BRAWLER), getAttack(none), getCombat(none), getSpeed(none)}, 1e-6);
        assertArrayEquals(new double[]{0.7, 0.014, 15.0, 6.0, 6.0, 5, 0.13}, new double[]{getDefense(greenArrow(), oliver), getRegen(oliver), getUtility(oliver), getAttack(oliver, BRAWLER), getAttack(oliver), getCombat(oliver), getSpeed(oliver)}, 1e-6);
        game.key(oliver, true, "flight");
        assertEquals(0.15, getSpeed(oliver), 1e-6);
        double dianaSpeed = getSpeed(diana);
        game.key(diana, true, "flight");
        assertEquals(dianaSpeed, getSpeed(diana), 1e-6);
        assertArrayEquals(new double[]{5.0 / 8, 5.0}, new double[]{getAttack(roy, BRAWLER), getAttack(roy, DUELIST)}, 1e-6);

        game.key(oliver, true, "fake_out");
        game.key(roy, true, "fake_out");
        // The loop waits until fake_out is no longer active, capped at 300 ticks so a stuck
        // ability cannot hang the test. The cooldown is then read in ticks: Oliver's 20 * 15
        // matches his utility of 15, and Roy's alt gives 20 * 18 = 360.
        for (int i = 0; i < 300 && ThematicAbility.isActive(oliver, "fake_out"); i++) game.tick(1);
        assertEquals(20 * 15, ThematicAbility.getCooldown(TestGame.armor(oliver), "fake_out"));
        assertEquals(20 * 18, ThematicAbility.getCooldown(TestGame.armor(roy), "fake_out"));

        // Re-registering utility with a new modifier and adding 5 utility to green arrow changes
        // the fake_out cooldown for players who join afterwards. The expected 310 ticks is 20 *
        // 15.5, and 20.5 - 1.0 * 5 = 15.5. Hit is struck by another player while the ability is
        // active, Waits lets it run out, and both end on the same cooldown.
        StatRegistry.register(new Stat("thematic:utility", "stat.thematic.utility", new Stat.Modifier(20.5, -1.0)));
        greenArrow().addStat(Stats.UTILITY, 5, 5);
        class_3222 waits = game.join("Waits", "green_arrow"), hit = game.join("Hit", "green_arrow");
        game.tick(2);
        game.key(waits, true, "fake_out");
        game.key(hit, true, "fake_out");
        game.join("Attacker", null).method_7324(hit);
        assertEquals(310, ThematicAbility.getCooldown(TestGame.armor(hit), "fake_out"));
        for (int i = 0; i < 300 && ThematicAbility.isActive(waits, "fake_out"); i++) game.tick(1);
        assertEquals(310, ThematicAbility.getCooldown(TestGame.armor(waits), "fake_out"));
    }

    @Test
    void joinAndReloadSyncEveryStatAndArmor() {
        TestGame game = new TestGame();
        String log = log(() -> game.join("Oliver", null));
        game.server.reloadResources();
        List<String> armors = new ArrayList<>();
        Set<String> stats = new HashSet<>();
        for (ServerPlayNetworking.SentPacket packet : ServerPlayNetworking.SENT) {
            class_2540 buf = packet.buf();
            while (buf.isReadable() && packet.channel().equals(Constants.SYNC_STATS)) stats.add(parse(Stat.CODEC, buf.method_10800(32767)).identifier());
            while (buf.isReadable() && packet.channel().equals(Constants.SYNC_ARMORS)) {
                armors.add(buf.method_10800(32767) + " " + buf.readBoolean() + " " + parse(ArmorCodec.CODEC, buf.method_10800(32767)).tier);
            }
        }
        assertEquals(Set.of("thematic:attack", "thematic:combat", "thematic:defense", "thematic:regen", "thematic:speed", "thematic:utility"), stats);
        for (String armor : List.of("green_arrow false 2", "green_arrow/classic true 3", "unknown_suit false 1", "cobalt false 4")) {
            assertEquals(2, Collections.frequency(armors, armor), armors::toString);
        }
        assertFalse(armors.stream().anyMatch(armor -> armor.startsWith("broken")));
        assertTrue(log.contains("Failed to load JSON in file thematic_test:armors/test/broken.json"), log);
    }

    @Test
    void serverAnimInterpolatesKeyframesAndGivesEffectFrames() {
        new TestGame();
        ServerAnim anim = AbilityRegistry.getAbility("arrow_dash").assets().serverAnim();
        assertEquals(List.of(List.of(0f, 4f, 8f), List.of(0f, 8f, 16f), List.of(0f, 4f, 24f)), List.of(anim.positionKeyframe(5), anim.frame(10, ServerAnim.Type.POSITION), anim.positionKeyframe(15)));
        assertEquals(List.of(List.of(45f, 5f, 0f), List.of(90f, 10f, 0f)), List.of(anim.rotationKeyframe(10), anim.rotationKeyframe(30)));
        assertNull(anim.effectFrame(6));
        ServerAnim twelve = ServerAnim.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{'length': 12.0, 'position': {'0.0': [0,0,0], '5.0': [50,0,0], '12.0': [0,0,0]}}")).result().get();
        assertEquals(List.of(20f, 28.571428f), List.of(twelve.positionKeyframe(40).get(0), twelve.positionKeyframe(160).get(0)));

        AnimEffect particle = anim.effectFrame(5), area = anim.effectFrame(10), damage = anim.effectFrame(15), sound = anim.effectFrame(20);
        assertEquals(List.of(AnimEffect.Type.PARTICLE, "SMOKE", 1.0), List.of(particle.type(), particle.particle(), particle.offset()[1]));
        assertEquals(List.of(AnimEffect.Type.AOE_PARTICLE, "FLAME"), List.of(area.type(), area.particle()));
        assertEquals(List.of(AnimEffect.Type.DAMAGE, 4.0f, 2.0, 0.5), List.of(damage.type(), damage.damage(), damage.aoe()[2], damage.velocity()[1]));
        assertSame(class_1294.field_5909, damage.statusEffects().get(0).method_5579());
        assertEquals(List.of(AnimEffect.Type.SOUND, "minecraft:entity.arrow.hit", 0.5f, 1.5f), List.of(sound.type(), sound.identifier().toString(), sound.volume(), sound.pitch()));
        // An unknown effect type such as "explosion" makes the effect codec fail, leaving an empty
        // result.
        assertTrue(AnimEffect.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{'type': 'explosion'}")).result().isEmpty());
    }
}
