/*
 * Adds a per-handler tick deadline to class_1707 handlers and forces method_7597 to return true
 * while the rule is on and the world's method_8510 value is below that deadline.
 * ItemScattererMixin sets the deadline when it scatters a chest this handler shows, so the screen
 * stays usable for a few ticks afterwards.
 */
package rems.carpet.mixins.NegativeItemStacks;

import net.minecraft.class_1657;
import net.minecraft.class_1707;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.REMSSettings;
import rems.carpet.utils.NegativeItemStacks.NegativeItemScreenHandler;
import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

@Mixin(class_1707.class)
public abstract class GenericContainerScreenHandlerMixin implements NegativeItemScreenHandler {

    /**
     * Starts at -1 so that, until a deadline is set, only a tick value below -1 would pass the
     * check.
     */
    @Unique private long rems$destroyedChestDeadline = -1;

    @Override
    public void rems$allowDestroyedChestUntil(long tick) {
        // Overwrites any earlier deadline; ItemScattererMixin passes the current tick plus 6.
        this.rems$destroyedChestDeadline = tick;
    }

    @Inject(method = "method_7597", at = @At(value = "RETURN"), cancellable = true)
    private void allowLastChestClick(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        // Keep the screen usable for a few ticks after its chest was destroyed
        if (REMSSettings.negativeItemStacks
                && NegativeItemStacks.getWorld(player).method_8510() < rems$destroyedChestDeadline) {
            // Only ever forces true: an original true is left alone, and once the deadline passes
            // the original result stands.
            cir.setReturnValue(true);
        }
    }
}
