// Stand-in for Stimuli's EventFilter: which event sources a listener or a Leukocyte authority covers.
package xyz.nucleoid.stimuli.filter;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;
import xyz.nucleoid.stimuli.EventSource;

public interface EventFilter {
    boolean accepts(EventSource source);

    // Sources in the dimension whose block position lies between min and max (inclusive).
    static EventFilter box(class_5321<class_1937> dimension, class_2338 min, class_2338 max) {
        return source -> {
            class_2338 pos = source.getPos();
            return dimension.equals(source.getDimension())
                    && pos.method_10263() >= min.method_10263() && pos.method_10263() <= max.method_10263()
                    && pos.method_10264() >= min.method_10264() && pos.method_10264() <= max.method_10264()
                    && pos.method_10260() >= min.method_10260() && pos.method_10260() <= max.method_10260();
        };
    }
}
