// Stand-in for Minecraft's SoundEvents: only the sounds Thematic plays, registered as the game does.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15151 = register("entity.arrow.hit");
    public static final class_3414 field_14625 = register("entity.player.attack.weak");
    public static final class_3414 field_14706 = register("entity.player.attack.sweep");
    public static final class_3414 field_14840 = register("entity.player.attack.strong");
    public static final class_3414 field_14914 = register("entity.player.attack.nodamage");
    public static final class_3414 field_14999 = register("entity.player.attack.knockback");
    public static final class_3414 field_27853 = register("entity.player.hurt_freeze");

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_43902("minecraft", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
