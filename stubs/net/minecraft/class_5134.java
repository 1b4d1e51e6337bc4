package net.minecraft;

// Stand-in for Minecraft's EntityAttributes.
public class class_5134 {
    public static final String field_23716 = "max_health";
}
