// Stand-in for Fabric API's ServerLifecycleEvents: only the data pack sync (on join and after a reload).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public final class ServerLifecycleEvents {
    public static final Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = EventFactory.createArrayBacked(SyncDataPackContents.class, listeners -> (player, joined) -> {
        for (SyncDataPackContents listener : listeners) listener.onSyncDataPackContents(player, joined);
    });

    @FunctionalInterface
    public interface SyncDataPackContents {
        void onSyncDataPackContents(class_3222 player, boolean joined);
    }
}
