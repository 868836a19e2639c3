// Stand-in for SpongePowered Mixin's transformer: a Java agent that merges the mod's mixins into their targets as they load.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;

// Reads the mixin configs that each fabric.mod.json names ("package", "mixins", "client", "refmap"). "client" mixins
// apply only when the system property fabric.env is CLIENT (the stand-in FabricLoader reads it too; default SERVER).
public final class MixinAgent implements ClassFileTransformer {
    private final Map<String, List<ClassNode>> mixinsByTarget = new HashMap<>();
    private final Map<String, Map<String, String>> refmap = new HashMap<>();

    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
            // Each entry is read as a plain string; Fabric also accepts an object there naming a
            // "config" and its "environment".
            for (String config : strings(read(modJson), "mixins")) {
                agent.loadConfig(loader, read(loader.getResource(config)));
            }
        }
        instrumentation.addTransformer(agent);
    }

    private void loadConfig(ClassLoader loader, JsonObject config) throws IOException {
        if (config.has("refmap")) {
            JsonObject mappings = read(loader.getResource(config.get("refmap").getAsString())).getAsJsonObject("mappings");
            for (String mixin : mappings.keySet()) {
                Map<String, String> selectors = refmap.computeIfAbsent(mixin, key -> new HashMap<>());
                mappings.getAsJsonObject(mixin).entrySet().forEach(entry -> selectors.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        // The "server" list, "required" flag and priorities are ignored; real Mixin adds "server"
        // mixins on a dedicated server.
        List<String> mixins = strings(config, "mixins");
        if (System.getProperty("fabric.env", "SERVER").equals("CLIENT")) {
            mixins.addAll(strings(config, "client"));
        }
        for (String mixinName : mixins) {
            ClassNode mixin = new ClassNode();
            try (InputStream in = loader.getResourceAsStream((config.get("package").getAsString() + "." + mixinName).replace('.', '/') + ".class")) {
                new ClassReader(in).accept(mixin, ClassReader.SKIP_FRAMES);
            }
            for (Type target : MixinMerger.<List<Type>>value(MixinMerger.annotation(mixin.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;"), "value")) {
                mixinsByTarget.computeIfAbsent(target.getInternalName(), key -> new ArrayList<>()).add(mixin);
            }
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixinsByTarget.containsKey(className)) {
            return null;
        }
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, ClassReader.SKIP_FRAMES);
            MixinMerger merger = new MixinMerger(target);
            for (ClassNode mixin : mixinsByTarget.get(className)) {
                merger.merge(mixin, refmap.getOrDefault(mixin.name, Collections.emptyMap()));
            }
            ClassWriter writer = new FrameComputingWriter(loader);
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable failure) {
            System.err.println("[Mixin] could not apply the mixins of " + className);
            failure.printStackTrace();
            return null;
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static List<String> strings(JsonObject object, String key) {
        List<String> strings = new ArrayList<>();
        if (object.has(key)) {
            object.getAsJsonArray(key).forEach(element -> strings.add(element.getAsString()));
        }
        return strings;
    }

    // Computes frames with the super classes read from class files: no class is loaded while another is defined.
    private static final class FrameComputingWriter extends ClassWriter {
        private final ClassLoader loader;

        FrameComputingWriter(ClassLoader loader) {
            super(ClassWriter.COMPUTE_FRAMES);
            this.loader = loader;
        }

        @Override
        protected String getCommonSuperClass(String type1, String type2) {
            List<String> supers = new ArrayList<>();
            for (String type = type1; type != null; type = superName(type)) {
                supers.add(type);
            }
            for (String type = type2; type != null; type = superName(type)) {
                if (supers.contains(type)) {
                    return type;
                }
            }
            return "java/lang/Object";
        }

        private String superName(String type) {
            try (InputStream in = loader.getResourceAsStream(type + ".class")) {
                ClassReader reader = new ClassReader(in);
                return (reader.getAccess() & Opcodes.ACC_INTERFACE) != 0 ? null : reader.getSuperName();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
