// Stand-in for Minecraft's KeyBinding: it counts the presses of its key not yet handled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The registered bindings, the only ones that get presses. */
    public static final List<class_304> KEYS = new ArrayList<>();
    public final String name;
    private final int code;
    private int presses;

    /**
     * Drops type and category, which the game keeps.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static void press(int code) {
        for (class_304 key : KEYS) if (key.code == code) key.presses++;
    }
}
