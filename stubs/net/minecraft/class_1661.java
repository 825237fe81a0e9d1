// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private final class_1657 player;
    private final class_1799[] main = new class_1799[36];
    public int selectedSlot;

    public class_1661(class_1657 player) { this.player = player; Arrays.fill(main, class_1799.field_8037); }
    public class_1799[] stacks() { return main; }

    public int method_7376() {
        for (int slot = 0; slot < main.length; slot++) if (main[slot].method_7960()) return slot;
        return -1;
    }

    /**
     * Scans from slot 0 only; vanilla checks the selected slot and offhand first.
     */
    public int method_7390(class_1799 stack) {
        for (int slot = 0; slot < main.length; slot++) {
            class_1799 existing = main[slot];
            if (!existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946() && existing.method_7947() < method_58350(existing)) return slot;
        }
        return -1;
    }

    // Fills stacks of the same item with room, then an empty slot; a creative player's leftover is deleted
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960()) return false;
        int count = stack.method_7947();
        for (int target = slot; !stack.method_7960(); target = slot) {
            if (slot == -1) target = method_7390(stack) != -1 ? method_7390(stack) : method_7376();
            if (target == -1 || !main[target].method_7960() && !class_1799.method_31577(main[target], stack)) break;
            int amount = Math.min(stack.method_7947(), method_58350(stack) - main[target].method_7947());
            if (amount <= 0) break;
            if (main[target].method_7960()) main[target] = stack.method_7971(amount);
            else {
                main[target].method_7933(amount);
                stack.method_7934(amount);
            }
            if (slot != -1) break;
        }
        if (stack.method_7947() == count && player.method_68878()) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < count;
    }
}
