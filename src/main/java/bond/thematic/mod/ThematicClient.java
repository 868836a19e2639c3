/*
 * Client entry point: sets up client abilities and the utility belt, arrow and ammo HUDs, then
 * registers receivers for the server's packets. Inventory packets overwrite the local player's
 * gadget, quiver or ammo inventory; stat and armor sync packets register stats and load armor data
 * into armors already registered under the sent id; particle packets spawn one particle at a sent
 * position. Each receiver decodes its buffer on the network thread and hands the changes to the
 * client thread through client.execute.
 */
package bond.thematic.mod;

import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.effect.client.HudEffect;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.mod.collections.jl.JL1;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.joml.Vector3f;

public class ThematicClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AbilityRegistry.initClient();
        HudEffect.registerHudUtilityBelt();
        HudEffect.registerArrowHud();
        HudEffect.registerAmmoHud();
        registerReceivers();
    }

    // The server's packets: the player's inventories, the data-driven stats and armors, and the particles it shows
    private static void registerReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(Constants.UPDATE_INVENTORIES, (client, handler, buf, responseSender) -> {
            class_2487 nbt = buf.method_10798(); // lists of item compounds (NBT type 10)
            // The NBT is read before client.execute, so the queued task captures the parsed data
            // rather than the buffer.
            client.execute(() -> {
                class_1657 player = client.field_1724;
                // Each key present replaces that inventory's contents; absent keys leave the other
                // inventories untouched, which suits the single-key packets Thematic sends.
                if (nbt.method_10545("gadget_items")) player.getGadgetInventory().method_7659(nbt.method_10554("gadget_items", 10));
                if (nbt.method_10545("quiver_items")) player.getQuiverInventory().method_7659(nbt.method_10554("quiver_items", 10));
                if (nbt.method_10545("ammo_items")) player.getAmmoInventory().method_7659(nbt.method_10554("ammo_items", 10));
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(Constants.SYNC_STATS, (client, handler, buf, responseSender) -> {
            ResourceByteBuf stats = new ResourceByteBuf(buf);
            // The packet is a run of stats with no count in front; reading stops when the buffer
            // is empty, and each stat is registered on the client thread in the order read.
            while (stats.isReadable()) {
                Stat stat = stats.readCodec(Stat.CODEC);
                client.execute(() -> StatRegistry.register(stat));
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(Constants.SYNC_ARMORS, (client, handler, buf, responseSender) -> {
            ResourceByteBuf armors = new ResourceByteBuf(buf);
            while (armors.isReadable()) {
                // Each record is the id, an alternate flag and the armor JSON, read in that order;
                // an alternate's record carries an id such as suit/variant and true.
                String identifier = armors.method_10800(32767);
                boolean isAlt = armors.readBoolean();
                ArmorCodec armor = armors.readCodec(ArmorCodec.CODEC);
                // An id the client has no armor for is skipped after its whole record is read, so
                // the following records still read in step.
                ThematicArmor thematicArmor = isAlt ? ArmorRegistry.getAlt(identifier) : ArmorRegistry.getArmor(identifier);
                if (thematicArmor != null) client.execute(() -> ArmorRegistry.loadArmorCodec(armor, thematicArmor, isAlt));
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(JL1.PARTICLE, (client, handler, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            // Any name outside these five cases gives null, and no particle is spawned.
            class_2394 particle = switch (buf.method_10800(32767)) {
                case "ELECTRIC" -> class_2398.field_29644;
                case "FLAME" -> class_2398.field_11240;
                case "SMOKE" -> class_2398.field_11251;
                case "SMOKE2" -> class_2398.field_11237;
                case "FREEZE" -> class_2398.field_28013;
                default -> null;
            };
            if (particle != null) client.execute(() -> addParticle(client, particle, pos.method_10263(), pos.method_10264(), pos.method_10260()));
        });
        ClientPlayNetworking.registerGlobalReceiver(Base.PARTICLE, (client, handler, buf, responseSender) -> {
            // Unlike JL1.PARTICLE this carries a float vector instead of a block position, and it
            // always shows the same particle type.
            Vector3f pos = buf.method_49069();
            client.execute(() -> addParticle(client, class_2398.field_11240, pos.x(), pos.y(), pos.z()));
        });
    }

    private static void addParticle(class_310 client, class_2394 particle, double x, double y, double z) {
        // Called only from client.execute tasks, so it runs on the client thread.
        client.field_1687.method_8406(particle, x, y, z, 0, 0, 0);
    }
}
