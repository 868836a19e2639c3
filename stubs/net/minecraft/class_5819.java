// Stand-in for Minecraft's Random: only what Thematic calls.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public boolean method_43056() {
        return this.random.nextBoolean();
    }

    public double method_43058() {
        return this.random.nextDouble();
    }
}
