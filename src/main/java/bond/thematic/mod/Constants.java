/*
 * Holds the ids of the channels the client and server use to talk; each is thematic:<path>, and
 * both sides register their handlers under these same ids.
 */
package bond.thematic.mod;

import net.minecraft.class_2960;

// Network channels
public class Constants {
    public static final class_2960 ABILITY = id("ability");
    public static final class_2960 UPDATE_INVENTORIES = id("update_inventories");
    public static final class_2960 ATTRIBUTE = id("attribute");
    public static final class_2960 SYNC_STATS = id("sync_stats");
    public static final class_2960 SYNC_ARMORS = id("sync_armors");

    private static class_2960 id(String path) {
        return class_2960.method_43902("thematic", path);
    }
}
