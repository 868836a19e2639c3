/*
 * JUnit tests for the archer's bow and arrows, gadgets, the lantern ring and the trident animation
 * controller, each run on a fresh TestGame. archer sets up a green_arrow player with a filled
 * quiver and the bow in hand, and fire waits out the selected arrow's cooldown, then draws and
 * releases. The readers inspect what a shot left behind: arrow entities within near, the bow's
 * triggered animation, PARTICLE packets by effect name, and ice on the floor that floor lays down.
 * Most arrow tests check effects both on mobs near the hit and on the shooter.
 */
package bond.thematic.weapons;

import bond.thematic.TestGame;
import bond.thematic.api.abilities.weapon.ThematicBowItem;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;
import bond.thematic.mod.collections.jl.JL1;
import mod.azure.azurelib.common.api.common.animatable.GeoItem;
import mod.azure.azurelib.common.internal.common.constant.DataTickets;
import mod.azure.azurelib.common.internal.common.core.animation.AnimationController;
import mod.azure.azurelib.common.internal.common.core.animation.AnimationState;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class WeaponsTest {
    final TestGame game = new TestGame();
    /**
     * Box reaching 40 blocks each way from the origin, used to find arrows, throwables and dropped
     * items.
     */
    final class_238 near = new class_238(-40, -40, -40, 40, 40, 40);

    // Oliver in green_arrow with these arrows in his quiver, the first selected, the bow in his hand
    class_3222 archer(ThematicArrow... arrows) {
        class_3222 p = game.join("Oliver", "green_arrow");
        game.tick(2);
        // Arrows fill quiver slots in argument order from slot 0, and fire's cooldown check looks
        // at slot 0's item.
        for (int i = 0; i < arrows.length; i++) p.getQuiverInventory().method_5447(i, arrows[i].getItem().method_7854());
        // "quiver" selects an arrow and "equip_bow" puts the bow in the main hand; with no arrows
        // passed, no arrow is selected.
        game.key(p, true, "quiver", "equip_bow");
        return p;
    }

    class_1269 draw(class_3222 p) {
        // Returns the result of using the held item, so tests can tell a refused draw from a
        // started one.
        return p.method_6047().method_7913(game.world, p, class_1268.field_5808).method_5467();
    }

    // waits out the selected arrow's cooldown, draws and releases
    void fire(class_3222 p) {
        while (p.method_7357().method_7904(p.getQuiverInventory().method_5438(0).method_7909())) game.tick(1);
        // The loop above polls slot 0's item, which is the selected arrow only while current_arrow
        // is still 0.
        draw(p);
        p.method_6075();
        // Two ticks let the released arrow fly and land before the test checks its effects.
        game.tick(2);
    }

    List<ThematicArrowEntity> arrows() {
        return game.world.method_8390(ThematicArrowEntity.class, near, e -> true);
    }

    String triggered(class_1799 bow) {
        // Looks up the bow_controller for this stack's animatable id, then reads the first stage
        // of the animation last triggered on it.
        AnimationController<?> controller = Base.BOW.getAnimatableInstanceCache().getManagerForId(GeoItem.getOrAssignId(bow, game.world)).getAnimationControllers().get("bow_controller");
        return controller.getTriggeredAnimation().getAnimationStages().get(0).animationName();
    }

    long particles(String name) {
        return ServerPlayNetworking.SENT.stream().filter(s -> s.channel().equals(JL1.PARTICLE)).filter(s -> {
            // Reads a copy so the recorded buffer is left intact for other counts; one leading
            // value is skipped before the effect name is read.
            class_2540 buf = new class_2540(s.buf().copy());
            buf.method_10811();
            return buf.method_10800(99).equals(name);
        }).count();
    }

    void floor() {
        // Lays a 13 by 13 floor (169 blocks) under the area where frost arrows and grenades land.
        for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) game.world.method_8501(new class_2338(x, -1, z), class_2246.field_10102.method_9564());
    }

    long icy() {
        // Counts ICY_BLOCK states in the box over the floor area.
        return game.world.method_29546(new class_238(-6, 0, -6, 6, 0, 6)).filter(s -> s.method_26204() == BlockRegistry.ICY_BLOCK).count();
    }

    @Test
    void quiverSelectsTheNextArrowItsLevelAllows() {
        ThematicArrow[] eight = new ThematicArrow[8];
        Arrays.fill(eight, Base.ARROW);
        class_3222 p = archer(eight);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            // Records the index before each press; "012345601" shows the selection runs 0 to 6 and
            // wraps to 0, so slot 7 is never picked.
            seen.append(ThematicAbility.getInteger(TestGame.armor(p), "current_arrow"));
            game.tick(1);
            game.key(p, true, "quiver");
        }
        assertEquals("012345601", seen.toString());
    }

    @Test
    void bowDrawsOnlyWithASelectedArrowAndPlaysPull() {
        class_3222 p = game.join("Oliver", "green_arrow");
        game.tick(2);
        p.getQuiverInventory().method_5447(0, Base.ARROW.getItem().method_7854());
        game.key(p, true, "equip_bow");
        assertSame(Base.BOW, p.method_6047().method_7909());
        // Without a selected arrow the draw is refused; after "quiver" picks one it starts, and
        // the bow becomes the item in use.
        assertEquals(class_1269.field_5811, draw(p));
        game.key(p, true, "quiver");
        assertEquals(class_1269.field_21466, draw(p));
        assertSame(p.method_6047(), p.method_6030());
        assertEquals("animation.bow.stringpull", triggered(p.method_6047()));
    }

    @Test
    void bowReleaseFiresTheSelectedArrowsAndCoolsTheirItemDown() {
        class_3222 p = archer(Base.ARROW);
        draw(p);
        p.method_6075();
        assertEquals(1, arrows().size());
        // The plain arrow's speed is the baseline the later arrows are compared against.
        double speed = arrows().get(0).method_18798().method_1033();
        assertEquals("animation.bow.idle", triggered(p.method_6047()));
        int plain = 0;
        // Counts ticks until the arrow item's cooldown ends; plain fire gives 150.
        for (; p.method_7357().method_7904(Base.ARROW.getItem()); plain++) game.tick(1);
        game.key(p, true, "double_arrow", "survivalist");
        draw(p);
        p.method_6075();
        // With double_arrow and survivalist, three arrow entities are in range after the second
        // release, all within 0.5 of the first speed.
        assertEquals(3, arrows().size());
        assertTrue(arrows().stream().allMatch(arrow -> Math.abs(arrow.method_18798().method_1033() - speed) < 0.5));
        int survivalist = 0;
        // The survivalist cooldown comes out at 225 ticks, 1.5 times the plain 150.
        for (; p.method_7357().method_7904(Base.ARROW.getItem()); survivalist++) game.tick(1);
        assertEquals(150, plain);
        assertEquals(225, survivalist);
    }

    @Test
    void drawingAnArrowOnCooldownShowsTheMessage() {
        class_3222 p = archer(Base.ARROW);
        fire(p);
        // fire waits only two ticks after release, so the 150-tick cooldown is still running and
        // the draw is refused with the cooldown message.
        assertEquals(class_1269.field_5811, draw(p));
        assertEquals("cooldown.message.arrow", p.receivedMessages.get(p.receivedMessages.size() - 1).getString());
    }

    @Test
    void plainArrowSometimesDisarmsAHitPlayerIntoHisInventory() {
        class_3222 p = archer(Base.ARROW);
        class_3222 roy = game.join("Roy", null);
        roy.method_23327(0, 0, 5);
        roy.method_6122(class_1268.field_5808, JL1.BATARANG.getItem().method_7854());
        // Health is reset to 20 before each shot so Roy lives until a hit disarms him; the
        // 200-shot cap keeps the loop finite.
        for (int shots = 0; shots < 200 && !roy.method_6047().method_7960(); shots++) {
            roy.method_6033(20);
            fire(p);
        }
        assertTrue(roy.method_6047().method_7960());
        // With free space, the disarmed batarang goes to inventory slot 35.
        assertSame(JL1.BATARANG.getItem(), roy.method_31548().method_5438(35).method_7909());

        // a full inventory: the held item is dropped and leaves the hand
        for (int i = 0; i < 35; i++) roy.method_31548().method_5447(i, new class_1799(class_1802.field_8077));
        // Slots 0 to 34 now hold filler and slot 35 the first batarang, so the main inventory is
        // full and a disarmed batarang has to drop.
        roy.method_6122(class_1268.field_5808, JL1.BATARANG.getItem().method_7854());
        for (int shots = 0; shots < 200 && !roy.method_6047().method_7960(); shots++) {
            roy.method_6033(20);
            fire(p);
        }
        assertTrue(roy.method_6047().method_7960());
        roy.method_6122(class_1268.field_5808, JL1.BATARANG.getItem().method_7854());
        ThematicHelper.disarmEnemy(roy);
        assertTrue(roy.method_6047().method_7960());
        // The shot-off batarang and the one removed by the direct disarmEnemy call both lie as
        // item entities.
        assertEquals(2, game.world.method_8390(class_1542.class, near, item -> item.method_6983().method_7909() == JL1.BATARANG.getItem()).size());
    }

    @Test
    void projectilesMadeByTheirEntityTypeHitWithoutAThrowerOrGadget() {
        game.mob(0, 0, 3);
        for (class_1299<? extends ThematicThrowableEntity> type : List.of(Base.ARROW_ENTITY_TYPE, Base.THROWABLE_ENTITY_TYPE)) {
            // Projectiles come straight from their entity types with no thrower or gadget and move
            // toward the mob at z = 3.
            ThematicThrowableEntity projectile = type.method_5883(game.world);
            projectile.method_23327(0, 1, 0);
            projectile.method_18799(new class_243(0, 0, 1));
            game.world.method_8649(projectile);
        }
        game.tick(5);
        // Only arrow entities are counted; none may remain after five ticks.
        assertTrue(arrows().isEmpty());
    }

    @Test
    void seekerMakesEveryoneNearTheHitGlowButTheShooter() {
        class_3222 p = archer(Base.SEEKER_ARROW);
        // The hit mob is at z = 5; "close" is 5 blocks from it and "far" 20 blocks, so only the
        // first two get the glow effect.
        class_1588 hit = game.mob(0, 0, 5), close = game.mob(4, 0, 8), far = game.mob(20, 0, 5);
        fire(p);
        assertTrue(hit.method_6059(class_1294.field_5912) && close.method_6059(class_1294.field_5912));
        assertFalse(far.method_6059(class_1294.field_5912) || p.method_6059(class_1294.field_5912));
    }

    @Test
    void explosiveExplodesAtTheEntityOrBlockHitAndIsGone() {
        class_3222 p = archer(Base.EXPLOSIVE_ARROW);
        class_1588 mob = game.mob(0, 0, 5);
        fire(p);
        mob.method_31472();
        for (int x = -1; x <= 1; x++) game.world.method_8501(new class_2338(x, 1, 8), class_2246.field_10102.method_9564());
        fire(p);
        assertEquals(2, game.world.explosions.size());
        // The first shot explodes exactly on the mob at z = 5; after the mob is removed, the
        // second hits the block row at z = 8, within 0.1.
        assertEquals(5.0, game.world.explosions.get(0).pos.field_1350, 1e-9);
        assertEquals(8.0, game.world.explosions.get(1).pos.field_1350, 0.1);
        assertTrue(game.world.explosions.stream().allMatch(e -> e.power == 1.25f));
        assertTrue(arrows().isEmpty());
    }

    @Test
    void electricStunsAndSlowsAroundTheHitButNotTheShooter() {
        class_3222 p = archer(Base.ELECTRIC_ARROW);
        class_1588 mob = game.mob(0, 0, 2);
        fire(p);
        // The mob gets both stun and the second effect; the shooter gets neither stun nor the
        // effect.
        assertTrue(mob.method_6059(EffectRegistry.STUN) && mob.method_6059(class_1294.field_5909));
        assertFalse(p.method_6059(EffectRegistry.STUN));
        assertTrue(particles("ELECTRIC") > 0);
    }

    @Test
    void electricStunHoldsAWalkingMobInPlaceUntilItWearsOff() {
        class_3222 p = archer(Base.ELECTRIC_ARROW);
        class_1588 mob = game.mob(0, 0, 2);
        fire(p);
        double x = mob.method_23317();
        int stunned = 0;
        for (; mob.method_6059(EffectRegistry.STUN); stunned++) {
            mob.method_18799(new class_243(0.2, 0, 0));
            game.tick(1);
        }
        // While stunned the mob keeps its x despite a 0.2 push each tick, for more than 15 ticks.
        assertTrue(stunned > 15 && mob.method_23317() == x);
        mob.method_18799(new class_243(0.2, 0, 0));
        game.tick(1);
        // Once the stun has worn off, a single 0.2 push moves it exactly 0.2.
        assertEquals(x + 0.2, mob.method_23317(), 1e-9);
    }

    @Test
    void fireIgnitesWhatTheShooterCanHit() {
        class_3222 p = archer(Base.FIRE_ARROW);
        class_1588 mob = game.mob(0, 0, 2);
        fire(p);
        assertTrue(mob.method_20802() > 0);
        // The mob catches fire and the shooter stays unlit.
        assertEquals(0, p.method_20802());
        assertTrue(particles("FLAME") > 0);
    }

    @Test
    void smokeBlindsAroundTheHitButNotTheShooter() {
        class_3222 p = archer(Base.SMOKE_ARROW);
        class_1588 mob = game.mob(0, 0, 3);
        fire(p);
        assertTrue(mob.method_6059(class_1294.field_5919));
        assertFalse(p.method_6059(class_1294.field_5919));
        assertTrue(particles("SMOKE") > 0);
    }

    @Test
    void cryonicFreezesAndIcesTheFloorWhereThePlayerMayPlace() {
        floor();
        class_3222 p = archer(Base.CRYONIC_ARROW);
        class_1588 mob = game.mob(0, 0, 2);
        fire(p);
        // Both the mob and the shooter end up with FREEZE, and 29 floor blocks turn to ice.
        assertTrue(mob.method_6059(EffectRegistry.FREEZE) && p.method_6059(EffectRegistry.FREEZE));
        assertEquals(29, icy());
        assertTrue(particles("FREEZE") > 0);
    }

    @Test
    void cryonicPlacesNoIceWhereThePlayerMayNotBuild() {
        floor();
        class_3222 p = archer(Base.CRYONIC_ARROW);
        // With the build permission flag cleared, the same shot places no ice.
        p.method_31549().field_7476 = false;
        game.mob(0, 0, 2);
        fire(p);
        assertEquals(0, icy());
    }

    @Test
    void utilityBeltSelectsAndUtilityUseThrowsTheGadget() {
        class_3222 p = archer();
        p.getGadgetInventory().method_5447(0, JL1.BATARANG.getItem().method_7854());
        p.getGadgetInventory().method_5447(1, JL1.ICE_GRENADE.getItem().method_7854());
        // Two presses with a tick between end on gadget index 1, the ice grenade; the tick keeps
        // the presses apart.
        game.key(p, true, "utility_belt");
        game.tick(1);
        game.key(p, true, "utility_belt");
        assertEquals(1, ThematicAbility.getInteger(TestGame.armor(p), "current_gadget"));
        game.tick(1);
        game.key(p, true, "utility_use");
        // utility_use throws one non-arrow throwable and puts the ice grenade item on cooldown.
        assertEquals(1, game.world.method_8390(ThematicThrowableEntity.class, near, e -> !(e instanceof ThematicArrowEntity)).size());
        assertTrue(p.method_7357().method_7904(JL1.ICE_GRENADE.getItem()));
    }

    @Test
    void iceGrenadeFreezesWhatTheThrowerCanHitAndIcesTheGround() {
        floor();
        class_3222 p = archer();
        p.getGadgetInventory().method_5447(0, JL1.ICE_GRENADE.getItem().method_7854());
        class_1588 mob = game.mob(0, 0, 2);
        game.key(p, true, "utility_belt");
        game.tick(1);
        // One belt press selects slot 0, the only gadget; two ticks after the throw the grenade
        // has landed and been removed.
        game.key(p, true, "utility_use");
        game.tick(2);
        assertTrue(mob.method_6059(EffectRegistry.FROZEN));
        assertFalse(p.method_6059(EffectRegistry.FROZEN));
        // The thrower is spared FROZEN, and the grenade ices 49 floor blocks, more than the
        // cryonic arrow's 29.
        assertEquals(49, icy());
        assertTrue(particles("FREEZE") > 0);
        assertTrue(game.world.method_8390(ThematicThrowableEntity.class, near, e -> true).isEmpty());
    }

    @Test
    void lanternRingObeysConstructAndKeepsOwnerPowerAndDurability() {
        class_3222 hal = game.join("Hal", "green_lantern");
        game.tick(2);
        game.key(hal, true, "equip_lantern_ring");
        game.tick(1);
        class_1799 ring = hal.method_6047();
        class_2487 owned = new class_2487();
        owned.method_25927("owner", hal.method_5667());
        owned.method_10569("power", 0);
        // The ring's whole tag is just the owner's UUID and power 0, compared through string form.
        assertEquals(owned.method_10714(), ring.method_7969().method_10714());
        assertEquals(0, ThematicHelper.getCurrentPower(hal));
        assertEquals(class_1269.field_5812, ring.method_7913(game.world, hal, class_1268.field_5808).method_5467());
        class_3222 p = archer();
        p.method_6122(class_1268.field_5808, ring);
        // Another player holding the same ring stack gets the refused result, while the owner's
        // use succeeds.
        assertEquals(class_1269.field_5811, ring.method_7913(game.world, p, class_1268.field_5808).method_5467());
        ring.method_7974(30);
        // After 30 damage the second tooltip line ends in "70/100", so the ring's durability
        // counts down from 100.
        assertTrue(ring.method_7950(hal, class_1836.field_41070).get(1).getString().endsWith("70/100"));
        class_2487 saved = ring.method_7953(new class_2487());
        saved.method_10562("tag").method_10569("power", 3);
        // A saved copy with power 3 placed in Hal's inventory makes getCurrentPower read 3.
        hal.method_31548().method_5447(0, class_1799.method_7915(saved));
        assertEquals(3, ThematicHelper.getCurrentPower(hal));
    }

    @Test
    void tridentControllerChoosesItsAnimationByState() {
        AnimationController<ThematicBowItem> trident = WeaponAnimations.genericTridentController(Base.BOW);
        // Active with animation state 0 plays USE, inactive with state 0 plays RUSH, and state 1
        // leaves no animation.
        assertSame(WeaponAnimations.USE, tridentState(trident, true, 0));
        assertSame(WeaponAnimations.RUSH, tridentState(trident, false, 0));
        assertNull(tridentState(trident, false, 1));
    }

    Object tridentState(AnimationController<ThematicBowItem> controller, boolean active, int animState) {
        // The state carries only the ACTIVE and ANIM_STATE data, so the controller's choice rests
        // on those two values.
        AnimationState<ThematicBowItem> state = new AnimationState<>(Base.BOW);
        state.setData(DataTickets.ACTIVE, active);
        state.setData(DataTickets.ANIM_STATE, animState);
        controller.handleAnimationState(state);
        return controller.getCurrentRawAnimation();
    }
}
