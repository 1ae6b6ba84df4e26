/*
 * Drives the mod through Main's run(), one command and one client tick per call, and checks entity
 * ids, the drawn menu frame and the saved settings file. All tests share the one client and
 * config/fireworkdelay.json; start() runs once, then join() gives each test a fresh world, a
 * gliding player, no screen and default settings. Ids below zero are the mod's dummies, and ids
 * from 1 up are the fireworks that the server command adds.
 */
package com.ralbetec.fireworkdelay;

import static com.ralbetec.fireworkdelay.config.ModConfig.instance;
import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralbetec.fireworkdelay.config.ModConfig;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class InstantFireworkClientTest {
    static final Path FILE = Path.of("config/fireworkdelay.json");
    static int loadedDelay;
    final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"predictionDelayMs\": 7}");
        // This load() is Main's, through the static import: it starts the client entrypoints, and
        // loadedDelay keeps the 7 they read before join() resets the settings.
        load();
        loadedDelay = instance.predictionDelayMs;
    }

    @BeforeEach
    void join() throws Exception {
        client.screen = null;
        run("leave");
        run("join");
        run("glide on");
        instance = new ModConfig();
    }

    @Test
    void startRegistersKeyAndLoadsSettings() {
        assertEquals("key.fireworkdelay.open_menu", class_304.KEYS.get(0).name);
        assertEquals(7, loadedDelay);
    }

    @Test
    void useWhileGlidingSpawnsDummyAtOnceOrAfterTheDelay() throws Exception {
        assertSame(class_1269.field_5811,
                UseItemCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808));
        assertTrue(ids().get(0) < 0);
        instance.autoPingMode = false;
        run("use");
        // The 50 ms default delay is over after the sleep, yet the dummy only appears on a later
        // tick, which wait 0 gives.
        Thread.sleep(200);
        assertEquals(1, ids().size());
        run("wait 0");
        assertEquals(2, ids().size());

        // The next three uses each lack one condition (mod enabled, gliding, or a firework in
        // hand), so the count stays 2.
        instance.autoPingMode = true;
        instance.enabled = false;
        run("use");
        instance.enabled = true;
        run("glide off");
        run("use");
        run("glide on");
        run("hold stick");
        run("use");
        assertEquals(2, ids().size());
    }

    @Test
    void realFireworksRemoveOldestDummiesAndLeavingDropsThem() throws Exception {
        run("server");
        run("use");
        run("use");
        int newer = ids().get(2);
        // A second real firework takes the oldest dummy away: [1, d1, d2] becomes [1, d2, 2], so
        // the newer dummy moves to index 1.
        run("server");
        assertEquals(newer, ids().get(1));
        // burnout discards ids 0 and up, leaving the newer dummy; one use brings the count back to
        // 2.
        run("burnout");
        run("use");
        assertEquals(2, ids().size());

        run("leave");
        assertTrue(InstantFireworkClient.dummyEntities.isEmpty());
    }

    @Test
    void keyOpensMenuThatDrawsDelayAndEnableBox() throws Exception {
        run("key o");
        String frame = run("draw");
        assertTrue(frame.contains("text 213 97 00FFFFFF Auto"));
        assertTrue(frame.contains("text 334 96 00FFE55A \u2714"));
        // Five parts means that colour appears four times in the frame.
        assertEquals(5, frame.split("FFFFE55A").length);
        instance.autoPingMode = false;
        assertTrue(run("draw").contains("text 213 97 00FFFFFF 50ms"));
    }

    @Test
    void clickOnEnableBoxFlipsAndSavesIt() throws Exception {
        run("key o");
        run("mouse 335 100");
        run("click");
        assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
    }

    @Test
    void sliderDragSetsDelayInRangeAndSavesOnRelease() throws Exception {
        run("key o");
        run("mouse 143 100");
        run("click");
        assertEquals(100, instance.predictionDelayMs);
        assertFalse(instance.autoPingMode);
        // No click comes with this move: the menu follows the pointer when Main draws it after the
        // tick, stopping at 200.
        run("mouse 400 100");
        assertEquals(200, instance.predictionDelayMs);
        run("mouse 0 100");
        run("release");
        assertTrue(Files.readString(FILE).contains("\"predictionDelayMs\": 0"));
    }

    @Test
    void linkAsksFirstAndOpensOnYes() throws Exception {
        run("key o");
        run("mouse 50 135");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        for (String answer : new String[] {"no", "yes"}) {
            assertTrue(run("click").endsWith("screen Open https://discord.example/invite?"));
            assertTrue(run(answer).endsWith("screen Firework Delay"));
        }
        System.setOut(out);
        assertEquals("open https://discord.example/invite", printed.toString().trim());
    }

    @Test
    void settingsComeBackAndFallBackToDefaults() throws Exception {
        run("key o");
        instance.autoPingMode = false;
        assertTrue(run("esc").endsWith("screen none"));
        ModConfig.load();
        assertFalse(instance.autoPingMode);

        Files.writeString(FILE, "{broken");
        ModConfig.load();
        assertTrue(instance.autoPingMode);
        Files.delete(FILE);
        ModConfig.load();
        assertTrue(instance.autoPingMode && Files.exists(FILE));
    }
}
