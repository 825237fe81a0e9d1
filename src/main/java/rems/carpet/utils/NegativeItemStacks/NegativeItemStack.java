/*
 * Accessors for stack data and a raw count, reached by casting class_1799 objects to this type.
 */
package rems.carpet.utils.NegativeItemStacks;

import net.minecraft.class_2487;

public interface NegativeItemStack {
    class_2487 rems$getStackData();

    void rems$setStackData(class_2487 data);

    void rems$setRawCount(int rawCount);
}
