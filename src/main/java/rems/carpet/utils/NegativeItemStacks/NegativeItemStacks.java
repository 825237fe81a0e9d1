/*
 * Treats a non-empty stack with a count of zero or less as a negative stack, but only while the
 * negativeItemStacks setting is on. Its count is recorded under COUNT_KEY in the data reached
 * through NegativeItemStack. mark stores 0 there and zeroes the stack count, and updateStoredCount
 * then changes the stored value only while it stays non-positive. forSerialization gives callers a
 * copy with raw count 1, while the original keeps its count.
 */
package rems.carpet.utils.NegativeItemStacks;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import rems.carpet.REMSSettings;

public final class NegativeItemStacks {
    public static final String COUNT_KEY = "rems:negative_stack_count";

    private NegativeItemStacks() {
    }

    public static boolean isNegativeStack(class_1799 stack) {
        return REMSSettings.negativeItemStacks && !stack.method_7960() && stack.method_7947() <= 0;
    }

    public static boolean canAbsorb(class_1799 stack, class_1799 absorbed) {
        if (!isNegativeStack(stack) || absorbed.method_7960() || absorbed.method_7947() <= 0 || !absorbed.method_7946()) {
            return false;
        }

        // canAbsorb compares a one-item copy of stack, not the negative stack itself, with
        // absorbed.
        class_1799 rawStack = stack.method_46651(1);
        return class_1799.method_31577(rawStack, absorbed);
    }

    public static void mark(class_1799 stack) {
        NegativeItemStack carrier = (NegativeItemStack) (Object) stack;
        class_2487 data = carrier.rems$getStackData();
        if (data == null) {
            data = new class_2487();
        }

        data.method_10569(COUNT_KEY, 0);
        carrier.rems$setStackData(data);
        stack.method_7939(0);
    }

    public static int getStoredCount(class_1799 stack) {
        class_2487 data = ((NegativeItemStack) (Object) stack).rems$getStackData();
        // A stack with no data, or with no key, reads as 1; updateStoredCount treats that as
        // positive and leaves the stack alone.
        return data == null ? 1 : data.method_68083(COUNT_KEY, 1);
    }

    public static void updateStoredCount(class_1799 stack, int count) {
        NegativeItemStack carrier = (NegativeItemStack) (Object) stack;
        class_2487 data = carrier.rems$getStackData();
        // Only a stack already marked, whose stored count is 0 or less, is updated. Passing a
        // positive count removes the key, after which getStoredCount reads 1 again.
        if (data == null || getStoredCount(stack) > 0) {
            return;
        }

        if (count <= 0) {
            data.method_10569(COUNT_KEY, count);
        } else {
            data.method_10551(COUNT_KEY);
        }
        carrier.rems$setStackData(data);
    }

    public static class_1799 forSerialization(class_1799 stack) {
        if (!isNegativeStack(stack)) {
            return stack;
        }

        class_1799 copy = stack.method_7972();
        ((NegativeItemStack) (Object) copy).rems$setRawCount(1);
        return copy;
    }

    public static class_1937 getWorld(class_1657 player) {
        return player.method_37908();
    }
}
