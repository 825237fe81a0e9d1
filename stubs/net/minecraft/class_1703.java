// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    public class_1799 method_34255() { return cursorStack; }
    public void method_34254(class_1799 stack) { cursorStack = stack; }
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public abstract boolean method_7597(class_1657 player);
    // Vanilla sends the changed slots to the client; the stand-in has no client
    public void method_7623() { }

    // Plain vanilla: a click merges the cursor into the same item or swaps them; swap trades with a hotbar slot
    public void method_30010(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType == class_1713.field_7794) {
            // Moves once, unlike Minecraft, which repeats while the same item stays in the slot.
            method_7601(player, slotIndex);
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 stack = slot.method_7677();
        if (actionType == class_1713.field_7791) {
            slot.method_53512(player.method_31548().method_5438(button));
            player.method_31548().method_5447(button, stack);
        } else if (!stack.method_7960() && class_1799.method_31577(stack, cursorStack)) {
            int amount = Math.min(cursorStack.method_7947(), slot.method_7676(stack) - stack.method_7947());
            stack.method_7933(amount);
            cursorStack.method_7934(amount);
        } else {
            slot.method_53512(cursorStack);
            cursorStack = stack;
        }
    }

    // Vanilla: merges into stacks of the same item first, then fills empty slots
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && i >= startIndex && i < endIndex; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (pass == 0 && !target.method_7960() && class_1799.method_31577(stack, target)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(target) - target.method_7947());
                    if (amount <= 0) continue;
                    target.method_7933(amount);
                    stack.method_7934(amount);
                    inserted = true;
                } else if (pass == 1 && target.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(slot.method_7676(stack)));
                    inserted = true;
                }
            }
        }
        return inserted;
    }

    // Vanilla gives the cursor stack back to the player
    public void method_7595(class_1657 player) {
        // Whatever does not fit is lost here; Minecraft drops it instead.
        if (!cursorStack.method_7960()) player.method_31548().method_7367(-1, cursorStack);
        cursorStack = class_1799.field_8037;
    }
}
