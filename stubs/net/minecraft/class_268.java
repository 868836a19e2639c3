// Stand-in for Minecraft's Team: a named scoreboard team with a color and its members' names.
package net.minecraft;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class class_268 {
    private final String name;
    private final Set<String> playerList = new HashSet<>();
    private class_124 color = class_124.field_1070;
    private boolean friendlyFire = true;

    public class_268(String name) {
        this.name = name;
    }

    public String method_1197() {
        return name;
    }

    public class_5250 method_1148() {
        // Gives the bare name, unlike Minecraft, which wraps the display name in square brackets
        // with a hover text.
        return class_2561.method_43470(name).method_27692(color);
    }

    public class_124 method_1202() {
        return color;
    }

    public void method_1141(class_124 color) {
        this.color = color;
    }

    public Collection<String> method_1204() {
        return playerList;
    }

    public boolean method_1205() {
        return friendlyFire;
    }

    public boolean method_1206(class_268 team) {
        return team == this;
    }
}
