// Stand-in for Minecraft's SimpleInventory: only what Thematic calls.
package net.minecraft;

public class class_1277 implements class_1263 {
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) {
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    public class_1277(class_1799... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) {
            field_5828.set(i, stacks[i]);
        }
    }

    @Override
    public int method_5439() {
        return field_5828.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return field_5828.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Minecraft also caps an oversized stack to the inventory's limit and marks the inventory
        // dirty; neither happens here.
        field_5828.set(slot, stack);
    }

    public class_2499 method_7660() {
        class_2499 list = new class_2499();
        for (class_1799 stack : field_5828) {
            if (!stack.method_7960()) {
                list.add(stack.method_7953(new class_2487()));
            }
        }
        return list;
    }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 split = stack.method_7972();
        split.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(split.method_7947());
        return split;
    }

    public class_1799 method_5441(int slot) {
        return field_5828.set(slot, class_1799.field_8037);
    }

    public void method_5448() {
        field_5828.replaceAll(stack -> class_1799.field_8037);
    }

    // cleared, then the stacks of the list set in order from the first slot
    public void method_7659(class_2499 list) {
        // Minecraft merges each non-empty stack in as addStack does; here stack i goes straight
        // into slot i.
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            method_5447(i, class_1799.method_7915((class_2487) list.get(i)));
        }
    }
}
