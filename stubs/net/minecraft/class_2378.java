// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    void add(String path, T value) { values.put(new class_2960("minecraft", path), value); }
    public boolean method_10250(class_2960 id) { return values.containsKey(id); }
    public T method_63535(class_2960 id) { return values.get(id); }

    public class_2960 method_10221(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
