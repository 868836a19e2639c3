/*
 * Server-side entry point: onInitialize loads the config, registers content (base items and
 * entities, the JL1 gadgets, comic covers, then one armor item per bundled armor file),
 * initializes the ability, stat and armor registries and server events, then registers network
 * receivers. Main armors are registered before alternates because each alternate looks up its main
 * armor by id. Three receivers answer the HUD's check packets by sending the requested inventory
 * back, another handles ability packets, and guild logic runs at the end of each server tick.
 */
package bond.thematic.mod;

import bond.thematic.api.event.ServerHandler;
import bond.thematic.api.network.c2s.C2SAbilityReceiver;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.guilds.GuildUtil;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.collections.jl.JL1;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1277;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Thematic implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("thematic");
    /**
     * Replaced as a whole by loadConfig when thematic.json exists; otherwise it keeps
     * ThematicConfig's field defaults.
     */
    public static ThematicConfig config = new ThematicConfig();

    /**
     * True when a mod with the id leukocyte is loaded; the loader is asked again on each call.
     */
    public static boolean hasLeukocyte() {
        return FabricLoader.getInstance().isModLoaded("leukocyte");
    }

    @Override
    public void onInitialize() {
        // Loaded before anything else, so everything initialized below already sees the file's
        // values.
        loadConfig();

        Base.init();
        JL1.init();
        ComicCovers.init();
        registerArmors();

        AbilityRegistry.initServer();
        StatRegistry.init();
        ArmorRegistry.init();
        ServerHandler.init();

        ServerPlayNetworking.registerGlobalReceiver(Constants.ABILITY, new C2SAbilityReceiver());
        // The receiver runs on the network thread, so server.execute moves the read of the
        // player's inventory onto the server thread; the incoming buffer carries nothing and is
        // not read.
        ServerPlayNetworking.registerGlobalReceiver(JL1.CHECK_GADGET, (server, player, handler, buf, responseSender) -> server.execute(() -> sendInventory(player, "gadget_items", player.getGadgetInventory())));
        ServerPlayNetworking.registerGlobalReceiver(Base.CHECK_ARROW, (server, player, handler, buf, responseSender) -> server.execute(() -> sendInventory(player, "quiver_items", player.getQuiverInventory())));
        ServerPlayNetworking.registerGlobalReceiver(Base.CHECK_AMMO, (server, player, handler, buf, responseSender) -> server.execute(() -> sendInventory(player, "ammo_items", player.getAmmoInventory())));
        ServerTickEvents.END_SERVER_TICK.register(GuildUtil::tick);
    }

    // The HUD's answer: one inventory in PlayerEntityMixin's UPDATE_INVENTORIES layout
    private static void sendInventory(class_3222 player, String key, class_1277 inventory) {
        class_2487 nbt = new class_2487();
        // Only this one key is set, so the client's receiver, which checks each key separately,
        // updates just the inventory that was asked for.
        nbt.method_10566(key, inventory.method_7660());
        class_2540 buffer = PacketByteBufs.create();
        buffer.method_10794(nbt);
        ServerPlayNetworking.send(player, Constants.UPDATE_INVENTORIES, buffer);
    }

    private static void loadConfig() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("thematic.json");
        // Without the file the defaults stay, and nothing is written back.
        if (!Files.exists(file)) return;

        try (Reader reader = Files.newBufferedReader(file)) {
            // Only read errors are caught and logged, leaving the defaults; Gson's parse errors
            // are unchecked and pass through this method.
            config = new Gson().fromJson(reader, ThematicConfig.class);
        } catch (IOException exception) {
            LOGGER.error("Failed to read {}", file, exception);
        }
    }

    // One item per bundled armor file: armors/<collection>/<id>.json, alts at armors/<collection>/alt/<main id>/<variant>.json.
    // Their contents are loaded (and reloaded) by ArmorRegistry from the data packs.
    private static void registerArmors() {
        // Two passes over the same list: every main armor is registered first, so each alternate
        // in the second pass finds its main armor in ArmorRegistry. For armors/col/suit.json the
        // id is suit and the collection col.
        List<Path> files = ThematicHelper.getDataFiles("armors");
        for (Path file : files) {
            if (!isAlt(file)) {
                ArmorRegistry.registerArmor(new ThematicArmor(fileId(file), file.getParent().getFileName().toString()));
                LOGGER.info("Armor: " + fileId(file));
            }
        }
        for (Path file : files) {
            if (isAlt(file)) {
                String mainId = file.getParent().getFileName().toString();
                // For armors/col/alt/suit/variant.json the main id is the parent folder's name,
                // suit, and the alternate's id is suit/variant.
                ArmorRegistry.registerAlt(new ThematicArmorAlt(ArmorRegistry.getArmor(mainId), mainId + "/" + fileId(file)));
                LOGGER.info("Armor: " + mainId + "/" + fileId(file));
            }
        }
    }

    private static boolean isAlt(Path file) {
        // True when the grandparent folder is named alt, as in .../alt/suit/variant.json; for a
        // main file such as armors/col/suit.json the grandparent is the armors folder.
        return file.getParent().getParent().getFileName().toString().equals("alt");
    }

    private static String fileId(Path file) {
        String name = file.getFileName().toString();
        // Drops the last five characters, which relies on every name ending in .json: suit.json
        // gives suit.
        return name.substring(0, name.length() - ".json".length());
    }
}
