/*
 * Drives each suit's abilities through key packets and server ticks and checks what they do to
 * players, mobs, blocks, armor NBT and cooldowns. Helpers join a player in a named suit and let
 * two ticks pass, make a suitless player hit someone, lay a block under a column, and read
 * cooldown, active flag and NBT from the worn armor stack. Each test works in its own game, since
 * the game field belongs to the instance and JUnit makes a new instance per test.
 */
package bond.thematic.abilities;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.Constants;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.EntityBeam;
import bond.thematic.mod.entity.EntityLaughingGas;
import bond.thematic.mod.entity.vehicle.*;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.util.List;

import static bond.thematic.api.registries.effect.EffectRegistry.*;
import static net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.*;
import static org.junit.jupiter.api.Assertions.*;

class AbilityKeysTest {
    final TestGame game = new TestGame();

    /**
     * The armor id doubles as the player's name, so two ready calls with the same suit give two
     * players with the same name but different UUIDs.
     */
    class_3222 ready(String armor) {
        class_3222 p = game.join(armor, armor);
        game.tick(2);
        return p;
    }

    /**
     * Joins a new suitless player on each call and makes it attack p once, returning it so a test
     * can check what a parry or counter did to it.
     */
    class_3222 hit(class_3222 p) {
        class_3222 attacker = game.join("Attacker", null);
        attacker.method_7324(p);
        return attacker;
    }

    /**
     * The block goes at y -1 so a player or mob at y 0 stands on it; tests that fall or slam need
     * this.
     */
    void ground(int x, int z) {
        game.world.method_8501(new class_2338(x, -1, z), class_2246.field_10102.method_9564());
    }

    static class_2487 nbt(class_3222 p) { return TestGame.armor(p).method_7969(); }
    static int cd(class_3222 p, String id) { return ThematicAbility.getCooldown(TestGame.armor(p), id); }
    static boolean on(class_3222 p, String id) { return ThematicAbility.isActive(TestGame.armor(p), id); }
    /**
     * True only when e has every listed effect; with no effects listed it is true.
     */
    static boolean has(class_1309 e, class_1291... effects) { return List.of(effects).stream().allMatch(e::method_6059); }
    /**
     * Counts packets on one channel since this game was made, because the constructor clears the
     * record.
     */
    long packets(class_2960 channel) { return SENT.stream().filter(s -> s.channel().equals(channel)).count(); }

    @Test
    void keysToggleHoldAndPressOnlyTheWornArmorsAbilities() {
        class_3222 b = ready("batman"), h = ready("harley_quinn");
        game.key(b, true, "invisibility");
        assertTrue(on(b, "invisibility"));
        // A second press turns the toggle off and starts its cooldown, here 300 ticks.
        game.key(b, true, "invisibility");
        assertFalse(on(b, "invisibility"));
        assertEquals(300, cd(b, "invisibility"));
        // buzzer_parry is held rather than toggled: its held flag follows press and release.
        game.key(h, true, "buzzer_parry");
        assertTrue(ThematicAbility.isHeldDown(TestGame.armor(h), "buzzer_parry"));
        game.key(h, false, "buzzer_parry");
        assertFalse(ThematicAbility.isHeldDown(TestGame.armor(h), "buzzer_parry"));
        // Only the worn suit's abilities react: summon_entity gets a 10-tick cooldown, while
        // fire_breath and invisibility leave no NBT keys on this suit.
        game.key(h, true, "summon_entity", "fire_breath", "invisibility");
        assertEquals(10, cd(h, "summon_entity"));
        assertFalse(nbt(h).method_10545("fire_breathHeldDown") || nbt(h).method_10545("invisibilityIsActive"));
    }

    @Test
    void malformedKeyPacketChangesNothing() {
        class_3222 b = ready("batman");
        String before = nbt(b).method_10714();
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(true);
        // The count claims 99 ids but only one follows; the armor NBT string must stay exactly as
        // before, so nothing may be applied from a partly read packet.
        buf.writeInt(99);
        buf.method_10814("invisibility");
        receive(b, Constants.ABILITY, buf);
        assertEquals(before, nbt(b).method_10714());
    }

