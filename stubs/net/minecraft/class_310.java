// Stand-in for Minecraft's MinecraftClient: one client, its world, player and screen.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_638 field_1687;
    public class_1657 field_1724;
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            // Fixed size, where the game uses the window's scaled size.
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.method_25426();
        }
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
