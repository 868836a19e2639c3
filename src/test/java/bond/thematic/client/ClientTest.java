/*
 * Exercises the client side against a server game. client mirrors a server player into the one
 * shared client instance, re-reading its chest and main-hand stacks, and hud renders one in-game
 * HUD frame into a recording draw context, turned into strings. Tests check what each suit's HUD
 * draws, which packets the client sends to fetch missing inventories or report combo hits, how
 * server data reaches the client, and what the title screen buttons open. Since MC is shared,
 * tests set the client player, world, server or screen they rely on before use.
 */
package bond.thematic.client;

import bond.thematic.TestGame;
import bond.thematic.api.registries.ammo.Ammo;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.item.ItemAmmo;
import bond.thematic.api.registries.item.ItemGun;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.Base;
import bond.thematic.mod.collections.jl.JL1;
import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class ClientTest {
    /**
     * The one client instance; its player, world, server, screen and crosshair target are
     * reassigned by the tests and carry over between them.
     */
    private static final class_310 MC = class_310.method_1551();

    // The client of `serverPlayer`, playing on its server (made on the first call): a player in a client world holding what
    // vanilla syncs to it (the worn suit, the held item); the mod's packets bring the rest
    private static class_1657 client(class_3222 serverPlayer) {
        // The current client player is reused when it already plays on this server with the same
        // UUID, so data the client received earlier, such as fetched inventories, survives between
        // calls.
        boolean playing = MC.server == serverPlayer.method_5682() && MC.field_1724.method_5667().equals(serverPlayer.method_5667());
        class_1657 player = playing ? MC.field_1724 : client(serverPlayer.method_5682(), serverPlayer.method_7334());
        // Sent client packets are cleared on every call, so sent reports only what happened after
        // the latest client call.
        ClientPlayNetworking.SENT.clear();
        // The chest and main-hand stacks are re-read from the server player on every call, so
        // server-side changes since the last call show up.
        for (class_1304 slot : new class_1304[] {class_1304.field_6174, class_1304.field_6173}) player.method_5673(slot, serverPlayer.method_6118(slot).method_7972());
        return player;
    }

    private static class_1657 client(MinecraftServer server, GameProfile profile) {
        // A new client world and player; pointing MC's world, player and server at them makes
        // later client calls on this server reuse this player.
        class_1657 player = new class_1657(new class_1937(true, null), profile) {};
        MC.field_1687 = player.method_37908();
        MC.field_1724 = player;
        MC.server = server;
        return player;
    }

    // one in-game HUD frame: each draw as "kind subject x,y" (item stacks by their item id, then the colour if not white)
    private static List<String> hud() {
        class_332 context = new class_332();
        MC.field_1705.method_1753(context, 1f);
        // Item stacks are named by their registry id, so rows read like thematic:batarang 409,88;
        // a colour of -1 counts as white and is left off.
        return context.draws.stream().map(d -> d.kind() + " " + (d.subject() instanceof class_1799 s ? class_7923.field_41178.method_10221(s.method_7909()) : d.subject()) + " " + d.x() + "," + d.y()
                + (d.color() == -1 ? "" : " #" + Integer.toHexString(d.color()))).toList();
    }

    private static List<String> items(List<String> draws) {
        // Keeps the item draws and strips the 5-character "item " prefix, leaving "id x,y".
        return draws.stream().filter(d -> d.startsWith("item ")).map(d -> d.substring(5)).toList();
    }

    private static List<String> sent() {
        return ClientPlayNetworking.SENT.stream().map(p -> p.channel().toString()).toList();
    }

    @Test
    void utilityBeltShowsTheGadgetsItsLevelAllowsWithTheCursorAtTheSelectedOne() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        client(oliver);
        // Slots 0 to 3 get batarang, ice grenade, batarang, batarang; only the first three appear,
        // the number this suit's level allows.
        for (int i = 0; i < 4; i++) oliver.getGadgetInventory().method_5447(i, new class_1799((i == 1 ? JL1.ICE_GRENADE : JL1.BATARANG).getItem()));
        // Two presses, each after a tick; the cursor ends one pixel below the second gadget's y,
        // 105 against 104.
        for (int press = 0; press < 2; press++) {
            game.tick(1);
            game.key(oliver, true, "utility_belt");
        }
        // Called again so the client picks up the stacks and state the server sent after the
        // presses.
        client(oliver);
        assertEquals(List.of("thematic:batarang 409,88", "thematic:ice_grenade 409,104", "thematic:batarang 409,120", "thematic:cursor 409,105"), items(hud()).subList(0, 4));
    }

    @Test
    void quiverShowsItsArrowsLeftOfTheUtilityBelt() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        // The quiver draws 20 pixels left of the belt, at x 389 against 409; the first two item
        // draws belong to the utility belt, so the quiver's start at index 2.
        oliver.getQuiverInventory().method_5447(0, new class_1799(Base.ARROW.getItem()));
        oliver.getQuiverInventory().method_5447(1, new class_1799(Base.FIRE_ARROW.getItem()));
        client(oliver);
        game.tick(1);
        game.key(oliver, true, "quiver");
        client(oliver);
        assertEquals(List.of("thematic:arrow 389,104", "thematic:fire_arrow 389,120", "thematic:cursor 389,105"), items(hud()).subList(2, 5));
    }

    @Test
    void utilityBeltAndQuiverAskTheServerUntilTheirInventoriesArrive() {
        TestGame game = new TestGame();
        client(game.join("Oliver", "green_arrow"));
        // On the first frame neither inventory is on the client yet, so nothing is drawn and the
        // client asks for the gadgets, then the arrows.
        assertEquals(List.of(), hud());
        assertEquals(List.of("thematic:check_gadget", "thematic:check_arrow"), sent());
        // The replies are handled before the next frame, which draws a batarang on the belt and an
        // arrow in the quiver, cursors left out.
        assertEquals(List.of("thematic:batarang 409,112", "thematic:arrow 389,112"), items(hud()).stream().filter(d -> !d.contains("cursor")).toList());
    }

    @Test
    void ammoShowsEachMagazineAndTheSelectedClipInRed() {
        TestGame game = new TestGame();
        class_3222 floyd = game.join("Floyd", "deadshot");
        class_1799 gun = new class_1799(new ItemGun(new class_1792.class_1793(), 12));
        // Magazine 1 is selected and a clip of 5 is set in the gun's NBT.
        gun.method_7948().method_10569("SelectedMag", 1);
        gun.method_7948().method_10569("Clip", 5);
        floyd.method_5673(class_1304.field_6173, gun);
        client(floyd);
        // Without the ammo inventory on the client the frame is empty and only check_ammo is sent.
        assertEquals(List.of(), hud());
        assertEquals(List.of("thematic:check_ammo"), sent());

        // Registers a test ammo item whose Ammo wraps the stack the HUD later draws as
        // minecraft:barrier.
        ItemAmmo ammo = ItemRegistry.registerItem(new ItemAmmo(new class_1792.class_1793(), new Ammo(new class_1799(class_1802.field_8077), 2f)), class_2960.method_43902("thematic_test", "ammo"));
        for (int i = 0; i < 3; i++) floyd.getAmmoInventory().method_5447(i, new class_1799(ammo));
        game.tick(1);
        client(floyd);
        // Two magazines are drawn 16 pixels apart; the first overlay reads 24 and the second is
        // blank, the clip count 5 is shadowed text in a non-white colour, and the cursor sits
        // above them at y 81.
        assertEquals(List.of("item minecraft:barrier 409,96", "item_overlay 24 409,96", "item minecraft:barrier 409,112", "item_overlay  409,112",
                "text_shadow 5 420,121 #ff5555", "item thematic:cursor 409,81", "item_overlay  409,81"), hud());
        // With the ammo already on the client, no further check_ammo request goes out.
        assertEquals(List.of(), sent());
        // Emptying every slot on the server reaches the client after one tick as an empty ammo
        // list.
        for (int i = 0; i < 3; i++) floyd.getAmmoInventory().method_5447(i, class_1799.field_8037);
        game.tick(1);
        assertEquals(List.of(), client(floyd).getAmmoInventory().ammo);
    }

    @Test
    void joiningClientGetsTheServersArmorsAndStats() {
        TestGame game = new TestGame();
        ThematicArmor armor = ArmorRegistry.getArmor("green_arrow");
        // reset() is called first, so the abilities and stat checked below have to arrive with the
        // join.
        armor.reset();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Oliver");
        // The client is set up before the server player joins, so the join packets land on this
        // client.
        client(game.server, profile);
        game.server.method_3760().method_14570(new class_3222(game.server, game.world, profile));
        assertTrue(armor.getAbilities().stream().map(ThematicAbility::getId).toList().containsAll(List.of("quiver", "utility_belt", "fire_breath")));
        // The utility stat arrives as 5.
        assertEquals(5, armor.getStats().get(StatRegistry.getStat(class_2960.method_43902("thematic", "utility"))));
    }

    @Test
    void serverAnimationParticlesShowInTheClientWorld() {
        TestGame game = new TestGame();
        class_3222 bruce = game.join("Bruce", "batman");
        class_1657 me = client(bruce);
        game.tick(2);
        game.key(bruce, true, "anim_effect");
        // After 11 ticks every particle in the client world is of the one kind
        // class_2398.field_11237, sent from the server animation.
        game.tick(11);
        assertEquals(Set.of(class_2398.field_11237), Set.copyOf(me.method_37908().particles));
    }

    @Test
    void mindReaderSeesTheVictimsAbilitiesOnCooldown() {
        TestGame game = new TestGame();
        class_3222 bruce = game.join("Bruce", "batman");
        class_3222 harley = game.join("Harley", "harley_quinn");
        game.tick(1);
        // Both abilities start their cooldowns; a tick later the batman player hits so his armor
        // holds the victim's cooldowns.
        game.key(harley, true, "summon_entity", "laughing_gas");
        game.tick(1);
        bruce.method_7324(harley);
        client(bruce);
        // The read abilities are listed under a heading 10 pixels apart, laughing_gas with 9 ticks
        // left above summon_entity with 0.
        assertEquals(List.of("text_shadow Ultimates 384,0 #ffffff", "text_shadow laughing_gas (9) 384,25 #ffffff",
                "text_shadow summon_entity (0) 384,35 #ffffff"), hud());
    }

    @Test
    void effectFilterAndSeeingRedOverlayTheScreenWhileActive() {
        TestGame game = new TestGame();
        class_3222 floyd = game.join("Floyd", "deadshot");
        class_3222 harley = game.join("Harley", "harley_quinn");
        game.tick(1);
        client(floyd);
        assertEquals(List.of(), hud());
        // Each press is followed by a client call so the overlay reads the armor stack's new NBT.
        game.key(floyd, true, "effect_filter");
        client(floyd);
        assertEquals(List.of("texture thematic:textures/overlay/visor.png 0,0"), hud());
        // With seeing_red active, only its overlay is drawn even though effect_filter is active as
        // well.
        game.key(harley, true, "seeing_red", "effect_filter");
        client(harley);
        assertTrue(ThematicAbility.isActive(TestGame.armor(harley), "effect_filter"));
        assertEquals(List.of("texture thematic:textures/overlay/seeing_red.png 0,0"), hud());
    }

    @Test
    void martialArtsSwingAtNothingSendsAComboHitAndShowsTheCombo() {
        TestGame game = new TestGame();
        class_1657 me = client(game.join("Bruce", "batman"));
        // combo_hits is set to 3 on the client player's suit stack.
        me.method_6118(class_1304.field_6174).method_7948().method_10569("combo_hits", 3);
        // A swing with nothing targeted sends combo_hit and shows 3x behind a formatting prefix.
        me.method_23667(class_1268.field_5808, false);
        assertEquals(List.of("thematic:combo_hit"), sent());
        assertEquals("§63x", me.receivedMessages.get(0).getString());
    }

    @Test
    void swingAtAnEntityOrOnTheServerSendsNoComboHit() {
        TestGame game = new TestGame();
        class_3222 bruce = game.join("Bruce", "batman");
        class_1657 me = client(bruce);
        // A mob becomes the crosshair target; the finally block puts it back to null so later
        // tests start with no target.
        MC.field_1765 = new class_3966(game.mob(1, 0, 0));
        try {
            me.method_23667(class_1268.field_5808, false);
        } finally {
            MC.field_1765 = null;
        }
        // A swing by the server player sends no client packet and no message to the client player.
        bruce.method_23667(class_1268.field_5808, false);
        assertEquals(List.of(), sent());
        assertEquals(List.of(), me.receivedMessages);
    }

    @Test
    void titleScreenServerButtonOpensTheConnectScreenForTheThematicServer() {
        MC.method_1507(new class_442(false));
        List<class_4185> buttons = MC.field_1755.children;
        // The title screen has three buttons in this order; the second opens a connect screen for
        // the Thematic Server entry on port 25565, and the third opens class_4749.
        assertEquals(List.of("menu.singleplayer", "menu.server", "menu.other"), buttons.stream().map(b -> b.method_25369().getString()).toList());
        buttons.get(1).method_25306();
        class_412 connect = (class_412) MC.field_1755;
        assertEquals(new class_639("203.0.113.10", 25565), connect.address);
        assertEquals("Thematic Server", connect.serverInfo.field_3752);
        buttons.get(2).method_25306();
        assertInstanceOf(class_4749.class, MC.field_1755);
    }

    @Test
    void titleScreenHasTheFounderButtonOnlyInDevelopment() {
        // Development mode is on only while the screen is built, and is switched back in finally
        // so later tests see a normal environment.
        FabricLoader.getInstance().setDevelopmentEnvironment(true);
        try {
            MC.method_1507(new class_442(false));
        } finally {
            FabricLoader.getInstance().setDevelopmentEnvironment(false);
        }
        class_332 context = new class_332();
        MC.field_1755.method_25394(context, 0, 0, 1f);
        // Built in development, the screen also draws a 20 by 20 founder icon button; pressing
        // that fourth child connects on port 25564.
        assertTrue(context.draws.contains(new class_332.Draw("button_icon", class_2960.method_43902("thematic", "icon/founder"), 317, 132, 20, 20, -1)));
        MC.field_1755.children.get(3).method_25306();
        assertEquals(25564, ((class_412) MC.field_1755).address.port());
    }

    @Test
    void hudOfAPlayerWithoutASuitIsEmpty() {
        // A bare client player with nothing equipped: no HUD draws and no requests for
        // inventories.
        MC.field_1724 = new class_1657(new class_1937(true, null), new GameProfile(UUID.randomUUID(), "Steve")) {};
        ClientPlayNetworking.SENT.clear();
        assertEquals(List.of(), hud());
        assertEquals(List.of(), sent());
    }
}
