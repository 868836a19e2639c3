// Stand-in for Leukocyte's ProtectionExclusions: the players an authority does not apply to.
package xyz.nucleoid.leukocyte.rule;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_1657;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class ProtectionExclusions {
    private final Set<UUID> players = new HashSet<>();

    public boolean addPlayer(GameProfile profile) {
        return this.players.add(profile.getId());
    }

    public boolean removePlayer(GameProfile profile) {
        return this.players.remove(profile.getId());
    }

    public boolean isExcluded(class_1657 player) {
        return this.players.contains(player.method_5667());
    }
}
