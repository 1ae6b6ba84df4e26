// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    /**
     * Starts at 0; the game assigns each entity a fresh id.
     */
    private int id;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public void method_31472() {
        if (world instanceof class_638 clientWorld) clientWorld.remove(this);
    }
}
