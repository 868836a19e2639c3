// Stand-in for Minecraft's Scoreboard: teams by name, and the team of each member (by scoreboard name).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByPlayer = new HashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public class_268 method_1171(String name) {
        class_268 team = new class_268(name);
        // An existing name is replaced here, unlike Minecraft, which throws
        // IllegalArgumentException.
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String playerName, class_268 team) {
        class_268 previous = teamsByPlayer.put(playerName, team);
        if (previous != null) previous.method_1204().remove(playerName);
        return team.method_1204().add(playerName);
    }

    public class_268 method_1164(String playerName) {
        return teamsByPlayer.get(playerName);
    }
}
