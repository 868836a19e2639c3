/*
 * Keeps stat definitions in a map keyed by each file's identifier string. The map is refilled on
 * every server data reload by a listener that init registers. Each JSON under "stats" is decoded
 * with Stat.CODEC, and bad files are logged and skipped. The static fields in Stats are refreshed
 * after each register and once more at the end.
 */
package bond.thematic.api.registries.armors.stat;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.mod.Thematic;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public class StatRegistry {
    private static final Map<String, Stat> stats = new HashMap<>();

    public static Stat getStat(class_2960 identifier) {
        // Looks up by the string form of the given id, so a stat is found only when its file's
        // identifier equals that string.
        return stats.get(identifier.toString());
    }

    public static void register(Stat stat) {
        // A later file with the same identifier replaces the earlier one.
        stats.put(stat.identifier(), stat);
        Stats.update();
    }

    // Must run before ArmorRegistry.init(): armors look their stats up while loading
    public static void init() {
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return class_2960.method_43902("thematic", "stats");
            }

            @Override
            public void method_14491(class_3300 manager) {
                // Cleared first so deleted files drop out; until their files are read again,
                // getStat returns null for every stat.
                stats.clear();
                manager.method_14488("stats", ArmorRegistry.JSON_PREDICATE).forEach((path, resource) -> {
                    try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
                        // result() is empty when decoding fails, which sends control to the
                        // logging branch instead of register.
                        Stat.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseReader(reader)).map(Pair::getFirst).result()
                                .ifPresentOrElse(StatRegistry::register, () -> Thematic.LOGGER.error("Failed to load stat at {}", path));
                    } catch (IOException | JsonSyntaxException exception) {
                        // An unreadable or malformed file is logged with its exception, and the
                        // remaining files still load.
                        Thematic.LOGGER.error("Failed to load stat at {}", path, exception);
                    }
                });
                // Runs even when no file loaded, so Stats fields become null rather than keeping
                // values from the previous load.
                Stats.update();
            }
        });
    }
}
