// Stand-in for Minecraft's DamageSources: builds the damage sources used here.
package net.minecraft;

import java.util.Set;

public class class_8109 {
    /**
     * Only FALL carries a tag here; in Minecraft, data-pack tags cover most of these types, for
     * instance onFire is in is_fire.
     */
    private static final class_8110 PLAYER_ATTACK = new class_8110("player", Set.of());
    private static final class_8110 INDIRECT_MAGIC = new class_8110("indirectMagic", Set.of());
    private static final class_8110 MAGIC = new class_8110("magic", Set.of());
    private static final class_8110 ARROW = new class_8110("arrow", Set.of());
    private static final class_8110 ON_FIRE = new class_8110("onFire", Set.of());
    private static final class_8110 FALL = new class_8110("fall", Set.of(class_8103.field_42250));

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(PLAYER_ATTACK, attacker, attacker);
    }

    public class_1282 method_48815(class_1297 source, class_1297 attacker) {
        return new class_1282(INDIRECT_MAGIC, source, attacker);
    }

    // magic
    public class_1282 method_48831() {
        return new class_1282(MAGIC, null, null);
    }

    // arrow
    public class_1282 method_48811(class_1665 arrow, class_1297 attacker) {
        return new class_1282(ARROW, arrow, attacker);
    }

    // onFire
    public class_1282 method_48817() {
        return new class_1282(ON_FIRE, null, null);
    }

    // fall
    public class_1282 method_48827() {
        return new class_1282(FALL, null, null);
    }
}