    @Test
    void groundPoundRisesThenSlamsAndHitsAround() {
        ground(0, 0);
        class_3222 b = ready("batman");
        class_1588 mob = game.mob(3, 0, 0);
        game.key(b, true, "ground_pound");
        // Five ticks in, the player is above y 5 and the mob 3 blocks away still has full health
        // (20), so damage lands only on the slam.
        game.tick(5);
        assertTrue(b.method_23318() > 5 && mob.method_6032() == 20);
        game.tick(5);
        // By tick ten the player is back at y 0; the mob is dead, confused and was knocked upward
        // with y velocity 0.75.
        assertEquals(0, b.method_23318());
        assertTrue(mob.method_29504() && has(mob, CONFUSION) && mob.method_18798().field_1351 == 0.75);
        assertTrue(packets(JL1.PARTICLE) > 0);
    }

    @Test
    void fireBreathBurnsWhatItHitsAndLightsBlocks() {
        class_3222 p = ready("green_arrow");
        class_1588 mob = game.mob(0, 0, 3);
        // A block at z 9 gives the breath a surface, so fire appears in the air block in front of
        // it at z 8.
        game.world.method_8501(new class_2338(0, 1, 9), class_2246.field_10161.method_9564());
        game.key(p, true, "fire_breath");
        game.tick(6);
        assertTrue(mob.method_6032() < 20 && mob.method_5809());
        assertEquals(class_2246.field_10036, game.world.method_8320(new class_2338(0, 1, 8)).method_26204());
        // While the key is held, the cooldown reads 5 after six ticks.
        assertEquals(5, cd(p, "fire_breath"));
        game.key(p, false, "fire_breath");
        game.tick(10);
        // The fire is cleared and the target swapped for the icy block, which the breath turns
        // into field_10382.
        game.world.method_8501(new class_2338(0, 1, 8), class_2246.field_10124.method_9564());
        game.world.method_8501(new class_2338(0, 1, 9), BlockRegistry.ICY_BLOCK.method_9564());
        game.key(p, true, "fire_breath");
        game.tick(6);
        assertSame(class_2246.field_10382, game.world.method_8320(new class_2338(0, 1, 9)).method_26204());
    }

    @Test
    void parriesStunAndHurtTheAttacker() {
        // Each row is the suit, its parry ability and the cooldown expected after a successful
        // parry, 195 and 208 ticks.
        for (String[] parry : new String[][] {{"harley_quinn", "buzzer_parry", "195"}, {"wonder_woman", "royal_protection", "208"}}) {
            class_3222 p = ready(parry[0]);
            game.key(p, true, parry[1]);
            // Three held ticks before the hit make the parry count, as the next test shows.
            game.tick(3);
            class_3222 attacker = hit(p);
            assertTrue(has(attacker, STUN, FLASHED, MOTION) && attacker.method_29504(), parry[1]);
            // The parry's own integer tag is back at 0 once it has fired.
            assertEquals(0, nbt(p).method_10550(parry[1]));
            assertEquals(Integer.parseInt(parry[2]), cd(p, parry[1]));
        }
    }

    @Test
    void parryNeedsThreeHeldTicksAndIgnoresProjectiles() {
        class_3222 p = ready("harley_quinn");
        game.key(p, true, "buzzer_parry");
        // Only two held ticks, so this melee hit comes too early to be parried.
        game.tick(2);
        class_3222 attacker = hit(p);
        game.tick(2);
        // After four held ticks a beam hit arrives; it is a projectile, which the parry ignores,
        // so the attacker is never stunned.
        p.method_5643(p.method_48923().method_48811(new EntityBeam(game.world, attacker, 1, List.of()), attacker), 1);
        assertFalse(has(attacker, STUN));
    }

    @Test
    void fakeOutTeleportsNextToTheAttackerAndBleedsIt() {
        class_3222 p = ready("green_arrow");
        game.key(p, true, "fake_out");
        class_3222 attacker = game.join("Attacker", null);
        // The attacker stands at z 6 with field_6241 set to 180 before hitting the player at the
        // origin.
        attacker.method_23327(0, 0, 6);
        attacker.field_6241 = 180;
        attacker.method_7324(p);
        // The player ends up at z 8.5, 2.5 blocks past the attacker on the side away from the
        // origin.
        assertArrayEquals(new double[]{0, 8.5}, new double[]{p.method_23317(), p.method_23321()}, 1e-3);
        // The hit is countered at once: the attacker drops to 10 health and bleeds, and fake_out
        // turns off with a 300-tick cooldown.
        assertTrue(attacker.method_6032() == 10 && has(attacker, BLEED) && !on(p, "fake_out"));
        assertEquals(300, cd(p, "fake_out"));
        // The bleed is over within 60 ticks, after which the attacker's health stays the same for
        // the next 20.
        game.tick(60);
        float bled = attacker.method_6032();
        assertTrue(bled < 10 && !has(attacker, BLEED));
        game.tick(20);
        assertEquals(bled, attacker.method_6032());
    }

