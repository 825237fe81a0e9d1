/*
 * Intercepts three class_1703 methods when negative stacks are involved. Clicks in method_30010
 * with a negative stack on the cursor or in the slot are limited to method_7601 calls and
 * whole-stack swaps. method_7616 places a copy of a negative stack into the first fitting empty
 * slot. method_7595 moves a negative cursor stack into an empty inventory slot, then clears the
 * cursor before the original runs.
 */
package rems.carpet.mixins.NegativeItemStacks;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {

    @Inject(method = "method_30010", at = @At("HEAD"), cancellable = true)
    private void moveNegativeStack(int slotIndex, int button, class_1713 actionType,
            class_1657 player, CallbackInfo ci) {
        class_1703 handler = (class_1703) (Object) this;
        class_1799 cursor = handler.method_34255();
        boolean negativeCursor = NegativeItemStacks.isNegativeStack(cursor);
        // Negative or too-large indices give no slot, so then only the cursor can make the click
        // special.
        boolean validSlot = slotIndex >= 0 && slotIndex < handler.field_7761.size();
        boolean negativeSlot = validSlot && NegativeItemStacks.isNegativeStack(
                handler.field_7761.get(slotIndex).method_7677());

        if (!negativeCursor && !negativeSlot) {
            return;
        }

        // For field_7794 only a negative slot is handled; a negative cursor over an ordinary slot
        // falls through to the original.
        if (actionType == class_1713.field_7794) {
            if (negativeSlot) {
                class_1735 source = handler.field_7761.get(slotIndex);
                // Buttons 0 and 1 run method_7601 when method_7674 allows it; other buttons do
                // nothing, but the original is cancelled either way.
                if ((button == 0 || button == 1)
                        && source.method_7674(player)) {
                    handler.method_7601(player, slotIndex);
                }
                ci.cancel();
            }
            return;
        }

        // Action types other than field_7794, field_7790 and field_7791 are dropped.
        if (actionType != class_1713.field_7790
                && actionType != class_1713.field_7791) {
            ci.cancel();
            return;
        }

        // field_7791 is left to the original.
        if (actionType == class_1713.field_7791) {
            return;
        }

        // Swap the whole stack between cursor and slot
        if (validSlot && button >= 0 && button <= 1) {
            class_1735 slot = handler.field_7761.get(slotIndex);
            class_1799 stack = slot.method_7677();
            // The swap needs the slot empty or method_7674 true, and the cursor either empty or
            // accepted by method_7680 with a count within the method_7676 limit; a negative cursor
            // count passes that limit whenever the limit is zero or more.
            if ((stack.method_7960() || slot.method_7674(player))
                    && (cursor.method_7960()
                    || (slot.method_7680(cursor)
                    && cursor.method_7947() <= slot.method_7676(cursor)))) {
                // Whole stacks trade places, with no splitting: the slot's stack goes to the
                // cursor and the old cursor goes into the slot.
                handler.method_34254(stack);
                slot.method_53512(cursor);
            }
            // Cancelled even when the swap conditions fail, so such a click does nothing.
            ci.cancel();
        } else {
            // Other buttons, or no valid slot, drop the click.
            ci.cancel();
        }
    }

    @Inject(method = "method_7616", at = @At("HEAD"), cancellable = true)
    private void insertWholeNegativeStack(class_1799 stack, int startIndex, int endIndex, boolean fromLast,
            CallbackInfoReturnable<Boolean> cir) {
        if (!NegativeItemStacks.isNegativeStack(stack)) {
            return;
        }

        class_1703 handler = (class_1703) (Object) this;
        // Walks down from endIndex-1 or up from startIndex, staying within startIndex inclusive to
        // endIndex exclusive.
        int slotIndex = fromLast ? endIndex - 1 : startIndex;
        while (slotIndex >= startIndex && slotIndex < endIndex) {
            class_1735 destination = handler.field_7761.get(slotIndex);
            // Takes only a slot where method_7681 is false, method_7680 accepts the stack and
            // method_7676 is above 0.
            if (!destination.method_7681()
                    && destination.method_7680(stack)
                    && destination.method_7676(stack) > 0) {
                // A copy goes into the slot; then each method_7939 call on the source passes
                // through the storeSignedCount hook, so its stored count also ends at 0.
                destination.method_53512(stack.method_7972());
                stack.method_7939(1);
                stack.method_7939(0);
                cir.setReturnValue(true);
                return;
            }
            slotIndex += fromLast ? -1 : 1;
        }
        // With no fitting slot this returns false without running the original, so a negative
        // stack is never spread over several slots.
        cir.setReturnValue(false);
    }

    @Inject(method = "method_7595", at = @At("HEAD"))
    private void returnNegativeCursorStack(class_1657 player, CallbackInfo ci) {
        class_1703 handler = (class_1703) (Object) this;
        class_1799 cursor = handler.method_34255();
        if (NegativeItemStacks.isNegativeStack(cursor)) {
            // Runs only when method_8608 is false and method_5805 is true; otherwise the cursor
            // stack is simply cleared.
            if (!NegativeItemStacks.getWorld(player).method_8608() && player.method_5805()) {
                int emptySlot = player.method_31548().method_7376();
                // When method_7376 gives a negative index, the stack is not placed anywhere and is
                // still cleared below.
                if (emptySlot >= 0) {
                    player.method_31548().method_5447(emptySlot, cursor);
                }
            }
            // Clearing at the head means the original method then sees an empty cursor.
            handler.method_34254(class_1799.field_8037);
        }
    }
}
