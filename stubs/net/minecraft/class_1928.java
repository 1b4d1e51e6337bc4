package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's GameRules.
public class class_1928 {
    public static final String field_19389 = "keepInventory";

    private final Map<String, Boolean> rules = new HashMap<>();

    public Boolean method_76185(String rule) {
        // Unset rules give null; Minecraft has defaults.
        return rules.get(rule);
    }

    public void set(String rule, boolean value) {
        rules.put(rule, value);
    }
}