    @Test
    void deadlyAimTurnsTheBowHolderToATarget() {
        class_3222 p = game.join("Oliver", "green_arrow");
        // equip_bow is pressed before the warm-up ticks, so the bow is in hand when deadly_aim
        // fires.
        game.key(p, true, "equip_bow");
        game.tick(2);
        game.mob(-5, 0, 5);
        // A 4 by 4 wall at y 1 stands between the player and the mob at (-5, 5), so the aim turns
        // to the mob at (5, 5) instead: dx 5 and dz 5 give yaw atan2(5, 5) minus 90 degrees, which
        // is -45.
        for (int x = -4; x <= -1; x++) for (int z = 1; z <= 4; z++) game.world.method_8501(new class_2338(x, 1, z), class_2246.field_10102.method_9564());
        game.mob(5, 0, 5);
        game.key(p, true, "deadly_aim");
        game.tick(1);
        assertEquals(-45, p.method_36454(), 0.5);
        // After 120 more ticks the aim has ended and the cooldown is 300.
        game.tick(120);
        assertFalse(on(p, "deadly_aim"));
        assertEquals(300, cd(p, "deadly_aim"));
    }

    @Test
    void mindReadRecordsTheVictimsCooldownsOnTheReadersArmor() {
        class_3222 reader = ready("batman"), victim = ready("harley_quinn");
        game.key(victim, true, "effect_filter");
        // The hit stores the victim's abilities with their cooldowns and its health under mindRead
        // on the reader's armor, and nothing on the victim's.
        reader.method_7324(victim);
        class_2487 read = nbt(reader).method_10562("mindRead");
        // Each entry is the ability id with its remaining cooldown in brackets; 8 is the NBT tag
        // type for strings.
        assertEquals("effect_filter (3)", read.method_10554("abilities", 8).get(0).method_10714());
        assertEquals(20, read.method_10583("health"));
        assertFalse(nbt(victim).method_10545("mindRead"));
        class_3222 cloaked = ready("batman");
        game.key(cloaked, true, "invisibility");
        reader.method_7324(cloaked);
        // An active invisibility is listed as shadow_cloak.active with 15 in the brackets.
        assertEquals("shadow_cloak.active (15)", nbt(reader).method_10562("mindRead").method_10554("abilities", 8).get(0).method_10714());
    }

    @Test
    void seeingRedBeamsATargetThenCoolsDown() {
        class_3222 p = ready("harley_quinn");
        class_1588 mob = game.mob(6, 0, 0);
        game.key(p, true, "seeing_red");
        game.tick(2);
        // The mob is at +x: dx 6 and dz 0 give atan2(0, 6) minus 90 degrees, so yaw -90 faces it.
        assertEquals(-90, p.method_36454(), 0.5);
        assertTrue(mob.method_6032() < 20 && mob.method_5809());
        game.tick(160);
        assertFalse(on(p, "seeing_red"));
        // After 160 more ticks seeing_red has ended and its cooldown is above 1700.
        assertTrue(cd(p, "seeing_red") > 1700);
    }

    @Test
    void effectFilterAppliesItsEffectsForItsDuration() {
        class_3222 p = ready("harley_quinn");
        game.key(p, true, "effect_filter");
        // The effect is on at amplifier 1 straight from the press, before any tick.
        assertTrue(on(p, "effect_filter") && p.method_6112(class_1294.field_5910).method_5578() == 1);
        // The press plays exactly one sound.
        assertEquals(List.of(class_3417.field_14840), game.world.sounds);
        // 61 ticks outlast the ability, which then sits on a 90-tick cooldown.
        game.tick(61);
        assertFalse(on(p, "effect_filter"));
        assertEquals(90, cd(p, "effect_filter"));
    }

