// Stand-in for Minecraft's EntityGroup: only the default group (no undead/arthropod bonuses here).
package net.minecraft;

public class class_1310 {
    public static final class_1310 field_6290 = new class_1310();
}
