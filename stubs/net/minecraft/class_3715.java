// Stand-in for Minecraft's LecternBlock: only what Thematic calls (its use and screen opening, targets of LecternMixin).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3715 extends class_2248 {
    public static final class_2746 field_17366 = class_2746.method_11825("has_book");

    public final List<class_2338> openedScreens = new ArrayList<>();

    public class_3715() {
        method_9590(method_9564().method_11657(field_17366, false));
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(field_17366)) {
            if (!world.field_9236) {
                method_17470(world, pos, player);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_21466;
    }

    /**
     * Only records the position; the game opens the lectern's screen for the player instead.
     */
    private void method_17470(class_1937 world, class_2338 pos, class_1657 player) {
        openedScreens.add(pos);
    }
}
