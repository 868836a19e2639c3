// Stand-in for Minecraft's Block: only what Thematic calls.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState = new class_2680(this);
    private class_1747 item;

    // the stand-in's own vanilla blocks
    class_2248() {
    }

    public class_2248(class_4970.class_2251 settings) {
        method_9515(new class_2689.class_2690<>());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        if (item == null) {
            item = new class_1747(this, new class_1792.class_1793());
        }
        return item;
    }
}
