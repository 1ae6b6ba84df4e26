// Stand-in for Minecraft's ClientWorld: its entities by id.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_638 extends class_1937 {
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    @Override
    public boolean method_8608() {
        return true;
    }

    /** As in the game, an entity with the id of one already here replaces it. */
    public void method_53875(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
    }

    public Iterable<class_1297> method_18112() {
        // A copy, so entities can be removed mid-loop; the game's is live.
        return new ArrayList<>(entities.values());
    }

    void remove(class_1297 entity) {
        entities.remove(entity.method_5628(), entity);
    }
}
