/*
 * Redirects the call to method_65171 inside method_65085 of class_3244, so that the stack built
 * for a block state can carry that block's contents. This happens only when
 * creativeCtrlPickBlockContents is on, includeData is true and method_7960 is false for the stack.
 * In that case four blocks get a content tag and level written into the stack's field_49628 data,
 * which BlockItemMixin reads back when the stack is placed.
 */
package rems.carpet.mixins.CreativePickBlockContents;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3244;
import net.minecraft.class_3962;
import net.minecraft.class_4538;
import net.minecraft.class_5556;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import rems.carpet.REMSSettings;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    private static final String CONTENT_KEY = "rems:cauldron_content";
    private static final String LEVEL_KEY = "rems:cauldron_level";

    @Redirect(method = "method_65085", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_65171(Lnet/minecraft/class_4538;Lnet/minecraft/class_2338;Z)Lnet/minecraft/class_1799;"))
    private class_1799 copyContents(class_2680 state, class_4538 world, class_2338 pos, boolean includeData) {
        // The original call always runs first. With the setting off, or for any other block, the
        // result is exactly what method_65171 returns.
        class_1799 stack = state.method_65171(world, pos, includeData);
        if (!REMSSettings.creativeCtrlPickBlockContents || !includeData || stack.method_7960()) {
            return stack;
        }

        if (state.method_26204() == class_2246.field_17563) {
            setContents(stack, "composter", state.method_11654(class_3962.field_17565));
        } else if (state.method_26204() == class_2246.field_27097) {
            setContents(stack, "water", state.method_11654(class_5556.field_27206));
        } else if (state.method_26204() == class_2246.field_27098) {
            // No level property is read for field_27098, so a fixed 3 is stored; BlockItemMixin
            // ignores the lava level when restoring.
            setContents(stack, "lava", 3);
        } else if (state.method_26204() == class_2246.field_27878) {
            setContents(stack, "powder_snow", state.method_11654(class_5556.field_27206));
        }

        return stack;
    }

    // Stores the picked contents in the stack's custom data for restoring on placement
    private static void setContents(class_1799 stack, String contents, int level) {
        // Both keys are written in the same edit, so a stored content tag always comes with its
        // level.
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> {
            nbt.method_10582(CONTENT_KEY, contents);
            nbt.method_10569(LEVEL_KEY, level);
        });
    }
}
