/*
 * Makes method_7270 of class_1657 return false without running its body when four conditions all
 * hold: noCreativePickupWhenFull is on, method_68878 is true for the player, and the player's
 * inventory returns -1 from both method_7376 and from method_7390 for the offered stack. Each
 * check returns early, so any failing condition leaves the original method to run.
 */
package rems.carpet.mixins.CreativeInventoryPickup;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.REMSSettings;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "method_7270", at = @At("HEAD"), cancellable = true)
    private void blockPickupInCreativeWhenFull(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (!REMSSettings.noCreativePickupWhenFull) {
            return;
        }
        class_1657 self = (class_1657) (Object) this;
        if (!self.method_68878()) {
            return;
        }
        class_1661 inventory = self.method_31548();
        if (inventory.method_7376() != -1) {
            return;
        }
        if (inventory.method_7390(stack) != -1) {
            return;
        }
        // Because the injector is cancellable, setting a return value also cancels the call, so
        // the original body is skipped.
        cir.setReturnValue(false);
    }
}
