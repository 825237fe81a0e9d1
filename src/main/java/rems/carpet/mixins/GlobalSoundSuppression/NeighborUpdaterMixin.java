package rems.carpet.mixins.GlobalSoundSuppression;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_7165;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.REMSSettings;
import rems.carpet.utils.GlobalSoundSuppression.UpdateSuppressionContext;

/**
 * Tracks neighbor updates so that sound-triggered suppression is not swallowed by the crash report wrapping.
 *
 */
@Mixin(class_7165.class)
public interface NeighborUpdaterMixin {

    @Inject(method = "method_41708", at = @At("HEAD"))
    private static void enterNeighborUpdate(CallbackInfo ci) {
        // Only the exact string "false" disables tracking; any other value, including frequency
        // lists, enables it.
        if (!REMSSettings.globalSoundSuppression.equals("false")) UpdateSuppressionContext.enterNeighborUpdate();
    }

    @Inject(method = "method_41708", at = @At("RETURN"))
    private static void leaveNeighborUpdate(CallbackInfo ci) {
        // Reached only on normal return; the throwing path leaves the update at the crash report
        // call instead.
        UpdateSuppressionContext.leaveNeighborUpdate();
    }

    /**
     * Leaves the neighbor update, whose throwable is about to be rethrown, and rethrows a sound-triggered suppression
     * exception before it is wrapped into a crash report.
     */
    @Inject(
            method = "method_41708",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_128;method_560(Ljava/lang/Throwable;Ljava/lang/String;)Lnet/minecraft/class_128;"))
    private static void propagateSoundTriggeredSuppression(CallbackInfo ci, @Local Throwable throwable) {
        // Leaves here because the throw that follows skips the RETURN injection, keeping enter and
        // leave paired.
        UpdateSuppressionContext.leaveNeighborUpdate();
        if (throwable instanceof UpdateSuppressionContext.SoundUpdateSuppressionException suppression) {
            // Rethrown unwrapped so the suppression keeps propagating instead of becoming a crash.
            throw suppression;
        }
    }
}
