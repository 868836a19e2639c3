// Stand-in for Minecraft's CandleBlock: only what Thematic calls.
package net.minecraft;

public class class_5544 extends class_2248 {
    public class_5544() {
        method_9590(method_9564().method_11657(class_2741.field_12548, false));
    }

    /**
     * Ignores waterlogging, unlike the game.
     */
    public static boolean method_31630(class_2680 state) {
        return state.method_26204() instanceof class_5544 && !state.method_11654(class_2741.field_12548);
    }
}
