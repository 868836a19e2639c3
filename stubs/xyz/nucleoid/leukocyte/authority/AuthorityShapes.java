// Stand-in for Leukocyte's AuthorityShapes: the named areas an authority covers.
package xyz.nucleoid.leukocyte.authority;

import xyz.nucleoid.stimuli.EventSource;
import xyz.nucleoid.stimuli.filter.EventFilter;

import java.util.List;
import java.util.stream.Stream;

public final class AuthorityShapes {
    public final List<Entry> entries;

    public AuthorityShapes(Entry... entries) {
        this.entries = List.of(entries);
    }

    public AuthorityShapes withShape(String name, EventFilter shape) {
        return new AuthorityShapes(Stream.concat(this.entries.stream(), Stream.of(new Entry(name, shape))).toArray(Entry[]::new));
    }

    public boolean accepts(EventSource source) {
        return this.entries.stream().anyMatch(entry -> entry.shape().accepts(source));
    }

    public record Entry(String name, EventFilter shape) {
    }
}
