// Stand-in for Stimuli's EventSource: where an event happens (dimension, block position) and the entity behind it.
package xyz.nucleoid.stimuli;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

public final class EventSource implements AutoCloseable {
    private final class_5321<class_1937> dimension;
    private final class_2338 pos;
    private final class_1297 entity;

    private EventSource(class_5321<class_1937> dimension, class_2338 pos, class_1297 entity) {
        this.dimension = dimension;
        this.pos = pos;
        this.entity = entity;
    }

    public static EventSource forEntity(class_1297 entity) {
        return forEntityAt(entity, entity.method_24515());
    }

    public static EventSource forEntityAt(class_1297 entity, class_2338 pos) {
        return new EventSource(entity.method_37908().method_27983(), pos, entity);
    }

    public class_5321<class_1937> getDimension() {
        return this.dimension;
    }

    public class_2338 getPos() {
        return this.pos;
    }

    public class_1297 getEntity() {
        return this.entity;
    }

    // Stimuli returns sources to a pool here; nothing is pooled in the stand-in.
    @Override
    public void close() {
    }
}
