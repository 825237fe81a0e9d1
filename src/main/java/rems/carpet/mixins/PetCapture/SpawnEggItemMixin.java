/*
 * Takes over spawn-egg handling for eggs that PetCapture.isEgg accepts. Using such an egg on a
 * block releases the stored pet at the neighbouring block through PetCapture.release. Using it in
 * the air, or on a mob to spawn a child, fails. Ordinary eggs pass through to the original code in
 * all three hooks.
 */
package rems.carpet.mixins.PetCapture;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.utils.PetCapture.PetCapture;

@Mixin(class_1826.class)
public abstract class SpawnEggItemMixin
{
    @Inject(method = "method_24793", at = @At("HEAD"), cancellable = true)
    private void preventPetEggBreeding(class_1657 player, class_1308 parent, class_1299<? extends class_1308> type, class_3218 world, class_243 position, class_1799 stack, CallbackInfoReturnable<Optional<class_1308>> cir)
    {
        if (PetCapture.isEgg(stack))
        {
            // An empty Optional reports no child, so a marked egg used on a mob spawns nothing.
            cir.setReturnValue(Optional.empty());
        }
    }

    @Inject(method = "method_7884", at = @At("HEAD"), cancellable = true)
    private void releaseCapturedPet(class_1838 context, CallbackInfoReturnable<class_1269> cir)
    {
        if (!PetCapture.isEgg(context.method_8041()))
        {
            return;
        }
        class_1657 player = context.method_8036();
        // Offsetting the clicked block by the clicked side gives its neighbour: clicking the top
        // face of (5, 64, 5) gives (5, 65, 5), which method_24955 turns into a class_243.
        class_243 position = class_243.method_24955(context.method_8037().method_10093(context.method_8038()));
        // A null player always fails; the client reports success without releasing, and only the
        // server calls release.
        boolean success = player != null && (context.method_8045().method_8608() || PetCapture.release(context.method_8041(), player, position));
        cir.setReturnValue(success ? class_1269.field_5812 : class_1269.field_5814);
    }

    @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
    private void blockVanillaRelease(class_1937 world, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir)
    {
        if (PetCapture.isEgg(player.method_5998(hand)))
        {
            // Returning field_5814 before the original runs means using a marked egg in the air
            // never spawns anything.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
