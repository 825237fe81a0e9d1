/*
 * Wraps the scattering of a whole class_1263 so that, for a class_2595 with the rule on and
 * method_8608 false, stacks that scattering empties become negative stacks when some player's open
 * class_1707 shows that chest. Those viewing handlers then get a deadline 6 ticks ahead and have
 * method_7623 called. A second hook makes the per-stack scatter treat negative stacks as empty, so
 * they are not dropped.
 */
package rems.carpet.mixins.NegativeItemStacks;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2595;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import rems.carpet.REMSSettings;
import rems.carpet.utils.NegativeItemStacks.NegativeItemScreenHandler;
import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(class_1264.class)
public abstract class ItemScattererMixin {

    @WrapMethod(method = "method_5451(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1263;)V")
    private static void retainDestroyedChestStacks(class_1937 world, class_2338 pos, class_1263 inventory,
                                                   Operation<Void> original) {
        // In any other case the original scatter runs unchanged.
        if (!REMSSettings.negativeItemStacks || world.method_8608() || !(inventory instanceof class_2595)) {
            original.call(world, pos, inventory);
            return;
        }

        // Collect the container screens that currently show this chest
        List<class_1707> viewers = new ArrayList<>();
        for (class_1657 player : world.method_18456()) {
            if (!(player.field_7512 instanceof class_1707 handler)) {
                continue;
            }
            class_1263 viewedInventory = handler.method_7629();
            // A handler matches either by identity or when its inventory is a class_1258 whose
            // method_5405 accepts this chest, so a handler over a wrapping inventory also counts
            // as a viewer.
            if (viewedInventory == inventory
                    || (viewedInventory instanceof class_1258 doubleInventory
                    && doubleInventory.method_5405(inventory))) {
                viewers.add(handler);
            }
        }

        List<class_1799> stacks = new ArrayList<>();
        // Stacks are only collected when there is a viewer; with no viewers nothing is marked and
        // the scatter behaves as usual.
        if (!viewers.isEmpty()) {
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                // Only stacks with a positive count are kept, and these same objects are checked
                // again after the original call.
                if (!stack.method_7960() && stack.method_7947() > 0) {
                    stacks.add(stack);
                }
            }
        }

        original.call(world, pos, inventory);

        // Stacks emptied by scattering become negative stacks
        for (class_1799 stack : stacks) {
            // Only a stack whose count fell to exactly 0 is marked; for example, 16 scattered down
            // to 0 is marked, while one left at 4 is not.
            if (stack.method_7947() == 0) {
                NegativeItemStacks.mark(stack);
            }
        }

        for (class_1707 handler : viewers) {
            ((NegativeItemScreenHandler) handler).rems$allowDestroyedChestUntil(
                    world.method_8510() + 6);
            handler.method_7623();
        }
    }

    @Redirect(method = "method_5449(Lnet/minecraft/class_1937;DDDLnet/minecraft/class_1799;)V", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1799;method_7960()Z"))
    private static boolean stopScatteringNegativeStacks(class_1799 stack) {
        // Where the per-stack scatter asks whether the stack is empty, a negative stack also
        // answers true, so the scatter treats it as nothing to drop.
        return stack.method_7960() || NegativeItemStacks.isNegativeStack(stack);
    }
}
