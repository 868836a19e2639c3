// Stand-in for Minecraft's DamageType: a message id and the damage-type tags it belongs to.
package net.minecraft;

import java.util.Set;

public class class_8110 {
    private final String msgId;
    private final Set<class_6862<class_8110>> tags;
    private final class_6880<class_8110> entry = class_6880.method_40223(this);

    public class_8110(String msgId, Set<class_6862<class_8110>> tags) {
        this.msgId = msgId;
        this.tags = tags;
    }

    public String comp_1242() {
        return this.msgId;
    }

    boolean isIn(class_6862<class_8110> tag) {
        return this.tags.contains(tag);
    }

    class_6880<class_8110> entry() {
        return this.entry;
    }
}
