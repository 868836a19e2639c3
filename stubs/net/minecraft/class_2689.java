// Stand-in for Minecraft's StateManager and its Builder: only what Thematic calls (the stand-in's block states do not
// check their properties against it).
package net.minecraft;

public class class_2689 {
    public static class class_2690<O, S> {
        class_2690() {
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            return this;
        }
    }
}
