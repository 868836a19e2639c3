// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar), 4 armor slots, the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    // inventory slot that holds an equipment slot's stack
    int slotOf(class_1304 slot) {
        if (slot.armor) {
            return 36 + slot.index;
        }
        return slot == class_1304.field_6173 ? this.field_7545 : 40;
    }

    @Override
    public int method_5439() {
        return 41;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot < 36 ? this.field_7547.get(slot) : slot < 40 ? this.field_7548.get(slot - 36) : this.field_7544.get(0);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot < 36) {
            this.field_7547.set(slot, stack);
        } else if (slot < 40) {
            this.field_7548.set(slot - 36, stack);
        } else {
            this.field_7544.set(0, stack);
        }
    }

    // insertStack: moves the whole stack into the given main slot (-1: the first empty one), if that slot is empty
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // Unlike Minecraft, which first tops up matching stacks, this never merges.
        if (slot == -1) {
            for (int i = 0; slot == -1 && i < 36; i++) {
                if (this.field_7547.get(i).method_7960()) {
                    slot = i;
                }
            }
        }
        if (slot < 0 || !this.field_7547.get(slot).method_7960()) {
            return false;
        }
        this.field_7547.set(slot, stack.method_7972());
        stack.method_7939(0);
        return true;
    }
}
