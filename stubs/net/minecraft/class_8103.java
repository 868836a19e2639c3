// Stand-in for Minecraft's DamageTypeTags: only what Thematic calls.
package net.minecraft;

public class class_8103 {
    public static final class_6862<class_8110> field_42250 = of("is_fall");
    // which vanilla tag this is remains unclear from the code; no damage type of this stand-in carries it
    public static final class_6862<class_8110> field_42255 = of("no_impact");

    private static class_6862<class_8110> of(String id) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_43902("minecraft", id));
    }
}
