// Stand-in for Minecraft's DoubleInventory; the stand-in world has no double chests.
package net.minecraft;

/**
 * Unlike Minecraft's, not an Inventory itself.
 */
public class class_1258 {
    private final class_1263 first, second;

    public class_1258(class_1263 first, class_1263 second) { this.first = first; this.second = second; }
    public boolean method_5405(class_1263 inventory) { return first == inventory || second == inventory; }
}
