package net.minecraft;

// Stand-in for Minecraft's ServerWorld.
public class class_3218 {
    /**
     * Rules per world; Minecraft shares the server's.
     */
    private final class_1928 gameRules = new class_1928();

    public class_1928 method_64395() {
        return gameRules;
    }
}
