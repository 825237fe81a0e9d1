// Stand-in for Minecraft's GenericContainerScreenHandler.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    public class_1707(class_1263 inventory, class_1661 playerInventory) {
        this.inventory = inventory;
        for (int slot = 0; slot < inventory.method_5439(); slot++) field_7761.add(new class_1735(inventory, slot));
        for (int slot = 0; slot < playerInventory.method_5439(); slot++) field_7761.add(new class_1735(playerInventory, slot));
    }

    public class_1263 method_7629() { return inventory; }
    public boolean method_7597(class_1657 player) { return inventory.canPlayerUse(player); }

    // Vanilla: a shift-click moves the stack between the chest and the player's inventory
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        int size = inventory.method_5439();
        if (!(index < size ? method_7616(stack, size, field_7761.size(), true) : method_7616(stack, 0, size, false))) return class_1799.field_8037;
        // A stack that moves only in part is not marked dirty, unlike vanilla, which marks the
        // slot dirty.
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        return original;
    }
}
