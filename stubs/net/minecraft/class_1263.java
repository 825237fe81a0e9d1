// Stand-in for Minecraft's Inventory.
package net.minecraft;

public interface class_1263 {
    class_1799[] stacks();

    default int method_5439() { return stacks().length; }
    default class_1799 method_5438(int slot) { return stacks()[slot]; }
    default void method_5447(int slot, class_1799 stack) { stacks()[slot] = stack; }
    default void method_5431() { }
    default int method_58350(class_1799 stack) { return Math.min(99, stack.getMaxCount()); }
    default class_1799 removeStack(int slot, int amount) { return method_5438(slot).method_7971(amount); }
    /**
     * True here; Minecraft's Inventory leaves this check to each implementation.
     */
    default boolean canPlayerUse(class_1657 player) { return true; }
}
