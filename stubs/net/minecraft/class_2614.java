// Stand-in for Minecraft's HopperBlockEntity.
package net.minecraft;

public class class_2614 extends class_2586 {
    public int transferCooldown;
    public long lastTickTime = -1;

    public class_2614(class_2338 pos) { super(pos); }

    // Vanilla: counts down the transfer cooldown and records the tick, then moves items
    public static void method_31692(class_1937 world, class_2338 pos, class_2680 state, class_2614 blockEntity) {
        blockEntity.transferCooldown--;
        // Moves no items, unlike vanilla.
        blockEntity.lastTickTime = world.method_8510();
    }
}
