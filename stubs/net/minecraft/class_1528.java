// Stand-in for Minecraft's WitherEntity.
package net.minecraft;

public class class_1528 extends class_1308 {
    private int invulTimer;
    private final int[] trackedEntityIds = new int[3];

    public class_1528(class_1299<? extends class_1528> type, class_1937 world) { super(type, world); }
    public void method_6875(int ticks) { invulTimer = ticks; }
    public void method_6876(int head, int id) { trackedEntityIds[head] = id; }
}
