// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    private final class_1263 inventory;
    private final int index;

    public class_1735(class_1263 inventory, int index) { this.inventory = inventory; this.index = index; }
    public class_1799 method_7677() { return inventory.method_5438(index); }
    public void method_53512(class_1799 stack) { inventory.method_5447(index, stack); inventory.method_5431(); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public boolean method_7674(class_1657 player) { return true; }
    public boolean method_7680(class_1799 stack) { return true; }
    public int method_7676(class_1799 stack) { return inventory.method_58350(stack); }
}
