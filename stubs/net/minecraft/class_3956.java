// Stand-in for Minecraft's RecipeType: only what Thematic calls.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3861> field_17546 = new class_3956<>() {};
}
