/*
 * Declares a mixin targeting class_1657 that adds no fields or methods.
 */
package com.jalrerio.deathscut.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    
}
