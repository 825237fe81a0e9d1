// Stand-in for Minecraft's MergedComponentMap.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * One map holds all components; Minecraft keeps the item's defaults apart from its changes.
 */
public record class_9335(Map<class_9331<?>, Object> map) implements class_9323 {
    @SuppressWarnings("unchecked") public <T> T method_58694(class_9331<T> type) { return (T) map.get(type); }
    public class_9335 copy() { return new class_9335(new HashMap<>(map)); }

    public <T> void method_57938(class_9331<T> type, T value) {
        if (value == null) map.remove(type);
        else map.put(type, value);
    }

    void applyChanges(class_9326 changes) {
        changes.changes().forEach((type, value) -> {
            if (value.isPresent()) map.put(type, value.get());
            else map.remove(type);
        });
    }
}
