// Stand-in for Minecraft's ItemScatterer.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) method_5449(world, pos.x, pos.y, pos.z, inventory.method_5438(slot));
    }

    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        while (!stack.method_7960()) {
            // Uses the block centre, without Minecraft's random offset and velocity.
            world.method_8649(new class_1542(world, x + 0.5, y + 0.5, z + 0.5, stack.method_7971(world.random.nextInt(21) + 10)));
        }
    }
}
