/*
 * Lets a class_1799 keep its item while its count is zero or below. After each method_7939 call
 * the field value goes to NegativeItemStacks.updateStoredCount, and getStoredCount is read back
 * after construction and after the listed component methods. While the rule is on, method_7960 is
 * forced false for such stacks. Both static codecs are wrapped so values pass through
 * forSerialization before encoding, and splitting a negative stack takes its own path.
 */
package rems.carpet.mixins.NegativeItemStacks;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9335;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.REMSSettings;
import rems.carpet.utils.NegativeItemStacks.NegativeItemStack;
import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(class_1799.class)
public abstract class ItemStackMixin implements NegativeItemStack {

    @Shadow @Final private class_1792 field_8038;
    @Shadow private int field_8031;
    @Shadow @Final @Mutable private static Codec<class_1799> field_24671;
    @Shadow @Final @Mutable private static MapCodec<class_1799> field_55709;
    @Shadow @Final private class_9335 field_49270;

    @Override
    public class_2487 rems$getStackData() {
        // Returns null when the component is absent; otherwise the compound from method_57461.
        class_9279 data = this.field_49270.method_58694(class_9334.field_49628);
        return data == null ? null : data.method_57461();
    }

    @Override
    public void rems$setStackData(class_2487 data) {
        // When method_33133 is true for data, null is stored in place of a wrapped value; data
        // must not be null, since it is dereferenced first.
        this.field_49270.method_57938(class_9334.field_49628, data.method_33133() ? null : class_9279.method_57456(data));
    }

    @Override
    public void rems$setRawCount(int amount) {
        // Writes the field directly, so it bypasses method_7939 and the storeSignedCount hook.
        this.field_8031 = amount;
    }

    @Inject(method = "method_7960", at = @At("HEAD"), cancellable = true)
    private void retainNegativeStack(CallbackInfoReturnable<Boolean> cir) {
        class_1792 rawItem = this.field_8038;
        // Every condition must hold. For example, raw count 0 with stored count -3 returns false,
        // while raw count 0 with stored count 5 falls through to the original check.
        if (REMSSettings.negativeItemStacks && rawItem != null && rawItem != class_1802.field_8162 && this.field_8031 <= 0 && NegativeItemStacks.getStoredCount((class_1799) (Object) this) <= 0) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_7939", at = @At("TAIL"))
    private void storeSignedCount(int amount, CallbackInfo ci) {
        // Runs after method_7939 with the field's value at that point, so the stored count follows
        // every set, positive ones included.
        NegativeItemStacks.updateStoredCount((class_1799) (Object) this, this.field_8031);
    }

    @Inject(method = "<init>(Lnet/minecraft/class_1935;ILnet/minecraft/class_9335;)V", at = @At("RETURN"))
    private void restoreSignedCount(CallbackInfo ci) {
        int storedCount = NegativeItemStacks.getStoredCount((class_1799) (Object) this);
        // Only a stored count of zero or below replaces the field; a positive stored value leaves
        // the constructed count as it is.
        if (storedCount <= 0) {
            this.field_8031 = storedCount;
        }
    }

    /**
     * Reapplies the constructor hook's logic at the end of each listed method.
     */
    @Inject(method = {"method_59692", "method_57366", "method_57365"}, at = @At("TAIL"))
    private void restoreCountAfterComponents(CallbackInfo ci) {
        // Re-apply the stored signed count after the components changed
        restoreSignedCount(ci);
    }

    @WrapOperation(method = "<clinit>", at = @At(value = "FIELD", target = "Lnet/minecraft/class_1799;field_24671:Lcom/mojang/serialization/Codec;",
            opcode = Opcodes.PUTSTATIC))
    private static void encodeSignedCount(Codec<class_1799> codec, Operation<Void> original) {
        // The identity on decode leaves reading unchanged; forSerialization is applied to each
        // value only on the encode side.
        original.call(codec.xmap(Function.identity(), NegativeItemStacks::forSerialization));
    }

    @WrapOperation(method = "<clinit>", at = @At(value = "FIELD",
            target = "Lnet/minecraft/class_1799;field_55709:Lcom/mojang/serialization/MapCodec;", opcode = Opcodes.PUTSTATIC))
    private static void encodeSignedMapCount(MapCodec<class_1799> codec, Operation<Void> original) {
        // The same wrap is applied to the map codec, so both static codec fields hold wrapped
        // codecs once the static initializer ends.
        original.call(codec.xmap(Function.identity(), NegativeItemStacks::forSerialization));
    }

    @Inject(method = "method_7971", at = @At("HEAD"), cancellable = true)
    private void splitNegativeStack(int amount, CallbackInfoReturnable<class_1799> cir) {
        class_1799 stack = (class_1799) (Object) this;
        // Non-positive amounts and ordinary stacks use the original split.
        if (amount <= 0 || !NegativeItemStacks.isNegativeStack(stack)) {
            return;
        }

        // The result is built by method_46651 before method_7934 is applied with the same amount,
        // so it reflects the stack as it was before the change.
        class_1799 result = stack.method_46651(amount);
        stack.method_7934(amount);
        cir.setReturnValue(result);
    }

}
