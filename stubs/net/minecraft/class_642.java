// Stand-in for Minecraft's ServerInfo: a server list entry's name and address.
package net.minecraft;

public class class_642 {
    public String field_3752;
    public String field_3761;

    public class_642(String name, String address, class_8678 type) {
        this.field_3752 = name;
        this.field_3761 = address;
    }

    public enum class_8678 {
        field_45611
    }
}
