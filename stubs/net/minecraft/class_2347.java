// Stand-in for Minecraft's ItemDispenserBehavior.
package net.minecraft;

public class class_2347 implements class_2357 {
    public void dispense(class_3218 world, class_2338 pos, class_1799 stack) {
        // One item spawns above the block, not out of its facing side.
        world.method_8649(new class_1542(world, pos.x + 0.5, pos.y + 1, pos.z + 0.5, stack.method_7971(1)));
    }
}
