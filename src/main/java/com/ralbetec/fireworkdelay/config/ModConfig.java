/*
 * Keeps the mod's settings in one shared static instance, stored as pretty-printed JSON in the
 * loader's config folder. load() must run before instance is read: it takes the parsed file, or
 * defaults that it writes straight back. Keys missing from the file keep their field defaults,
 * since Gson builds the object through its no-argument constructor.
 */
package com.ralbetec.fireworkdelay.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("fireworkdelay.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static ModConfig instance;

    public boolean enabled = true;
    public boolean autoPingMode = true;
    public int predictionDelayMs = 50;

    public static void load() {
        // Cleared first so a failed read ends in defaults, not the settings loaded before.
        instance = null;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            instance = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException | JsonParseException e) {
            // A missing or broken file gets the defaults below, as an empty one (read as null) does.
        }
        if (instance == null) {
            instance = new ModConfig();
            save();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(instance));
        } catch (IOException e) {
            // The game goes on with the settings unsaved.
            System.err.println("Firework Delay: settings not saved: " + e);
        }
    }
}
