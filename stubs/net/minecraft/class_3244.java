package net.minecraft;

// Stand-in for Minecraft's ServerPlayNetworkHandler.
public record class_3244(class_1657 method_32311) {
}
