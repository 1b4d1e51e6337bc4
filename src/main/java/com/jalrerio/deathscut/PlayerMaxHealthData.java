/*
 * Registers one float data attachment in the "deathscut" namespace, which defaults to 0, is saved
 * under the field "v", and is carried over when its holder dies.
 */
package com.jalrerio.deathscut;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class PlayerMaxHealthData {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "deathscut");

    /**
     * Holders with no stored value read 0.0F; copyOnDeath keeps a bonus such as 4.0F on the
     * respawned player instead of resetting it.
     */
    public static final Supplier<AttachmentType<Float>> HEALTH_BONUS =
            ATTACHMENT_TYPES.register("health_bonus", () ->
                    AttachmentType.<Float>builder(() -> 0.0F)
                            .serialize(Codec.FLOAT.fieldOf("v"))
                            .copyOnDeath()
                            .build()
            );
}
