/*
 * A nine-slot arrow inventory; getArrows builds a new list on each call holding the non-empty
 * slots in slot order, so an empty quiver gives an empty list.
 */
package bond.thematic.mod.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1799;

public class QuiverInventory extends class_1277 {
    public QuiverInventory() {
        super(9);
    }

    // The arrows held, in slot order, empty slots skipped
    public List<class_1799> getArrows() {
        List<class_1799> arrows = new ArrayList<>();
        for (int slot = 0; slot < method_5439(); slot++) {
            if (!method_5438(slot).method_7960()) arrows.add(method_5438(slot));
        }
        return arrows;
    }
}
