/*
 * Rewrites the String label argument of method_51432 in class_332 at its head. When
 * NegativeItemStacks.isNegativeStack accepts the stack, the label becomes the stack's signed
 * method_7947 value as decimal text; any other stack keeps whatever label the caller passed,
 * including null.
 */
package rems.carpet.mixins.NegativeItemStacks;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(class_332.class)
public abstract class DrawContextMixin {

    /**
     * The full descriptor makes the injector match only the overload taking a class_327, a
     * class_1799, two ints and a String.
     */
    @Unique private static final String SHOW_SIGNED_COUNT_METHOD = (
        "method_51432(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;IILjava/lang/String;)V");

    /**
     * argsOnly with ordinal 0 selects the first String parameter, the label; the handler must also
     * list the target's parameters after the captured variable, which is why originalLabel appears
     * but is not read.
     */
    @ModifyVariable(method = SHOW_SIGNED_COUNT_METHOD, at = @At("HEAD"), argsOnly = true,ordinal = 0)
    private String showSignedCount(String label, class_327 textRenderer, class_1799 stack, int offsetX, int offsetY,
            String originalLabel) {
        // Negative stacks always show their signed count as the label
        return NegativeItemStacks.isNegativeStack(stack) ? Integer.toString(stack.method_7947()) : label;
    }
}
