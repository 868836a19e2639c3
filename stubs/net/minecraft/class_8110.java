// Stand-in for Minecraft's DamageType: the damage-type tags it belongs to.
package net.minecraft;

import java.util.Set;

public class class_8110 {
    private final Set<class_6862<class_8110>> tags;
    private final class_6880<class_8110> entry = class_6880.method_40223(this);

    /**
     * This stub drops msgId, unlike Minecraft's DamageType, which keeps it.
     */
    public class_8110(String msgId, Set<class_6862<class_8110>> tags) {
        this.tags = tags;
    }

    boolean isIn(class_6862<class_8110> tag) {
        return this.tags.contains(tag);
    }

    class_6880<class_8110> entry() {
        return this.entry;
    }
}
