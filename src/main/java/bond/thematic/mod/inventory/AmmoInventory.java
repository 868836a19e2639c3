/*
 * A nine-slot inventory that keeps its non-empty stacks mirrored in the public ammo list, so
 * readers get the loaded ammo without scanning slots. Each overridden slot-changing call ends in
 * method_5447, which rebuilds the list from scratch; method_5448 empties it directly.
 */
package bond.thematic.mod.inventory;

import java.util.ArrayList;

import net.minecraft.class_1277;
import net.minecraft.class_1799;

public class AmmoInventory extends class_1277 {
    // The ammo held, in slot order, empty slots skipped; kept up to date on every slot change
    public final ArrayList<class_1799> ammo = new ArrayList<>();

    public AmmoInventory() {
        super(9);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        super.method_5447(slot, stack);
        // The list is rebuilt from all slots rather than patched at one index, so it stays in slot
        // order and a slot emptied here drops out.
        ammo.clear();
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) ammo.add(method_5438(i));
        }
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 removed = super.method_5434(slot, amount);
        // After a removal the slot may hold a smaller or empty stack; writing it back through the
        // override refreshes the ammo list.
        method_5447(slot, method_5438(slot));
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 removed = super.method_5441(slot);
        method_5447(slot, method_5438(slot));
        return removed;
    }

    @Override
    public void method_5448() {
        super.method_5448();
        ammo.clear();
    }
}
