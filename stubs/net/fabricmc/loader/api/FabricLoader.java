// Stand-in for Fabric Loader: the host sets the environment, development flag, game and config folders and loaded
// mods, then runEntrypoints() starts the mods of the class path (their fabric.mod.json) as the loader does.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

/**
 * Sets up its environment from setters and starts the mods on the class path in two passes, main
 * entrypoints first.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private EnvType environmentType = EnvType.valueOf(System.getProperty("fabric.env", "SERVER"));
    private boolean developmentEnvironment;
    /**
     * A relative path not under gameDir, so setGameDir leaves it alone; Fabric Loader uses the
     * game folder's config subfolder.
     */
    private Path configDir = Path.of("config");
    private Path gameDir = Path.of("").toAbsolutePath();
    private final Set<String> loadedMods = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public void setEnvironmentType(EnvType environmentType) {
        this.environmentType = environmentType;
    }

    public boolean isDevelopmentEnvironment() {
        return developmentEnvironment;
    }

    public void setDevelopmentEnvironment(boolean developmentEnvironment) {
        this.developmentEnvironment = developmentEnvironment;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }

    public Path getConfigDir() {
        return configDir;
    }

    /**
     * Only ids from setModLoaded or a read fabric.mod.json count here; Fabric Loader also reports
     * built-ins such as minecraft and java.
     */
    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    public void setModLoaded(String id, boolean loaded) {
        if (loaded) loadedMods.add(id); else loadedMods.remove(id);
    }

    public void runEntrypoints() {
        try {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.add(mod);
                    loadedMods.add(mod.get("id").getAsString());
                }
            }
            for (JsonObject mod : mods) {
                for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
            }
            if (environmentType == EnvType.CLIENT) {
                for (JsonObject mod : mods) {
                    for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start the mods", e);
        }
    }

    // each entrypoint is a class name
    private static List<Object> entrypoints(JsonObject mod, String key) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(key)) {
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                // Only plain class names with a public no-argument constructor work; Fabric Loader
                // also takes Class::member references and object entries with an adapter.
                instances.add(Class.forName(entry.getAsString()).getConstructor().newInstance());
            }
        }
        return instances;
    }
}
