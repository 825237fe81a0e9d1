/*
 * Mixin accessor: casting a class_2586 to this interface and calling setRemoved writes its
 * field_11865 directly.
 */
package rems.carpet.mixins.BlockEntityReplace;

import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2586.class)
public interface BlockEntityAccessor {
    @Accessor("field_11865")
    void setRemoved(boolean removed);
}
