/*
 * JUnit tests that drive a TestGame through joins, ticks, key presses and damage, then check how
 * suits, abilities, inventories and armor captures act on players. JUnit builds a new test
 * instance per method by default, so each test gets its own TestGame from the field initializer.
 * Thematic.config is static, so tests that change it depend on resetConfig putting a fresh one
 * back after each test. The helpers read results back: around lists entities of a type near the
 * origin, bound checks a stack for the binding curse, and synced drains the recorded
 * inventory-sync packets for one player.
 */
package bond.thematic.player;

import bond.thematic.TestGame;
import bond.thematic.api.callbacks.UseItemCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ArmorCapture;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.ThematicConfig;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.EntityFootprint;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PlayerTest {
    static final class_1268 MAIN = class_1268.field_5808;
    final TestGame game = new TestGame();

    @AfterEach
    void resetConfig() {
        // Without this, a hostileDebuf, keepInvWorlds or startItems value set by one test would
        // carry into every later test in the run.
        Thematic.config = new ThematicConfig();
    }

    /**
     * Damage source for the lethal hits below; the 1000 damage passed with it is far above the 20
     * health the players start with.
     */
    static class_1282 fire(class_1309 e) {
        return e.method_48923().method_48817();
    }

    <T extends class_1297> List<T> around(Class<T> type) {
        // The box reaches 50 blocks each way from the origin, which covers every spawn and mob
        // position these tests use (the farthest is 20 blocks out).
        return game.world.method_18467(type, new class_238(-50, -50, -50, 50, 50, 50));
    }

    static boolean bound(class_1799 armor) {
        // Matches on a substring of each enchantment entry's string form; the suit-lock tests
        // treat a match as "the suit is locked".
        return armor.method_7921().stream().anyMatch(e -> e.method_10714().contains("binding_curse"));
    }

    List<String> synced(class_3222 p) {
        List<String> keys = new ArrayList<>();
        // Keeps only this player's packets on the UPDATE_INVENTORIES channel and appends each
        // payload's keys in send order.
        for (ServerPlayNetworking.SentPacket s : ServerPlayNetworking.SENT)
            if (s.player() == p && s.channel().equals(Constants.UPDATE_INVENTORIES)) keys.addAll(s.buf().method_10798().method_10541());
        // Clearing the shared record makes the next call see only packets sent after this one,
        // which the death check in the sync test relies on.
        ServerPlayNetworking.SENT.clear();
        return keys;
    }

    @Test
    void armoredAttackUsesTheFightingTypeAttackLessTheHostileDebuf() {
        class_3222 p = game.join("Oliver", "green_arrow");
        class_1588 zombie = game.mob(0, 0, 2);
        Thematic.config.hostileDebuf = 0.5f;
        game.tick(10);
        p.method_7324(zombie);
        // With hostileDebuf at 0.5 the expected hit is half the brawler attack: an attack of 6
        // would leave the 20-health zombie at 14.
        double damage = ThematicHelper.getAttack(p, ThematicArmor.FIGHTING_TYPE.BRAWLER) * 0.5;
        assertEquals(20 - damage, zombie.method_6032(), 1e-4);
        assertTrue(game.world.sounds.contains(class_3417.field_14840) && game.world.particles.contains(class_2398.field_11209));
        // The stat is kept in tenths of a point, rounded, so a 3.0 hit counts as 30.
        assertEquals(Math.round(damage * 10), p.getStat(class_3468.field_15399));
    }

    @Test
    void fallingHitIsCriticalAndArmorWithoutFightingTypesUsesTheAttribute() {
        class_3222 p = game.join("Oliver", "green_arrow"), hal = game.join("Hal", "green_lantern");
        class_1588 a = game.mob(0, 0, 2), b = game.mob(0, 0, 2);
        game.tick(10);
        // A downward velocity plus one tick leaves the player falling when he swings, which makes
        // the hit critical at 1.5 times the brawler attack.
        p.method_18799(new class_243(0, -0.5, 0));
        game.tick(1);
        p.method_7324(a);
        hal.method_7324(b);
        assertEquals(20 - ThematicHelper.getAttack(p, ThematicArmor.FIGHTING_TYPE.BRAWLER) * 1.5, a.method_6032(), 1e-4);
        // green_lantern has no fighting type, so its hit comes from the attack attribute alone and
        // takes exactly 1 point off 20.
        assertEquals(19, b.method_6032(), 1e-4);
        class_1542 item = new class_1542(game.world, 0, 0, 2, new class_1799(Base.CURSOR));
        game.world.method_8649(item);
        p.method_7324(item);
        // Attacking an item entity must leave it in the world.
        assertFalse(item.method_31481());
    }

    @Test
    void deathKeepsTheSuitWithResetCooldownsAndWalletsAndDropsTheRest() {
        class_3222 p = game.join("Oliver", "green_arrow");
        game.tick(1);
        // Starting the fake_out cooldown before death is what lets the later check prove the
        // cooldown is reset to 0.
        game.key(p, true, "fake_out");
        p.method_7270(new class_1799(JL1.BATARANG.getItem()));
        class_1799 wallet = new class_1799(Base.WALLET);
        wallet.method_7948().method_10569("balance", 100);
        p.method_7270(wallet);
        p.method_5643(fire(p), 1000);
        assertTrue(p.method_29504());
        assertEquals(0, ThematicAbility.getCooldown(TestGame.armor(p), "fake_out"));
        assertTrue(p.method_31548().method_5438(0).method_7960());
        // The wallet survives death but its balance drops from 100 to 90, while the batarang in
        // slot 0 is dropped into the world.
        assertEquals(90, p.method_31548().method_5438(1).method_7948().method_10550("balance"));
        assertEquals(JL1.BATARANG.getItem(), around(class_1542.class).get(0).method_6983().method_7909());
    }

    @Test
    void nothingIsDroppedInKeepInventoryWorlds() {
        // Naming the test world's dimension here turns off drops on death there.
        Thematic.config.keepInvWorlds = new String[]{"minecraft:overworld"};
        class_3222 p = game.join("Oliver", "green_arrow");
        p.method_7270(new class_1799(JL1.BATARANG.getItem()));
        p.method_5643(fire(p), 1000);
        assertFalse(p.method_31548().method_5438(0).method_7960());
        assertTrue(around(class_1542.class).isEmpty());
    }

    @Test
    void lassoStunsAndTellsTheUsesLeftBolaAlsoStopsMovement() {
        class_3222 lassoed = game.join("Diana", null), bolaed = game.join("Selina", null);
        lassoed.method_5673(class_1304.field_6169, new class_1799(Base.LASSO));
        bolaed.method_5673(class_1304.field_6169, new class_1799(Base.BOLA));
        lassoed.method_18799(new class_243(0.1, 0, 0));
        bolaed.method_18799(new class_243(0.1, 0, 0));
        game.tick(1);
        assertTrue(lassoed.method_6059(EffectRegistry.STUN) && bolaed.method_6059(EffectRegistry.STUN));
        // The message carries the uses left: 5 for the lasso, 3 for the bola; the bola's is
        // checked at index 1 of that player's messages.
        assertEquals("stun.lasso[5]", lassoed.receivedMessages.get(0).getString());
        assertEquals("stun.bola[3]", bolaed.receivedMessages.get(1).getString());
        // The lasso stuns but still lets the player move, while the bola keeps x at exactly 0.
        assertTrue(lassoed.method_23317() > 0);
        assertEquals(0, bolaed.method_23317());
    }

    @Test
    void lassoOnTheHeadBlocksItemUseAndWearsByOne() {
        class_3222 p = game.join("Oliver", null);
        p.method_6122(MAIN, new class_1799(Base.CURSOR));
        // Without anything on the head the use is not consumed; with the lasso there it is
        // consumed, the lasso takes 1 damage and the held item stays.
        assertEquals(class_1269.field_5811, p.useItem(MAIN));
        p.method_5673(class_1304.field_6169, new class_1799(Base.LASSO));
        assertEquals(class_1269.field_5812, p.useItem(MAIN));
        assertEquals(1, p.method_6118(class_1304.field_6169).method_7919());
        assertEquals(Base.CURSOR, p.method_6047().method_7909());
    }

    @Test
    void savedCaptureLocksTheSuitIsSavedAndRestoresWhenTimeIsUp() {
        class_3222 p = game.join("Oliver", "green_arrow");
        class_1799 lantern = new class_1799(ThematicHelper.getArmor(class_2960.method_43902("thematic", "green_lantern")));
        class_2487 saved = p.method_5647(new class_2487());
        // The capture holds the stack to restore, the health to restore (12) and the tick limit
        // (5); loading the edited NBT back is how it gets installed.
        saved.method_10566("armorCapture", new ArmorCapture(lantern, 12, 5).toNBT());
        p.method_5651(saved);
        game.tick(1);
        assertTrue(bound(TestGame.armor(p)));
        // timeElapsed counts ticks, so one tick after loading it reads 1 and the suit is locked in
        // the meantime.
        assertEquals(1, p.method_5647(new class_2487()).method_10562("armorCapture").method_10550("timeElapsed"));
        // Four more ticks reach the 5-tick limit: the capture is cleared, the lantern suit is worn
        // again and health is set to 12.
        game.tick(4);
        assertNull(p.getArmorCapture());
        assertEquals("green_lantern", TestGame.armorOf(p).getArmorId());
        assertEquals(12, p.method_6032());
    }

    @Test
    void captureRestoresInsteadOfDying() {
        class_3222 p = game.join("Oliver", "green_arrow");
        class_2487 saved = p.method_5647(new class_2487());
        saved.method_10566("armorCapture", new ArmorCapture(new class_1799(Base.CURSOR), 7, 100).toNBT());
        p.method_5651(saved);
        // With a capture active, a lethal hit returns false and restores the captured health (7)
        // and stack instead of killing the player.
        assertFalse(p.method_5643(fire(p), 1000));
        assertEquals(7, p.method_6032());
        assertFalse(p.method_29504());
        assertEquals(Base.CURSOR, p.method_6118(class_1304.field_6174).method_7909());
    }

    @Test
    void pressCooldownLocksTheSuitUntilItRunsOut() {
        class_3222 p = game.join("Oliver", "green_arrow");
        game.tick(1);
        game.key(p, true, "fake_out");
        game.tick(1);
        // Loops while any PRESS ability's cooldown is above 10; the 1000-tick cap stops the test
        // if the cooldown never falls.
        for (int ticks = 0; ticks < 1000 && TestGame.armorOf(p).getAbilities().stream().anyMatch(a -> a.getType() == ThematicAbility.AbilityType.PRESS && a.getCooldown(TestGame.armor(p)) > 10); ticks++) {
            assertTrue(bound(TestGame.armor(p)));
            game.tick(1);
        }
        assertFalse(bound(TestGame.armor(p)));
    }

    @Test
    void inventoriesSyncEachTickTheGadgetsOnceAndAllOnDeath() {
        class_3222 p = game.join("Oliver", "green_arrow");
        game.tick(2);
        // On the first tick all three inventories sync; on the second only quiver and ammo sync,
        // so gadgets go out just once.
        assertEquals(List.of("gadget_items", "quiver_items", "ammo_items", "quiver_items", "ammo_items"), synced(p));
        p.method_5643(fire(p), 1000);
        // Death sends all three again, and only those, since synced cleared the earlier packets.
        assertEquals(List.of("gadget_items", "quiver_items", "ammo_items"), synced(p));
    }

    @Test
    void playerHooksFireTheCallbacksTheAbilitiesListenTo() {
        class_3222 oliver = game.join("Oliver", "green_arrow"), bruce = game.join("Bruce", "batman"), hal = game.join("Hal", "green_lantern");
        List<class_1799> interacted = new ArrayList<>();
        UseItemCallback.EVENT.register((armor, stack, player, active) -> interacted.add(stack));
        game.tick(1);
        // After one tick green_arrow has the checked ability flag set and green_lantern does not.
        assertTrue(oliver.method_31549().field_7478);
        assertFalse(hal.method_31549().field_7478);
        bruce.method_7350();
        oliver.method_7350();
        // Bruce's attack progress stays full after the call, while Oliver's drops below 1.
        assertEquals(1f, bruce.method_7261(0));
        assertTrue(oliver.method_7261(0) < 1);
        assertFalse(oliver.method_5643(oliver.method_48923().method_48827(), 5));
        hal.method_7324(oliver);
        // Being hit by Hal puts Oliver's flight ability on a 100-tick cooldown.
        assertEquals(100, ThematicAbility.getCooldown(TestGame.armor(oliver), "flight"));
        oliver.method_7287(hal, MAIN);
        // Interacting with another player fires UseItemCallback once, with Oliver's suit stack.
        assertEquals(List.of(TestGame.armor(oliver)), interacted);
        class_3222 diana = game.join("Diana", "wonder_woman");
        game.key(diana, true, "flight");
        game.tick(6);
        // A solid block two below Diana keeps her from starting fall flying; replacing it lets her
        // start on the next check, and the second flag follows one tick later.
        game.world.method_8501(diana.method_24515().method_10087(2), class_2246.field_10161.method_9564());
        assertFalse(diana.method_23668() || diana.method_6128());
        game.world.method_8501(diana.method_24515().method_10087(2), class_2246.field_10124.method_9564());
        assertTrue(diana.method_23668());
        game.tick(1);
        assertTrue(diana.method_6128());
    }

    @Test
    void survivalFlightWithoutTheAbilityIsStoppedAndGlidingBoostsFallFlying() {
        class_3222 p = game.join("Bruce", "batman");
        p.method_31549().field_7479 = true;
        game.tick(1);
        // batman has no flight ability, so the suit clears the flight flag within one tick.
        assertFalse(p.method_31549().field_7479);
        TestGame.armor(p).method_7948().method_10556("glidingIsActive", true);
        p.method_23669();
        // With glidingIsActive set, starting fall flying gives the checked velocity component a
        // push above 0.5.
        assertTrue(p.method_18798().field_1350 > 0.5);
    }

    @Test
    void anElytraStillStartsFallFlying() {
        class_3222 p = game.join("Kendra", null);
        p.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8833));
        p.method_23327(0, 10, 0);
        // A player with no suit still starts fall flying with the elytra from height 10.
        assertTrue(p.method_23668() && p.method_6128());
    }

    @Test
    void fireImmunityMakesTheWearerInvulnerableToBurning() {
        class_3222 ronnie = game.join("Ronnie", "firestorm"), oliver = game.join("Oliver", "green_arrow");
        ronnie.method_5639(3);
        oliver.method_5639(3);
        game.tick(60);
        // Burning for 60 ticks leaves firestorm at full 20 health while green_arrow loses some.
        assertEquals(20, ronnie.method_6032());
        assertTrue(oliver.method_6032() < 20);
    }

    @Test
    void firstJoinGivesStartItemsGadgetAndArrowOnce() {
        // An entry's "#1" sets a count; the second entry comes out as a stack whose patchouli:book
        // tag holds that id.
        Thematic.config.startItems = new String[]{"thematic:wallet#1", "thematic:thematic"};
        class_3222 p = game.join("Oliver", null);
        assertEquals(Base.WALLET, p.method_31548().method_5438(0).method_7909());
        assertEquals("thematic:thematic", p.method_31548().method_5438(1).method_7948().method_10558("patchouli:book"));
        assertEquals(JL1.BATARANG.getItem(), p.getGadgetInventory().method_5438(0).method_7909());
        assertEquals(Base.ARROW.getItem(), p.getQuiverInventory().method_5438(0).method_7909());
        // After respawning, slot 0 is empty, so start items are handed out only on first join.
        class_3222 respawned = game.server.method_3760().method_14556(p, false);
        assertTrue(respawned.method_31548().method_5438(0).method_7960());
    }

    @Test
    void targetInfoAndNearbyCountsAreWrittenEachTick() {
        class_3222 p = game.join("Oliver", "green_arrow");
        game.join("Hal", null).method_23327(20, 0, 0);
        class_1588 zombie = game.mob(0, 0, 5);
        class_1531 stand = class_1299.field_6131.method_5883(game.world);
        stand.method_23327(0, 0, -5);
        game.world.method_8649(stand);
        game.tick(1);
        class_2487 nbt = TestGame.armor(p).method_7969();
        // The zombie straight ahead at (0, 0, 5) becomes the target, and its name, health,
        // position and id are written into the suit's NBT.
        assertEquals(zombie.method_5864().method_5882(), nbt.method_10558("entityTarget"));
        assertEquals("20.0 / 20.0", nbt.method_10558("entityHealth"));
        assertEquals("0, 0, 5", nbt.method_10558("entityPos"));
        assertEquals(zombie.method_5628(), nbt.method_10550("entityId"));
        // One hostile (zombie), one passive (armor stand) and one other player (Hal, 20 blocks
        // away) are counted.
        assertEquals(List.of(1, 1, 1), List.of(nbt.method_10550("hostileCount"), nbt.method_10550("passiveCount"), nbt.method_10550("playerCount")));
        zombie.method_23327(5, 0, 0);
        game.tick(1);
        // Once the zombie moves aside the target keys are removed from the same compound read
        // earlier, so the suit tag is edited in place.
        assertFalse(nbt.method_10545("entityTarget") || nbt.method_10545("entityId"));
    }

    @Test
    void walkingOnTheGroundLeavesFootprints() {
        game.world.method_8501(new class_2338(0, -1, 0), class_2246.field_10161.method_9564());
        class_3222 walker = game.join("Oliver", "green_arrow");
        walker.method_18799(new class_243(0.001, 0, 0));
        // A tiny push and 200 ticks over a solid block are enough to spawn at least one footprint.
        game.tick(200);
        assertFalse(around(EntityFootprint.class).isEmpty());
    }

    @Test
    void respawnedPlayerKeepsTheInventoriesAndTheSuit() {
        class_3222 p = game.join("Oliver", "green_arrow");
        p.method_5643(fire(p), 1000);
        class_3222 respawned = game.server.method_3760().method_14556(p, false);
        // The respawned player shares the same gadget, quiver and ammo inventory objects and the
        // same suit stack, not copies.
        assertSame(p.getGadgetInventory(), respawned.getGadgetInventory());
        assertSame(p.getQuiverInventory(), respawned.getQuiverInventory());
        assertSame(p.getAmmoInventory(), respawned.getAmmoInventory());
        assertSame(TestGame.armor(p), TestGame.armor(respawned));
    }
}
