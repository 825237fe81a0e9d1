/*
 * Runs after method_7712 of class_1747 returns. For a placement whose result passes method_23665,
 * it reads the content tag and level that ServerPlayNetworkHandlerMixin wrote into the stack's
 * field_49628 data, then overwrites the placed block with the matching state. Stacks without that
 * data, or with an unrecognised tag, leave the placement as it was.
 */
package rems.carpet.mixins.CreativePickBlockContents;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3962;
import net.minecraft.class_5556;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.REMSSettings;

@Mixin(class_1747.class)
public abstract class BlockItemMixin {
    /**
     * These strings must match the keys in ServerPlayNetworkHandlerMixin, which writes them. If
     * they differ, every lookup falls back to its default and nothing is restored.
     */
    private static final String CONTENT_KEY = "rems:cauldron_content";
    private static final String LEVEL_KEY = "rems:cauldron_level";

    @Inject(method = "method_7712(Lnet/minecraft/class_1750;)Lnet/minecraft/class_1269;", at = @At("RETURN"))
    private void restoreContentsAfterPlacement(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        if (!REMSSettings.creativeCtrlPickBlockContents || !cir.getReturnValue().method_23665()) {
            return;
        }

        class_1747 self = (class_1747) (Object) this;
        // Only items whose method_7711 is field_10593 or field_17563 are restored; any other block
        // item ignores a stored tag.
        if (self.method_7711() != class_2246.field_10593 && self.method_7711() != class_2246.field_17563) {
            return;
        }

        class_9279 customData = context.method_8041().method_58694(class_9334.field_49628);
        if (customData == null) {
            return;
        }

        class_2487 nbt = customData.method_57461();
        String contents = nbt.method_68564(CONTENT_KEY, "");
        // A missing level reads as 0, and a missing content reads as an empty string, which
        // matches no case below.
        int level = nbt.method_68083(LEVEL_KEY, 0);
        class_2680 copiedState = null;
        switch (contents) {
            // Levels are clamped to each property's range. A stored composter level of 9 becomes
            // 8, and a water or powder_snow level of 0 becomes 1. Lava takes no level.
            case "composter" -> copiedState = class_2246.field_17563.method_9564().method_11657(class_3962.field_17565, Math.max(0, Math.min(8, level)));
            case "water" -> copiedState = class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, Math.max(1, Math.min(3, level)));
            case "lava" -> copiedState = class_2246.field_27098.method_9564();
            case "powder_snow" -> copiedState = class_2246.field_27878.method_9564().method_11657(class_5556.field_27206, Math.max(1, Math.min(3, level)));
            default -> {
            }
        }

        if (copiedState != null) {
            // This write happens after the normal placement has already finished, so it replaces
            // whatever was placed at method_8037.
            context.method_8045().method_8652(context.method_8037(), copiedState, 3);
        }
    }
}
