package com.ralbetec.fireworkdelay;

import com.ralbetec.fireworkdelay.config.ModConfig;
import com.ralbetec.fireworkdelay.gui.ModMenuScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1671;
import net.minecraft.class_1781;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_638;
import org.lwjgl.glfw.GLFW;

public class InstantFireworkClient implements ClientModInitializer {
    public static final List<class_1671> dummyEntities = new ArrayList<>();
    private static class_304 openMenuKeyBinding;
    private static int nextDummyId = -99999;
    private static final Set<Integer> countedIds = new HashSet<>();

    /**
     * Daemon thread, so delayed spawns still pending never keep the JVM running at exit. A single
     * thread runs them one at a time.
     */
    private static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "FireworkDelay-Scheduler");
                t.setDaemon(true);
                return t;
            });

    @Override
    public void onInitializeClient() {
        ModConfig.load();

        openMenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fireworkdelay.open_menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "category.fireworkdelay.general"
        ));

        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.method_8608() && player.method_6128() && ModConfig.instance.enabled) {
                class_1799 stack = player.method_5998(hand);
                if (stack.method_7909() instanceof class_1781) {
                    // What is already in the world is not the server's answer to this use.
                    if (world instanceof class_638 clientWorld) {
                        clientWorld.method_18112().forEach(entity -> countedIds.add(entity.method_5628()));
                    }

                    // Copy the stack so the dummy entity gets its own independent stack,
                    // also when it is spawned later from the scheduler.
                    final class_1799 stackCopy = stack.method_7972();

                    // Auto mode always spawns at once and ignores predictionDelayMs.
                    long delay = ModConfig.instance.autoPingMode ? 0 : ModConfig.instance.predictionDelayMs;

                    if (delay > 0) {
                        SCHEDULER.schedule(() -> {
                            // The scheduler thread only waits. The spawn goes through class_310's
                            // executor and reads the world and player again at that point, because
                            // the ones from the callback may be gone after the delay.
                            class_310.method_1551().execute(() -> {
                                class_310 mc = class_310.method_1551();
                                if (mc.field_1687 != null && mc.field_1724 != null && mc.field_1724.method_6128()) {
                                    // Pass the copy to the spawning method.
                                    spawnDummy(mc.field_1687, stackCopy, mc.field_1724);
                                }
                            });
                        }, delay, TimeUnit.MILLISECONDS);
                    } else {
                        // The copy is used for instant spawns as well.
                        spawnDummy(world, stackCopy, player);
                    }
                }
            }
            // The same result is returned on every path, whether or not a dummy was spawned.
            return class_1269.field_5811;
        });

        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // A while loop handles every press queued since the last tick, not just one.
            while (openMenuKeyBinding.method_1436()) {
                client.method_1507(new ModMenuScreen());
            }

            if (client.field_1687 == null) {
                // Without a world the dummies cannot be matched, so both are simply dropped.
                dummyEntities.clear();
                countedIds.clear();
                return;
            }

            if (!dummyEntities.isEmpty()) {
                int realCount = 0;
                for (class_1297 entity : client.field_1687.method_18112()) {
                    // Dummies have negative ids, so this counts only the others, each one once.
                    if (entity instanceof class_1671 && entity.method_5628() >= 0 && countedIds.add(entity.method_5628())) {
                        realCount++;
                    }
                }

                // Remove one dummy for each real firework found in the world.
                if (realCount > 0) {
                    // Oldest dummies go first. For example, 3 dummies and 2 counted entities
                    // remove the first two and leave one.
                    Iterator<class_1671> it = dummyEntities.iterator();
                    while (it.hasNext() && realCount > 0) {
                        class_1671 dummy = it.next();
                        dummy.method_31472();
                        it.remove();
                        realCount--;
                    }
                }
            }
        });
    }

    /**
     * Creates and spawns a client-only dummy firework.
     * The 'stack' is expected to be a copy of the stack in the player's hand.
     */
    private static void spawnDummy(class_1937 world, class_1799 stack, class_1657 player) {
        // Create the firework entity from the copied ItemStack.
        class_1671 dummy = new class_1671(world, stack, player);

        // Assign a negative ID to differentiate from real entities.
        dummy.method_5838(nextDummyId--);
        // The ids count down from -99999 and never come back, so no dummy replaces another.
        dummyEntities.add(dummy);

        // Outside class_638 the dummy is only tracked in the list, never added to a world.
        if (world instanceof class_638 clientWorld) {
            // Add the entity to the world for rendering.
            clientWorld.method_53875(dummy);
        }
    }
}
