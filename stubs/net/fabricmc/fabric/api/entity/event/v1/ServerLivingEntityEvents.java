package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;

// Stand-in for Fabric API's ServerLivingEntityEvents.
public final class ServerLivingEntityEvents {
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(listeners -> (entity, damageSource, damageAmount) ->
            listeners.stream().allMatch(listener -> listener.allowDeath(entity, damageSource, damageAmount)));

    public interface AllowDeath {
        /**
         * The damage source is Object here; Fabric API types it DamageSource.
         */
        boolean allowDeath(class_1309 entity, Object damageSource, float damageAmount);
    }
}
