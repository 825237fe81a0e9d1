/*
 * Before the inventory's method_7367 runs with an incoming stack of positive count, slots whose
 * stack NegativeItemStacks.canAbsorb accepts are filled from it, slot by slot. Whatever remains is
 * then handed to the original method.
 */
package rems.carpet.mixins.NegativeItemStacks;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;

import rems.carpet.REMSSettings;
import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin {

    @WrapMethod(method = "method_7367(ILnet/minecraft/class_1799;)Z")
    private boolean absorbOrdinaryStacks(int requestedSlot, class_1799 incoming,
            Operation<Boolean> original) {
        // Skipped when the rule is off, the incoming stack is empty or has no positive count, or
        // method_7946 is false.
        if (!REMSSettings.negativeItemStacks || incoming.method_7960() || incoming.method_7947() <= 0
                || !incoming.method_7946()) {
            return original.call(requestedSlot, incoming);
        }

        class_1661 inventory = (class_1661) (Object) this;
        boolean absorbed = false;
        for (int slotIndex = 0; slotIndex < inventory.method_5439(); slotIndex++) {
            // A value of -1 lets every slot be tried; any other value limits the loop to that one
            // slot.
            if (requestedSlot != -1 && requestedSlot != slotIndex) {
                continue;
            }
            class_1799 target = inventory.method_5438(slotIndex);
            if (!NegativeItemStacks.canAbsorb(target, incoming)) {
                continue;
            }

            int maxCount = inventory.method_58350(target);
            // Takes the lesser of the incoming count and the room left, subtracting in long so a
            // very negative target count cannot overflow int; for example, target -5, max 64 and
            // incoming 10 give room 69 and amount 10.
            int amount = (int) Math.min(incoming.method_7947(), (long) maxCount - target.method_7947());
            if (amount <= 0) {
                continue;
            }

            // method_7933 on the target and method_7934 on the incoming stack get the same amount,
            // and method_5431 runs once for each slot that absorbs.
            target.method_7933(amount);
            incoming.method_7934(amount);
            inventory.method_5431();
            absorbed = true;
            // Returns early only once the incoming stack is empty; otherwise later slots are still
            // tried.
            if (incoming.method_7960()) {
                return true;
            }
        }

        // The original always runs on the remainder; the result is true if either it or the loop
        // moved anything.
        return original.call(requestedSlot, incoming) || absorbed;
    }
}
