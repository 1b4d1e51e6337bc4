package net.minecraft;

// Stand-in for Minecraft's PlayerEntity.
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_5819 random = new class_5819();

    /**
     * Needs only the world, whereas Minecraft's PlayerEntity constructor also takes a position,
     * yaw and game profile.
     */
    public class_1657(class_3218 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_5819 method_59922() {
        return random;
    }
}
