// Stand-in for Minecraft's RecipeManager: a small built-in table answering Thematic's smelting lookup.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1863 {
    private final List<class_8786<?>> recipes = List.of(
            new class_8786<>(class_2960.method_43902("minecraft", "glass"),
                    new class_3861(class_2246.field_10102.method_8389(), new class_1799(class_2246.field_10033))));

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<class_8786<T>> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        return recipes.stream()
                .filter(entry -> entry.comp_1933().method_17716() == type)
                .map(entry -> (class_8786<T>) entry)
                .filter(entry -> entry.comp_1933().method_8115(inventory, world))
                .findFirst();
    }
}
