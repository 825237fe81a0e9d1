/*
 * Intercepts the dispenser's behaviour lookup so that a stack PetCapture.isEgg accepts gets a
 * fresh class_2347 behaviour instead of the one normally chosen for that item, while every other
 * stack falls through to the original lookup.
 */
package rems.carpet.mixins.PetCapture;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2347;
import net.minecraft.class_2357;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.utils.PetCapture.PetCapture;

@Mixin(class_2315.class)
public abstract class DispenserBlockMixin
{
    @Inject(method = "method_10011(Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;)Lnet/minecraft/class_2357;", at = @At("HEAD"), cancellable = true)
    private void dispensePetEggAsItem(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_2357> cir)
    {
        if (PetCapture.isEgg(stack))
        {
            // Setting the return value at HEAD cancels the lookup, so the behaviour registered for
            // the egg's item never runs for a marked egg.
            cir.setReturnValue(new class_2347());
        }
    }
}
