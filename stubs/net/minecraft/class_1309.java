package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

// Stand-in for Minecraft's LivingEntity.
public class class_1309 {
    private final class_3218 world;
    private final class_1324 maxHealth = new class_1324(20.0);
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private float health = 20.0F;

    public class_1309(class_3218 world) {
        this.world = world;
    }

    public class_3218 method_73183() {
        return world;
    }

    public class_1324 method_5996(Object attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public float method_6032() {
        return health;
    }

    /**
     * Stores health unclamped; Minecraft's setHealth clamps it between zero and max health.
     */
    public void method_6033(float health) {
        this.health = health;
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments.get(type);
    }

    public <A> void setAttached(AttachmentType<A> type, A value) {
        attachments.put(type, value);
    }
}
