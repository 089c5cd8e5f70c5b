/*
 * Stores the search radius as a record that Gson reads from and writes to nearby_inventory.json in
 * the platform config directory. Loading creates the file with defaults when it is absent, clamps
 * any value it reads, and falls back to defaults when reading or parsing fails.
 */
package com.zenderio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenderio.ZendeRio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.Mth;

public record ZendeRioConfig(int radius) {

    public static final int MIN_RADIUS = 1;
    public static final int MAX_RADIUS = 64;

    private static final String FILE_NAME = "nearby_inventory.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final int DEFAULT_RADIUS = 8;

    public static ZendeRioConfig defaults() {
        return new ZendeRioConfig(DEFAULT_RADIUS);
    }

    public static ZendeRioConfig load(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);

        // Writes the default radius of 8 to disk, so the next load finds the file.
        if (Files.notExists(file)) {
            ZendeRioConfig config = defaults();
            config.save(configDir);
            return config;
        }

        try {
            ZendeRioConfig config = GSON.fromJson(Files.readString(file), ZendeRioConfig.class);
            // Gson yields null for empty content. A stored radius of 200 comes back clamped to 64,
            // and 0 comes back as 1.
            return config == null ? defaults() : config.sanitized();
        } catch (IOException | JsonParseException e) {
            ZendeRio.LOGGER.error("Could not read config {}, using defaults", file, e);
            return defaults();
        }
    }

    public void save(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);

        try {
            // Write failures are only logged, so the in-memory config still changes even when
            // nothing reaches disk.
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            ZendeRio.LOGGER.error("Could not write config {}", file, e);
        }
    }

    private ZendeRioConfig sanitized() {
        return new ZendeRioConfig(Mth.clamp(radius, MIN_RADIUS, MAX_RADIUS));
    }
}
