// Stand-in for Architectury's EventFactory.
package dev.architectury.event;

import java.util.List;
import java.util.function.Function;

public class EventFactory {
    public static <T> Event<T> of(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory);
    }
}
