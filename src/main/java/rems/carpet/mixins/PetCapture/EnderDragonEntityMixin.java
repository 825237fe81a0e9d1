/*
 * Replaces the dragon's tick movement with a pet routine whenever the dragon has a pet owner and
 * is alive. The routine steps field_7030, zeroes velocity, flies toward the owner on the server
 * unless the pet is sitting, records height and yaw into field_52493, and places every body part
 * around the current yaw. It then cancels the original method, so none of its own movement code
 * runs for an owned dragon.
 */
package rems.carpet.mixins.PetCapture;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.utils.PetCapture.CapturedPet;
import rems.carpet.utils.PetCapture.PetCapture;

@Mixin(class_1510.class)
public abstract class EnderDragonEntityMixin extends class_1308
{
	protected EnderDragonEntityMixin(class_1299<? extends class_1308> type, class_1937 world)
	{
		super(type, world);
	}
	
	@Inject(method = "method_6007", at = @At("HEAD"), cancellable = true)
	private void peacefulPetDragon(CallbackInfo ci)
	{
		class_1510 dragon = (class_1510) (Object) this;
		CapturedPet accessor = (CapturedPet) dragon;
		// Returning without cancelling leaves unowned or dead dragons on the original tick.
		if (accessor.rems$getPetOwner() == null || !dragon.method_5805())
		{
			return;
		}
		// The old value is kept in field_7019 before field_7030 advances by 0.05 each tick.
		dragon.field_7019 = dragon.field_7030;
		dragon.field_7030 += 0.05F;
		// Velocity is set to the zero vector, so only the explicit repositioning below moves the
		// dragon.
		dragon.method_18799(class_243.field_1353);
		if (PetCapture.world(dragon).method_8608())
		{
			dragon.method_66233().method_66271();
		}
		// The lookup can give null when the owner is not in this world, which the check below
		// handles.
		class_1657 owner = PetCapture.world(dragon).method_18470(accessor.rems$getPetOwner());
		if (!PetCapture.world(dragon).method_8608() && !accessor.rems$isPetSitting() && owner != null && owner.method_5805())
		{
			// Follow the owner, hovering ten blocks above them
			class_243 direction = new class_243(owner.method_23317() - dragon.method_23317(), owner.method_23318() + 10.0D - dragon.method_23318(), owner.method_23321() - dragon.method_23321());
			// The squared distance must exceed 16 (4 blocks) and stay under 16384 (128 blocks), so
			// a dragon near its hover point stays put and one too far away does not chase.
			if (direction.method_1027() > 16.0D && direction.method_1027() < 16384.0D)
			{
				// Normalising and scaling gives a fixed 0.3-block step per tick, so a hover point
				// 20 blocks away takes about 67 ticks to reach.
				direction = direction.method_1029().method_1021(0.3D);
				// The step is only taken when method_8587 accepts the bounding box moved by that
				// step; otherwise the dragon holds its place this tick.
				if (PetCapture.world(dragon).method_8587(dragon, dragon.method_5829().method_997(direction)))
				{
					// Yaw comes from atan2(x, -z): a step purely along +x gives atan2(0.3, -0) =
					// 90 degrees.
					dragon.method_36456((float) Math.toDegrees(Math.atan2(direction.field_1352, -direction.field_1350)));
					dragon.method_5814(dragon.method_23317() + direction.field_1352, dragon.method_23318() + direction.field_1351, dragon.method_23321() + direction.field_1350);
				}
			}
		}
		dragon.field_52493.method_61483(dragon.method_23318(), dragon.method_36454());
		// Keep the body parts aligned with the dragon's yaw
		class_1508[] parts = dragon.method_5690();
		// Sine and cosine are computed once and shared by every part.
		double sin = Math.sin(Math.toRadians(dragon.method_36454()));
		double cos = Math.cos(Math.toRadians(dragon.method_36454()));
		for (int index = 0; index < parts.length; index++)
		{
			// Parts 0, 1, 3, 4 and 5 sit along the body axis, 6 and 7 sit 4 blocks to either side,
			// and part 2 and any later index stay on the centre.
			double xOffset = switch (index)
			{
				case 1 -> -3.0D;
				case 0 -> -6.0D;
				case 3 -> 4.0D;
				case 4 -> 7.0D;
				case 5 -> 10.0D;
				default -> 0.0D;
			};
			double zOffset = index == 6 ? 4.0D : index == 7 ? -4.0D : 0.0D;
			// With yaw 0 (sin 0, cos 1), part 0 lands at z - 6 and part 6 at x + 4, all at the
			// dragon's height.
			parts[index].method_5814(dragon.method_23317() - sin * xOffset + cos * zOffset, dragon.method_23318(), dragon.method_23321() + cos * xOffset + sin * zOffset);
		}
		ci.cancel();
	}
}
