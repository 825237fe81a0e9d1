/*
 * Removes an ender pearl from the retained pearl index as soon as its removal method starts,
 * whatever the removal reason.
 */
package rems.carpet.mixins.FixedPearlLoading;

import net.minecraft.class_1297;
import net.minecraft.class_1684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.utils.FixedPearlLoading.RetainedPearlIndex;

/**
 * Mixin to clean up the {@link RetainedPearlIndex} on pearl removal.
 *
 */
@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Inject(method = "method_31745", at = @At("HEAD"))
    private void removeRetainedPearlIndex(class_1297.class_5529 removalReason, CallbackInfo ci) {
        // This runs at HEAD for every entity, so the type check limits cleanup to pearls; it
        // ignores the setting, so pearls retained earlier are still cleared.
        if ((Object) this instanceof class_1684 pearl) {
            RetainedPearlIndex.forget(pearl);
        }
    }
}
