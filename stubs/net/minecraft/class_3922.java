// Stand-in for Minecraft's CampfireBlock: only what Thematic calls.
package net.minecraft;

public class class_3922 extends class_2248 {
    public class_3922() {
        method_9590(method_9564().method_11657(class_2741.field_12548, true));
    }

    /**
     * Ignores waterlogging, unlike the game.
     */
    public static boolean method_30035(class_2680 state) {
        return state.method_26204() instanceof class_3922 && !state.method_11654(class_2741.field_12548);
    }
}
