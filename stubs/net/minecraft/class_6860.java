// Stand-in for Minecraft's LifecycledResourceManager: the data packs are the `data/` folders of the class path
// (directories and jars); findResources lists `data/<namespace>/<startingPath>/**` as namespace:startingPath/...
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class class_6860 implements class_3300 {
    @Override
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        try {
            for (URL root : Collections.list(class_6860.class.getClassLoader().getResources("data"))) {
                if (root.openConnection() instanceof JarURLConnection connection) {
                    JarFile jar = connection.getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (entry.getName().startsWith("data/") && !entry.isDirectory()) {
                            add(found, entry.getName().substring("data/".length()), new URL(root, "/" + entry.getName()), startingPath, allowedPathPredicate);
                        }
                    }
                } else {
                    Path folder = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            add(found, folder.relativize(file).toString().replace('\\', '/'), file.toUri().toURL(), startingPath, allowedPathPredicate);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    // relativePath: "<namespace>/<path>" below data/
    private static void add(Map<class_2960, class_3298> found, String relativePath, URL location, String startingPath, Predicate<class_2960> allowedPathPredicate) {
        int slash = relativePath.indexOf('/');
        String path = relativePath.substring(slash + 1);
        class_2960 id = slash < 0 || !path.startsWith(startingPath + "/") ? null : class_2960.method_12829(relativePath.substring(0, slash) + ":" + path);
        if (id != null && allowedPathPredicate.test(id)) {
            found.put(id, new class_3298(location));
        }
    }
}
