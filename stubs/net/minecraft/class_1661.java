package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for Minecraft's PlayerInventory.
public class class_1661 {
    /**
     * 36 slots only; Minecraft's inventory also counts armor and offhand.
     */
    private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public int method_5439() {
        return slots.size();
    }

    public class_1799 method_5438(int slot) {
        return slots.get(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
        slots.set(slot, stack);
    }
}
