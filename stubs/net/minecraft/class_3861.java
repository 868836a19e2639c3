// Stand-in for Minecraft's SmeltingRecipe: only what Thematic calls.
package net.minecraft;

public class class_3861 implements class_1860<class_1263> {
    private final class_1792 input;
    private final class_1799 result;

    public class_3861(class_1792 input, class_1799 result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        // Tests slot 0 against one item, not against an ingredient as the game does.
        return inventory.method_5438(0).method_31574(input);
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return result;
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_17546;
    }
}
