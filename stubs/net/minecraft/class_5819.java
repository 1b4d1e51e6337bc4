package net.minecraft;

import java.util.Random;

// Stand-in for Minecraft's Random source.
public class class_5819 extends Random {
    public long method_43055() {
        return nextLong();
    }
}
