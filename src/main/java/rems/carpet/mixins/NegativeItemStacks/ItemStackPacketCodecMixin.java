/*
 * Redirects the count read inside the packet codec's method_56100, so a negative stack reports 1
 * in place of its signed count while every other stack reports its real count.
 */
package rems.carpet.mixins.NegativeItemStacks;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(targets = "net/minecraft/class_1799$1")
public abstract class ItemStackPacketCodecMixin {

    // Negative stacks are sent over the network with a count of 1
    @Redirect(method = "method_56100(Lnet/minecraft/class_9129;Lnet/minecraft/class_1799;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7947()I"))
    private int encodeSignedCount(class_1799 stack) {
        // Only this read is replaced; the stack's own count field keeps its signed value.
        return NegativeItemStacks.isNegativeStack(stack) ? 1 : stack.method_7947();
    }
}
