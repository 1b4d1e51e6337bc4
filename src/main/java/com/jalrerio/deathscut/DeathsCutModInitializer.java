/*
 * Fabric entry point; onInitialize passes startup on to DeathsCut.init.
 */
package com.jalrerio.deathscut;

import net.fabricmc.api.ModInitializer;

public class DeathsCutModInitializer implements ModInitializer {
    @Override
    public void onInitialize() {
        // Initialize DeathsCut mod
        DeathsCut.init();
    }
}
