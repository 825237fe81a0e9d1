/*
 * Mixes into class_5703, declaring class_2237 as its superclass. It injects nothing and only
 * forwards the constructor's settings to super.
 */
package rems.carpet.mixins.BlockEntityReplace;

import net.minecraft.class_2237;
import net.minecraft.class_4970;
import net.minecraft.class_5703;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_5703.class)
public abstract class SculkSensorBlockMixin extends class_2237 {

    protected SculkSensorBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }
}