    @Test
    void upgradedSmokeBombCloudsStunBleedAndBlind() {
        class_3222 p = ready("batman");
        class_1588 mob = game.mob(4, 0, 0);
        game.key(p, true, "upgraded_smoke_bomb");
        // The effects land on the mob 4 blocks away at the press itself, with no tick needed.
        assertTrue(has(mob, STUN, BLEED, class_1294.field_5919));
        assertEquals(3, game.world.particles.size());
        // The cooldown is checked as 14 * 14, which is 196.
        assertEquals(14 * 14, cd(p, "upgraded_smoke_bomb"));
    }

    @Test
    void martialArtsKeepsTheAttackCooldownFull() {
        class_3222 b = ready("batman"), o = ready("green_arrow");
        b.method_7324(game.mob(1, 0, 0));
        o.method_7324(game.mob(-1, 0, 0));
        // The batman player's attack cooldown reads full right after hitting, while the
        // green_arrow player's is below half, and combo_hits stays 0 on the server.
        assertEquals(1.0f, b.method_7261(0.5f));
        assertTrue(o.method_7261(0.5f) < 0.5f);
        assertEquals(0, ThematicAbility.getInteger(TestGame.armor(b), "combo_hits"));
    }

    @Test
    void summonEntitySpawnsTheOptionsEntityAtThePlayer() {
        class_3222 p = ready("harley_quinn");
        // Moving to (2, 0, 3) first means a matching position shows the class_1531 entity spawned
        // at the player, not at the origin.
        p.method_23327(2, 0, 3);
        game.key(p, true, "summon_entity");
        assertEquals(p.method_19538(), game.world.method_8390(class_1531.class, p.method_5829(), e -> true).get(0).method_19538());
    }

    @Test
    void flightBoostsCancelsFallDamageAndCoolsDownWhenHit() {
        ground(0, 0);
        ground(5, 0);
        class_3222 p = ready("wonder_woman"), b = ready("batman");
        p.method_23327(0, 10, 0);
        b.method_23327(5, 10, 0);
        // The batman player is thrown down at 20 blocks per tick from y 10 as a control: without
        // flight he lands hurt.
        b.method_18799(new class_243(0, -20, 0));
        game.key(p, true, "flight");
        // After six ticks method_23668 is true; three more ticks bring flying, method_6128 and
        // forward speed above 0.3.
        game.tick(6);
        assertTrue(p.method_23668());
        game.tick(3);
        assertTrue(p.method_31549().field_7478 && p.method_6128() && p.method_18798().field_1350 > 0.3);
        // A hit stops flying; a tick later the player is on the ground at y 0 without losing
        // health, while the control player took fall damage.
        hit(p);
        assertFalse(p.method_31549().field_7478);
        float health = p.method_6032();
        game.tick(1);
        assertEquals(0, p.method_23318());
        assertEquals(health, p.method_6032());
        assertTrue(b.method_23318() == 0 && b.method_6032() < 20);
        hit(p);
        // Each further hit adds 40 to the cooldown: 159 after the second hit, and six more give
        // 159 + 6 * 40 = 399.
        assertEquals(159, cd(p, "flight"));
        for (int i = 0; i < 6; i++) hit(p);
        assertEquals(399, cd(p, "flight"));
    }

    @Test
    void flightIsTakenFromPlayersWithoutTheAbilityUnlessCreative() {
        class_3222 survival = ready("batman"), creative = ready("batman");
        // field_7479 is set on both players and field_7477 only on the creative one.
        survival.method_31549().field_7479 = creative.method_31549().field_7479 = creative.method_31549().field_7477 = true;
        game.tick(1);
        // One tick later the survival player has stopped flying and is falling, while the creative
        // one still flies with zero vertical speed.
        assertTrue(survival.method_18798().field_1351 < 0 && !survival.method_31549().field_7478);
        assertTrue(creative.method_31549().field_7478 && creative.method_18798().field_1351 == 0);
    }

