// Stand-in for Minecraft's NeighborUpdater.
package net.minecraft;

public interface class_7165 {
    static void method_41708(class_1937 world, class_2680 state, class_2338 pos, class_2248 sourceBlock, class_9904 orientation, boolean notify) {
        try {
            state.neighborUpdate(world, pos, sourceBlock, orientation, notify);
        } catch (Throwable throwable) {
            // Minecraft also adds a section naming the source block and the updated state and
            // position.
            class_128 report = class_128.method_560(throwable, "Exception while updating neighbours");
            throw new class_148(report);
        }
    }
}
