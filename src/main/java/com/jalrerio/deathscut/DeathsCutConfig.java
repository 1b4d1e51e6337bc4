/*
 * Keeps the mod's two settings in public static fields and saves them in deathscut.properties
 * under Fabric's config directory. load reads the file if it exists and then always calls save, so
 * the file ends up holding the values in memory.
 */
package com.jalrerio.deathscut;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class DeathsCutConfig {
    private static final Properties PROPERTIES = new Properties();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "deathscut.properties");

    public static int INVENTORY_LOSS_PERCENTAGE = 50;
    public static double MAX_HEALTH_PENALTY = 0.0;

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                PROPERTIES.load(reader);
                // A key missing from the file falls back to its field's default. A malformed
                // number stops the reads there, leaving that field and any later one at their
                // previous values.
                INVENTORY_LOSS_PERCENTAGE = Integer.parseInt(PROPERTIES.getProperty("inventoryLossPercentage", "50"));
                MAX_HEALTH_PENALTY = Double.parseDouble(PROPERTIES.getProperty("maxHealthPenalty", "0.0"));
            } catch (IOException | NumberFormatException e) {
                System.err.println("Error loading DeathsCut config: " + e.getMessage());
            }
        }
        // This runs even after a read error, so a malformed entry is overwritten with the value
        // kept in memory.
        save();
    }

    public static void save() {
        try {
            PROPERTIES.setProperty("inventoryLossPercentage", String.valueOf(INVENTORY_LOSS_PERCENTAGE));
            PROPERTIES.setProperty("maxHealthPenalty", String.valueOf(MAX_HEALTH_PENALTY));

            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                PROPERTIES.store(writer, "DeathsCut Configuration");
            }
        } catch (IOException e) {
            System.err.println("Error saving DeathsCut config: " + e.getMessage());
        }
    }
}
