/*
 * Hooks two points on every living entity for captured pets. When a mob's death handling finishes
 * it tells PetCaptureRegistry, and before damage is applied it refuses any hit whose attacking mob
 * names the target as its pet owner.
 */
package rems.carpet.mixins.PetCapture;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.utils.PetCapture.CapturedPet;
import rems.carpet.utils.PetCapture.PetCaptureRegistry;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin
{
	@Inject(method = "method_6078", at = @At("TAIL"))
	private void releasePetSlot(class_1282 source, CallbackInfo ci)
	{
		// Non-mob living entities are skipped, since only class_1308 carries the CapturedPet
		// state.
		if ((Object) this instanceof class_1308 mob)
		{
			PetCaptureRegistry.onDeath(mob);
		}
	}

	@Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
	private void protectPetOwner(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir)
	{
		class_1309 target = (class_1309) (Object) this;
		// The cast holds because MobEntityMixin makes every class_1308 a CapturedPet; an unowned
		// attacker gives null, and equals(null) is false, so the hit goes through.
		if (source.method_5529() instanceof class_1308 attacker && target.method_5667().equals(((CapturedPet) attacker).rems$getPetOwner()))
		{
			// Returning false cancels the damage method for a pet striking its own owner.
			cir.setReturnValue(false);
		}
	}
}
