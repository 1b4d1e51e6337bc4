package net.fabricmc.loader.api;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for Fabric Loader; the game directory is the working directory.
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        File dir = new File("config");
        dir.mkdirs();
        return dir.toPath();
    }

    // Creates the class that fabric.mod.json names first under entrypoints.key.
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        try (InputStream in = FabricLoader.class.getResourceAsStream("/fabric.mod.json")) {
            Matcher entry = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
            // Builds only the first string entry; Fabric Loader builds every entry, object form
            // too, from all mods.
            return entry.find() ? List.of(type.cast(Class.forName(entry.group(1)).getDeclaredConstructor().newInstance())) : List.of();
        }
    }
}
