// Stand-in for Fabric API's Event: its listeners in order, joined into one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> join;

    public Event(Function<List<T>, T> join) {
        this.join = join;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return join.apply(listeners);
    }
}
