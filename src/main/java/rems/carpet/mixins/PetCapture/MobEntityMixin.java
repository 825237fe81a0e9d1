/*
 * Gives every class_1308 the CapturedPet state: an owner and a sitting flag held as tracked data
 * and copied to and from saved data. Once a mob has an owner, PetCapture.tickPet replaces its AI
 * method, new targets are refused, and an empty-handed interaction by the owner either reclaims
 * the pet while sneaking or toggles sitting. Other code reads and changes this state only through
 * the rems$ accessors.
 */
package rems.carpet.mixins.PetCapture;

import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.utils.PetCapture.CapturedPet;
import rems.carpet.utils.PetCapture.PetCapture;

@Mixin(class_1308.class)
public abstract class MobEntityMixin implements CapturedPet
{
	@Unique
	private static final class_2940<String> rems$PET_OWNER = class_2945.method_12791(class_1308.class, class_2943.field_13326);

	@Unique
	private static final class_2940<Boolean> rems$PET_SITTING = class_2945.method_12791(class_1308.class, class_2943.field_13323);

	@Override
	public UUID rems$getPetOwner()
	{
		// The stored string is parsed through PetCapture.uuid on every call; no UUID is cached.
		return PetCapture.uuid(((class_1308) (Object) this).method_5841().method_12789(rems$PET_OWNER));
	}

	@Override
	public void rems$setPetOwner(UUID owner)
	{
		((class_1308) (Object) this).method_5841().method_12778(rems$PET_OWNER, owner == null ? "" : owner.toString());
	}

	@Override
	public boolean rems$isPetSitting()
	{
		return ((class_1308) (Object) this).method_5841().method_12789(rems$PET_SITTING);
	}

	@Override
	public void rems$setPetSitting(boolean sitting)
	{
		class_1308 pet = (class_1308) (Object) this;
		// Every mob gets the tracked flag, and class_1321 mobs also receive the same value through
		// method_24346 and method_6179.
		pet.method_5841().method_12778(rems$PET_SITTING, sitting);
		if (pet instanceof class_1321 tameable)
		{
			tameable.method_24346(sitting);
			tameable.method_6179(sitting);
		}
	}

	@Inject(method = "method_5693", at = @At("TAIL"))
	private void trackPet(class_2945.class_9222 builder, CallbackInfo ci)
	{
		// Registering both entries with defaults here gives each mob the entries the accessors
		// read and write.
		builder.method_56912(rems$PET_OWNER, "");
		builder.method_56912(rems$PET_SITTING, false);
	}

	@Inject(method = "method_5652", at = @At("TAIL"))
	private void savePet(class_11372 output, CallbackInfo ci)
	{
		// Only owned mobs write the two keys, so unowned mobs save no pet data.
		if (rems$getPetOwner() != null)
		{
			output.method_71469(PetCapture.OWNER, rems$getPetOwner().toString());
			output.method_71472(PetCapture.SITTING, rems$isPetSitting());
		}
	}

	@Inject(method = "method_5749", at = @At("TAIL"))
	private void loadPet(class_11368 input, CallbackInfo ci)
	{
		// Both setters run on every load with defaults for missing keys, so a class_1321 loaded
		// without the sitting key also gets false pushed through its own methods.
		rems$setPetOwner(PetCapture.uuid(input.method_71428(PetCapture.OWNER, "")));
		rems$setPetSitting(input.method_71433(PetCapture.SITTING, false));
	}

	@Inject(method = "method_6023", at = @At("HEAD"), cancellable = true)
	private void loyalPetAi(CallbackInfo ci)
	{
		// Owned mobs run PetCapture.tickPet in place of the original method, which is then
		// cancelled.
		if (rems$getPetOwner() != null)
		{
			PetCapture.tickPet((class_1308) (Object) this);
			ci.cancel();
		}
	}

	@Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
	private void preventPetAggression(class_1309 target, CallbackInfo ci)
	{
		// Owned mobs refuse any non-null target, while a null argument still reaches the original
		// method.
		if (rems$getPetOwner() != null && target != null)
		{
			ci.cancel();
		}
	}

	@Inject(method = "method_5688", at = @At("HEAD"), cancellable = true)
	private void togglePetStay(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir)
	{
		class_1308 pet = (class_1308) (Object) this;
		// Sneaking with an empty hand tries reclaim first; only a true result ends here, and a
		// false one drops to the sit toggle below.
		if (rems$getPetOwner() != null && rems$getPetOwner().equals(player.method_5667()) && player.method_5998(hand).method_7960() && player.method_5715() && PetCapture.reclaim(pet, player))
		{
			cir.setReturnValue(class_1269.field_5812);
			return;
		}
		if (rems$getPetOwner() != null && rems$getPetOwner().equals(player.method_5667()) && player.method_5998(hand).method_7960())
		{
			// The flag flips only on the server, so it changes once, while both sides return
			// field_5812 to mark the interaction as handled.
			if (!PetCapture.world(player).method_8608())
			{
				rems$setPetSitting(!rems$isPetSitting());
			}
			cir.setReturnValue(class_1269.field_5812);
		}
	}
}
