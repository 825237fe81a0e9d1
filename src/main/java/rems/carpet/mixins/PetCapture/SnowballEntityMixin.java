/*
 * Turns a projectile whose item PetCapture.isProjectile accepts into a capture attempt when it
 * hits an entity. On the server, when the thrower is a player and the hit resolves to a mob, it
 * calls PetCapture.capture with a float from the mob's own random source. The original hit
 * handling is cancelled for every marked projectile, even when nothing is captured.
 */
package rems.carpet.mixins.PetCapture;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1508;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.utils.PetCapture.PetCapture;

@Mixin(class_1680.class)
public abstract class SnowballEntityMixin
{
	@Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
	private void captureOnHit(class_3966 hit, CallbackInfo ci)
	{
		class_1680 projectile = (class_1680) (Object) this;
		if (!PetCapture.isProjectile(projectile.method_7495()))
		{
			return;
		}
		class_1297 target = hit.method_17782();
		// A hit on a dragon part counts as a hit on the dragon itself
		if (target instanceof class_1508 part)
		{
			// field_7007 is the entity the part belongs to, and capture is tried on that entity.
			target = part.field_7007;
		}
		if (!PetCapture.world(projectile).method_8608() && projectile.method_24921() instanceof class_1657 player && target instanceof class_1308 mob)
		{
			PetCapture.capture(mob, player, mob.method_59922().method_43057());
		}
		ci.cancel();
	}
}
