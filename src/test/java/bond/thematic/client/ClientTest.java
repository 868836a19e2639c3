package bond.thematic.client;

import bond.thematic.TestGame;
import bond.thematic.mod.Base;
import bond.thematic.mod.collections.jl.JL1;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_1268;
import net.minecraft.class_3966;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import bond.thematic.api.registries.item.ItemGun;
import bond.thematic.api.registries.item.ItemAmmo;
import bond.thematic.api.registries.ammo.Ammo;
import net.minecraft.class_412;
import net.minecraft.class_442;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ClientTest {
    private static final class_310 MC = class_310.method_1551();

    // The client of `server`: a client world and player holding what the server syncs (the worn suit, the held item, the
    // gadget, quiver and ammo inventories)
    private static class_1657 client(class_3222 server) {
        class_1937 world = new class_1937(true, server.method_37908().method_27983());
        class_1657 player = new class_1657(world, server.method_7334()) {};
        world.method_8649(player);
        player.method_5673(class_1304.field_6174, TestGame.armor(server).method_7972());
        player.method_5673(class_1304.field_6173, server.method_6118(class_1304.field_6173));
        for (int i = 0; i < 9; i++) {
            player.getGadgetInventory().method_5447(i, server.getGadgetInventory().method_5438(i));
            player.getQuiverInventory().method_5447(i, server.getQuiverInventory().method_5438(i));
            player.getAmmoInventory().method_5447(i, server.getAmmoInventory().method_5438(i));
        }
        MC.field_1687 = world;
        MC.field_1724 = player;
        ClientPlayNetworking.SENT.clear();
        return player;
    }

    private static List<class_332.Draw> hud() {
        class_332 context = new class_332();
        MC.field_1705.method_1753(context, 1f);
        context.draws.forEach(System.out::println);
        return context.draws;
    }

    @Test
    void utilityBeltHud() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        for (int i = 0; i < 4; i++) oliver.getGadgetInventory().method_5447(i, new class_1799(i % 2 == 0 ? JL1.BATARANG.getItem() : JL1.ICE_GRENADE.getItem()));
        game.tick(1);
        game.key(oliver, true, "utility_belt");
        game.tick(1);
        game.key(oliver, true, "utility_belt");
        client(oliver);
        List<class_332.Draw> draws = hud();
        System.out.println(ClientPlayNetworking.SENT);
    }

    @Test
    void emptyInventoriesAskTheServer() {
        TestGame game = new TestGame();
        client(game.join("Oliver", "green_arrow"));
        hud();
        System.out.println(ClientPlayNetworking.SENT);
    }

    @Test
    void quiverHud() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        oliver.getQuiverInventory().method_5447(0, new class_1799(Base.ARROW.getItem()));
        oliver.getQuiverInventory().method_5447(1, new class_1799(Base.FIRE_ARROW.getItem()));
        oliver.getGadgetInventory().method_5447(0, new class_1799(JL1.BATARANG.getItem()));
        game.tick(1);
        game.key(oliver, true, "quiver");
        client(oliver);
        hud();
    }

    @Test
    void titleScreen() {
        MC.method_1507(new class_442(false));
        MC.field_1755.children.forEach(b -> System.out.println(b.method_25369().getString()));
        MC.field_1755.children.get(1).method_25306();
        System.out.println(MC.field_1755 + " " + ((class_412) MC.field_1755).address);
        FabricLoader.getInstance().setDevelopmentEnvironment(true);
        try {
            MC.method_1507(new class_442(false));
            MC.field_1755.children.forEach(b -> System.out.println(b.method_25369().getString()));
            class_332 context = new class_332();
            MC.field_1755.method_25394(context, 0, 0, 1f);
            context.draws.forEach(System.out::println);
            MC.field_1755.children.get(3).method_25306();
            System.out.println(MC.field_1755 + " " + ((class_412) MC.field_1755).address);
        } finally {
            FabricLoader.getInstance().setDevelopmentEnvironment(false);
        }
    }

    @Test
    void ammoHud() {
        TestGame game = new TestGame();
        class_3222 floyd = game.join("Floyd", "deadshot");
        class_1799 gun = new class_1799(new ItemGun(new class_1792.class_1793(), 12));
        gun.method_7948().method_10569("SelectedMag", 1);
        gun.method_7948().method_10569("Clip", 5);
        floyd.method_5673(class_1304.field_6173, gun);
        client(floyd);
        hud();
        System.out.println(ClientPlayNetworking.SENT);
        ItemAmmo ammo = new ItemAmmo(new class_1792.class_1793(), new Ammo(new class_1799(class_1802.field_8077), 2f));
        for (int i = 0; i < 3; i++) floyd.getAmmoInventory().method_5447(i, new class_1799(ammo));
        client(floyd);
        hud();
    }

    @Test
    void overlays() {
        TestGame game = new TestGame();
        class_3222 floyd = game.join("Floyd", "deadshot");
        class_3222 harley = game.join("Harley", "harley_quinn");
        game.tick(1);
        client(floyd);
        hud();
        game.key(floyd, true, "effect_filter");
        client(floyd);
        hud();
        game.key(harley, true, "seeing_red", "effect_filter");
        client(harley);
        hud();
    }

    @Test
    void combo() {
        TestGame game = new TestGame();
        class_3222 bruce = game.join("Bruce", "batman");
        game.tick(1);
        class_1657 me = client(bruce);
        me.method_23667(class_1268.field_5808, false);
        System.out.println(ClientPlayNetworking.SENT + " " + me.receivedMessages);
        me.method_6118(class_1304.field_6174).method_7948().method_10569("combo_hits", 3);
        MC.field_1765 = new class_3966(game.mob(1, 0, 0));
        me.method_23667(class_1268.field_5808, false);
        MC.field_1765 = null;
        System.out.println(ClientPlayNetworking.SENT + " " + me.receivedMessages.get(0).getString());
    }
}
