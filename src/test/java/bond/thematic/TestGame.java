/*
 * Builds a small game for the tests. A static block installs the permissions API and runs the
 * loader's entrypoints once for the whole run; each instance then makes a server with one
 * overworld, reloads resources and clears the record of sent packets. Tests join players wearing a
 * suit in the chest slot, spawn monsters, feed ability key packets through the server's receive
 * path and advance the server tick by tick, and the two static helpers read the worn armor stack
 * and its armor type for assertions.
 */
package bond.thematic;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Constants;
import com.mojang.authlib.GameProfile;
import me.lucko.luckperms.common.api.LuckPermsApiProvider;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import java.util.UUID;

// The host's part for tests and the example: the loader starts the mod once, then a server with one world, players
// joining in armor, mobs, ability key packets and ticks.
public class TestGame {
    /**
     * A monster type named zombie, 0.6 wide and 1.95 tall, whose entities are plain class_1588
     * instances; mob spawns these.
     */
    public static final class_1299<class_1588> ZOMBIE = class_1299.class_1300.method_5903(class_1588::new, class_1311.field_6302).method_17687(0.6f, 1.95f).method_5905("zombie");

    static {
        LuckPermsApiProvider.install();
        FabricLoader.getInstance().runEntrypoints();
    }

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server, class_5321.method_29179(class_5321.method_29180(class_2960.method_43902("minecraft", "dimension")), class_2960.method_43902("minecraft", "overworld")));

    public TestGame() {
        server.addWorld(world);
        server.reloadResources();
        // The record of sent packets is static and shared across tests, so it is cleared here and
        // packet counts then cover only this game.
        ServerPlayNetworking.SENT.clear();
    }

    public class_3222 join(String name, String armorId) {
        class_3222 player = new class_3222(server, world, new GameProfile(UUID.randomUUID(), name));
        server.method_3760().method_14570(player);
        // A null armorId joins the player with no suit, as the tests do for attackers; otherwise
        // the named suit goes into the chest slot.
        if (armorId != null) player.method_5673(class_1304.field_6174, new class_1799(ThematicHelper.getArmor(class_2960.method_43902("thematic", armorId))));
        return player;
    }

    public class_1588 mob(double x, double y, double z) {
        class_1588 mob = ZOMBIE.method_5883(world);
        mob.method_23327(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    /**
     * Encodes a key packet as the pressed flag, the number of ids, then each id, and hands it
     * straight to the server's receive path; a count that disagrees with the ids written is how
     * the malformed-packet test is built.
     */
    public void key(class_3222 player, boolean pressed, String... abilities) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(pressed);
        buf.writeInt(abilities.length);
        for (String ability : abilities) buf.method_10814(ability);
        ServerPlayNetworking.receive(player, Constants.ABILITY, buf);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public static class_1799 armor(class_3222 player) {
        return ThematicHelper.getArmorStack(player);
    }

    public static ThematicArmor armorOf(class_3222 player) {
        return ThematicHelper.getArmor(player);
    }
}
