/*
 * Cancels a game event's emission by throwing a suppression exception at its start when the
 * event's frequency is listed in the comma-separated globalSoundSuppression setting, sparing the
 * event checked in isEntityOpenedDoor when its emitter's comp_713 is non-null.
 */
package rems.carpet.mixins.GlobalSoundSuppression;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5712;
import net.minecraft.class_6880;
import net.minecraft.class_8514;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.REMSSettings;
import rems.carpet.utils.GlobalSoundSuppression.UpdateSuppressionContext;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin {

    /**
     * Throws a suppression exception for game events whose frequency is selected in the setting.
     */
    @Inject(method = "method_32888", at = @At("HEAD"))
    private void suppressGameEventsGlobally(class_6880<class_5712> event, class_243 emitterPos, class_5712.class_7397 emitter, CallbackInfo ci) {
        // With the setting "1,15", an event of frequency 15 throws here and one of frequency 5
        // proceeds normally.
        if (shouldSuppress(class_8514.method_55783(event)) && !isEntityOpenedDoor(event, emitter)) {
            throw UpdateSuppressionContext.createException();
        }
    }

    private static boolean isEntityOpenedDoor(class_6880<class_5712> event, class_5712.class_7397 emitter) {
        return event == class_5712.field_28168 && emitter.comp_713() != null;
    }

    private static boolean shouldSuppress(int frequency) {
        // Matching is done as text, so entries must be exact: " 15" or "015" never match, and
        // "false" matches no frequency, leaving emission untouched.
        String targetFrequency = Integer.toString(frequency);
        for (String selectedFrequency : REMSSettings.globalSoundSuppression.split(",")) {
            if (selectedFrequency.equals(targetFrequency)) {
                return true;
            }
        }
        return false;
    }
}