    @Test
    void intangibilityClipsExceptNearRestrictedBlocks() {
        class_3222 p = ready("harley_quinn");
        // Sneaking is set first; after one tick with intangibility on the player has field_5960
        // set and pose field_18076.
        p.method_5660(true);
        game.key(p, true, "intangibility");
        game.tick(1);
        assertTrue(p.field_5960 && p.method_18376() == class_4050.field_18076);
        // A restricted block at the player's feet clears field_5960 on the next tick.
        game.world.method_8501(new class_2338(0, 0, 0), class_2246.field_9987.method_9564());
        game.tick(1);
        assertFalse(p.field_5960);
        // A hit ends intangibility and leaves a 100-tick cooldown.
        hit(p);
        assertFalse(on(p, "intangibility"));
        assertEquals(100, cd(p, "intangibility"));
    }

    @Test
    void invisibilityCoolsDownWhenHitByAPlayer() {
        class_3222 p = ready("batman");
        game.key(p, true, "invisibility");
        // The cooldown already reads 300 on activation; a player's hit ends the ability and raises
        // it to 340.
        assertEquals(300, cd(p, "invisibility"));
        hit(p);
        assertFalse(on(p, "invisibility"));
        assertEquals(340, cd(p, "invisibility"));
    }

    @Test
    void vehiclesSpawnAtThePlayerWhoRidesThem() {
        ground(0, 0);
        // The air player is moved to y 5 at x 9, where no ground was laid, so bat_vehicles gives
        // it the Batwing while the grounded batman player gets the Batmobile.
        class_3222 b = game.join("B", "batman"), w = game.join("W", "wonder_woman"), o = game.join("O", "green_arrow"), air = game.join("Air", "batman");
        air.method_23327(9, 5, 0);
        game.tick(2);
        game.key(b, true, "bat_vehicles");
        game.key(air, true, "bat_vehicles");
        game.key(o, true, "arrow_plane");
        game.key(w, true, "canary_bike");
        assertInstanceOf(EntityBatmobile.class, b.method_5854());
        assertInstanceOf(EntityBatwing.class, air.method_5854());
        assertInstanceOf(EntityArrowPlane.class, o.method_5854());
        assertInstanceOf(EntityCanaryBike.class, w.method_5854());
        // Dismounting first lets the same player call a second vehicle.
        w.method_5848();
        game.key(w, true, "invisible_jet");
        assertInstanceOf(EntityInvisibleJet.class, w.method_5854());
        assertEquals(w.method_19538(), w.method_5854().method_19538());
        class_1297 plane = o.method_5854();
        game.tick(2);
        // A second arrow_plane press two ticks later keeps the same plane instead of spawning
        // another.
        game.key(o, true, "arrow_plane");
        assertSame(plane, o.method_5854());
        hit(o);
        // A hit while riding leaves a 338-tick cooldown.
        assertEquals(338, cd(o, "arrow_plane"));
    }

    @Test
    void laughingGasAffectsWhoIsInItWhileActive() {
        class_3222 p = ready("harley_quinn");
        class_1588 mob = game.mob(1, 0, 1);
        game.key(p, true, "laughing_gas");
        game.tick(1);
        assertTrue(has(mob, LAUGHING, CONFUSION, class_1294.field_5909, class_1294.field_5911, class_1294.field_5919, class_1294.field_5901));
        // The user laughs as well but is not confused.
        assertTrue(has(p, LAUGHING) && !has(p, CONFUSION));
        game.tick(200);
        assertFalse(on(p, "laughing_gas"));
        // After 200 ticks the ability is off and no gas entity is left within 9 blocks of the
        // player.
        assertTrue(game.world.method_8390(EntityLaughingGas.class, p.method_5829().method_1014(9), e -> true).isEmpty());
    }

    @Test
    void serverAnimationMovesThePlayerAndPlaysItsFrames() {
        class_3222 p = ready("batman");
        class_1588 mob = game.mob(0, 0, 1.5);
        game.key(p, true, "anim_effect");
        game.tick(6);
        // Six ticks in, the mob 1.5 blocks ahead is at 8 health, has field_5909 and is moving
        // upward.
        assertTrue(mob.method_6032() == 8 && has(mob, class_1294.field_5909) && mob.method_18798().field_1351 > 0);
        game.tick(5);
        // Five more ticks carry the player to z 2, with particle packets sent, one sound played
        // and the ability finished.
        assertEquals(2, p.method_23321(), 1e-3);
        assertTrue(packets(JL1.PARTICLE) > 1);
        assertEquals(List.of(class_3417.field_14840), game.world.sounds);
        assertFalse(on(p, "anim_effect"));
    }
}
