// Stand-in for Minecraft's DispenserBlock.
package net.minecraft;

public class class_2315 extends class_2248 {
    // Vanilla's behaviour for spawn eggs: the egg's mob comes out
    private static final class_2357 SPAWN_EGG = (world, pos, stack) -> ((class_1826) stack.method_7909()).spawn(world, class_243.method_24955(pos.method_10093(class_2350.UP)), stack);

    public class_2315(class_4970.class_2251 settings) { super(settings); }
    protected class_2357 method_10011(class_1937 world, class_1799 stack) { return stack.method_7909() instanceof class_1826 ? SPAWN_EGG : new class_2347(); }
    /**
     * Vanilla draws from its own inventory.
     */
    public void dispense(class_3218 world, class_2338 pos, class_1799 stack) { method_10011(world, stack).dispense(world, pos, stack); }
}
