/*
 * Cancels the static method_31692 of class_2614 at its start, so none of its body runs, whenever
 * the blockentityreplacement setting is on and the block of the state passed in is not
 * class_2246.field_10312. With the setting off, or for a field_10312 state, the method runs
 * unchanged. The check uses only the state argument, not the block entity passed alongside it.
 */
package rems.carpet.mixins.BlockEntityReplace;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.REMSSettings;

@Mixin(class_2614.class)
public class HopperBlockEntityMixin {

    // Prevent hopper ticking if not a hopper
    @Inject(method = "method_31692", at = @At("HEAD"), cancellable = true)
    private static void abortIfInvalid(class_1937 world, class_2338 pos, class_2680 state, class_2614 blockEntity, CallbackInfo ci) {
        if (REMSSettings.blockentityreplacement && state.method_26204() != class_2246.field_10312)
            ci.cancel();
    }

}
