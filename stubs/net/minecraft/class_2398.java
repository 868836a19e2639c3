// Stand-in for Minecraft's ParticleTypes: only the particles Thematic shows.
package net.minecraft;

public class class_2398 {
    /**
     * Unlike Minecraft, these types are not registered under any identifier.
     */
    public static final class_2400 field_11209 = new class_2400(false);
    public static final class_2400 field_11216 = new class_2400(false);
    public static final class_2400 field_11240 = new class_2400(false);
    public static final class_2400 field_11251 = new class_2400(false);
    public static final class_2400 field_11237 = new class_2400(false);
    public static final class_2400 field_17431 = new class_2400(false);
    public static final class_2400 field_28479 = new class_2400(false);
    public static final class_2400 field_29644 = new class_2400(false);
    public static final class_2400 field_28013 = new class_2400(false);
}
