// Stand-in for Minecraft's DispenserBehavior.
package net.minecraft;

public interface class_2357 {
    void dispense(class_3218 world, class_2338 pos, class_1799 stack);
}
