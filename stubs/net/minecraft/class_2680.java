// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        // Vanilla rejects unknown properties.
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    // Vanilla: the item a pick-block gives; includeData adds the block entity's data, which these blocks don't have
    public class_1799 method_65171(class_4538 world, class_2338 pos, boolean includeData) { return new class_1799(block); }

    public void neighborUpdate(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 orientation, boolean notify) {
        block.neighborUpdate(this, world, pos, sourceBlock, notify);
    }
}
