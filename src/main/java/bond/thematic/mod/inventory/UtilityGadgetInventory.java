/*
 * A nine-slot gadget inventory; getGadgets builds a new list on each call holding the non-empty
 * slots in slot order, so an empty belt gives an empty list.
 */
package bond.thematic.mod.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1799;

public class UtilityGadgetInventory extends class_1277 {
    public UtilityGadgetInventory() {
        super(9);
    }

    // The gadgets held, in slot order, empty slots skipped
    public List<class_1799> getGadgets() {
        List<class_1799> gadgets = new ArrayList<>();
        for (int slot = 0; slot < method_5439(); slot++) {
            if (!method_5438(slot).method_7960()) gadgets.add(method_5438(slot));
        }
        return gadgets;
    }
}
