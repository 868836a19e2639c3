// Stand-in for Fabric API's PlayerLookup. There are no chunk views: every player in a world tracks all of it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.stream.Collectors;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
        return world.method_18456();
    }

    // as in Fabric, a player does not track itself
    public static Collection<class_3222> tracking(class_1297 entity) {
        return ((class_3218) entity.method_37908()).method_18456().stream().filter(player -> player != entity).collect(Collectors.toList());
    }
}
