package rems.carpet.mixins.FixedPearlLoading;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1684;
import net.minecraft.class_5568;
import net.minecraft.class_5570;
import net.minecraft.class_5579;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import rems.carpet.REMSSettings;
import rems.carpet.utils.FixedPearlLoading.RetainedPearlIndex;

@Mixin(class_5579.class)
public abstract class ServerEntityManagerMixin<T extends class_5568> {

    /**
     * After the entity is taken out of the index, keeps a still-alive pearl queryable through {@link RetainedPearlIndex}.
     */
    @WrapOperation(method = "method_31850", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5570;method_31757(Lnet/minecraft/class_5568;)V"))
    private void keepWeaklyLoadedPearlQueryable(class_5570<T> index, T entityLike, Operation<Void> original) {
        // The original removal runs first, so a pearl is never in the regular index and the
        // retained index at once.
        original.call(index, entityLike);
        // Pearls for which method_31481 returns true are not retained; the setting only gates
        // adding, not forgetting.
        if (REMSSettings.fixedpearlloading && (Object) entityLike instanceof class_1684 pearl && !pearl.method_31481()) {
            RetainedPearlIndex.retain(pearl);
        }
    }

    /**
     * Drops a pearl from {@link RetainedPearlIndex} before it is added back to the regular index.
     */
    @WrapOperation(method = "method_31847", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5570;method_31753(Lnet/minecraft/class_5568;)V"))
    private void forgetPearlTrackedAgain(class_5570<T> index, T entityLike, Operation<Void> original) {
        // Forgets before re-adding and regardless of the setting, so a pearl is never in both
        // indexes.
        if ((Object) entityLike instanceof class_1684 pearl) RetainedPearlIndex.forget(pearl);
        original.call(index, entityLike);
    }
}
