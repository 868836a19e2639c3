// Stand-in for Minecraft's EntityAnchorArgumentType: only its anchor enum (feet or eyes).
package net.minecraft;

public class class_2183 {
    public enum class_2184 {
        field_9853,
        field_9851;

        public class_243 method_9302(class_1297 entity) {
            return this == field_9851 ? entity.method_33571() : entity.method_19538();
        }
    }
}
