package rems.carpet.mixins.FixedPearlLoading;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1684;
import net.minecraft.class_2300;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_5575;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.REMSSettings;
import rems.carpet.utils.FixedPearlLoading.RetainedPearlIndex;

/**
 * Mixin to add weakly-loaded pearls to the entities collected by the entity selector.
 *
 */
@Mixin(class_2300.class)
public abstract class EntitySelectorMixin {

    /**
     * Type filter of this selector; a null result from method_31796 means the pearl is rejected.
     */
    @Shadow @Final private class_5575<class_1297, ?> field_10832;

    @Shadow @Final private class_238 field_10824;

    /**
     * Appends the retained pearls to the collected list once the original collection is done.
     */
    @Inject(method = "method_9823", at = @At("TAIL"))
    private void appendWeaklyLoadedPearls(List<class_1297> list, class_3218 serverWorld, class_238 box, Predicate<class_1297> predicate, CallbackInfo ci) {
        // Runs after the vanilla collection, so pearls already found there are in the list when
        // duplicates are checked.
        appendWeaklyLoadedPearls(list, serverWorld, box, predicate);
    }

    /**
     * Adds each retained pearl of the world that passes the type filter, box and predicate and is not yet in the list.
     */
    @Unique
    private void appendWeaklyLoadedPearls(List<class_1297> list, class_3218 world, class_238 box, Predicate<class_1297> predicate) {
        // With the setting off, only the vanilla results are returned, even if pearls are still
        // retained.
        if (!REMSSettings.fixedpearlloading) return;
        for (class_1684 enderPearlEntity : RetainedPearlIndex.get(world)) {
            // A null box means no area limit; the contains check keeps a pearl found by both paths
            // from appearing twice, at the cost of a linear scan per pearl.
            if (field_10832.method_31796(enderPearlEntity) != null
                    && (box == null || box.method_994(enderPearlEntity.method_5829())) && predicate.test(enderPearlEntity) && !list.contains(enderPearlEntity)) {
                list.add(enderPearlEntity);
            }
        }
    }
}
