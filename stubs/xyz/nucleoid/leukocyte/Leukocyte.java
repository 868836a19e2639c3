// Stand-in for Leukocyte: the protection authorities of a server, highest level first.
package xyz.nucleoid.leukocyte;

import net.minecraft.server.MinecraftServer;
import xyz.nucleoid.leukocyte.authority.Authority;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Leukocyte {
    /**
     * Kept only in memory per server here, whereas Leukocyte saves authorities as persistent world
     * data.
     */
    private static final Map<MinecraftServer, Leukocyte> BY_SERVER = new WeakHashMap<>();

    private final List<Authority> authorities = new ArrayList<>();

    public static Leukocyte get(MinecraftServer server) {
        return BY_SERVER.computeIfAbsent(server, key -> new Leukocyte());
    }

    public Iterable<Authority> getAuthorities() {
        return this.authorities;
    }

    public void addAuthority(Authority authority) {
        this.authorities.add(authority);
        this.authorities.sort(Comparator.comparingInt(Authority::getLevel).reversed());
    }
}
