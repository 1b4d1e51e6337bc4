package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;

// Stand-in for Fabric API's ServerPlayerEvents.
public final class ServerPlayerEvents {
    public static final Event<AfterRespawn> AFTER_RESPAWN = new Event<>(listeners -> (oldPlayer, newPlayer, alive) ->
            listeners.forEach(listener -> listener.afterRespawn(oldPlayer, newPlayer, alive)));

    public interface AfterRespawn {
        /**
         * Players here are PlayerEntity; Fabric API passes ServerPlayerEntity.
         */
        void afterRespawn(class_1657 oldPlayer, class_1657 newPlayer, boolean alive);
    }
}
