package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Consumer;

import net.minecraft.class_2960;

// Stand-in for Fabric API's AttachmentRegistry; saving is the host's work, not rebuilt.
public class AttachmentRegistry {
    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
        consumer.accept(new Builder<>());
        return new AttachmentType<>();
    }

    public static class Builder<A> {
        public Builder<A> persistent(Codec<A> codec) {
            return this;
        }
    }
}
