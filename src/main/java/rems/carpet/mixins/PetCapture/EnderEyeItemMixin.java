/*
 * Lets an eye stack that PetCapture.isEye accepts act as a capture tool while the petCapture
 * setting is on. Using it on a block returns field_5811 so the item's block use is skipped, and
 * using it in the air throws it through PetCapture.throwEye on the server. With the setting off,
 * both hooks fall through to the original item code.
 */
package rems.carpet.mixins.PetCapture;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1777;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.REMSSettings;
import rems.carpet.utils.PetCapture.PetCapture;

@Mixin(class_1777.class)
public abstract class EnderEyeItemMixin
{
    @Inject(method = "method_7884", at = @At("HEAD"), cancellable = true)
    private void keepCaptureEye(class_1838 context, CallbackInfoReturnable<class_1269> cir)
    {
        if (REMSSettings.petCapture && PetCapture.isEye(context.method_8041()))
        {
            // Returning here cancels the original use-on-block code for a marked eye.
            cir.setReturnValue(class_1269.field_5811);
        }
    }

    @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
    private void throwCaptureEye(class_1937 world, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir)
    {
        class_1799 stack = player.method_5998(hand);
        if (!REMSSettings.petCapture || !PetCapture.isEye(stack))
        {
            return;
        }
        // The client reports success without throwing; only the server calls throwEye, whose
        // result picks field_5812 or field_5814.
        boolean success = world.method_8608() || PetCapture.throwEye(player, stack);
        cir.setReturnValue(success ? class_1269.field_5812 : class_1269.field_5814);
    }
}
