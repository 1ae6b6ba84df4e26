// Stand-in for the game started with Fabric Loader: it starts the mod, joins a world and runs one
// client tick for each command read from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;

public class Main {
    private static int serverId, mx, my;

    /** Creates and starts each client entrypoint that fabric.mod.json names, as the loader does. */
    public static void load() throws Exception {
        try (var json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    /**
     * Ignores args, which the game's main parses as launch options.
     */
    public static void main(String[] args) throws Exception {
        load();
        run("join");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) System.out.println(run(line));
    }

    /** Runs one command and one client tick, and returns what the client prints then. */
    public static String run(String line) throws InterruptedException {
        class_310 client = class_310.method_1551();
        String[] word = line.trim().split(" +");
        class_638 world = client.field_1687;
        class_437 screen = client.screen;
        boolean draw = false;
        // These commands need a world or a screen to act on; unknown ones do nothing either.
        if (world == null && word[0].matches("use|server|burnout")
                || screen == null && word[0].matches("click|release|esc")) {
            word[0] = "";
        }
        switch (word[0]) {
            case "glide" -> client.field_1724.fallFlying = word[1].equals("on");
            case "hold" -> client.field_1724.stack =
                    new class_1799(word[1].equals("firework") ? new class_1781() : new class_1792());
            case "use" -> UseItemCallback.EVENT.invoker().interact(client.field_1724, world, class_1268.field_5808);
            case "server" -> {
                class_1671 firework = new class_1671(world, client.field_1724.stack, null);
                firework.method_5838(++serverId);
                world.method_53875(firework);
            }
            case "burnout" -> world.method_18112().forEach(entity -> {
                if (entity.method_5628() >= 0) entity.method_31472();
            });
            case "leave" -> client.field_1687 = null;
            case "join" -> {
                client.field_1687 = new class_638();
                client.field_1724 = new class_1657(client.field_1687);
                client.field_1724.stack = new class_1799(new class_1781());
            }
            // GLFW's code for a letter key is the letter's upper-case character.
            case "key" -> class_304.press(Character.toUpperCase(word[1].charAt(0)));
            case "mouse" -> {
                mx = Integer.parseInt(word[1]);
                my = Integer.parseInt(word[2]);
            }
            case "click" -> screen.method_25402(mx, my, 0);
            case "release" -> screen.method_25406(mx, my, 0);
            case "esc" -> screen.method_25419();
            case "yes", "no" -> {
                if (screen instanceof class_407 confirm) confirm.answer(word[0].equals("yes"));
            }
            case "draw" -> draw = true;
            case "wait" -> Thread.sleep(Long.parseLong(word[1]));
        }
        client.tick();
        class_332 frame = new class_332();
        if (client.screen != null) client.screen.method_25394(frame, mx, my, 0);
        if (!draw) frame.calls.clear();
        frame.calls.add("world " + (client.field_1687 == null ? "none" : ids())
                + " | screen " + (client.screen == null ? "none" : client.screen.field_22785.getString()));
        return String.join("\n", frame.calls);
    }

    public static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        class_310.method_1551().field_1687.method_18112().forEach(entity -> ids.add(entity.method_5628()));
        return ids;
    }
}
