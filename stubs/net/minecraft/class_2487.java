// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_2487(Map<String, Object> map) implements class_2520 {
    public class_2487() { this(new LinkedHashMap<>()); }
    public boolean method_10545(String key) { return map.containsKey(key); }
    public void method_10551(String key) { map.remove(key); }
    public void method_10556(String key, boolean value) { map.put(key, value); }
    public void method_10569(String key, int value) { map.put(key, value); }
    public void method_10582(String key, String value) { map.put(key, value); }
    public void method_10566(String key, class_2520 value) { map.put(key, value); }
    public boolean method_33133() { return map.isEmpty(); }
    /**
     * Only an Integer value counts here; Minecraft's getInt also reads other numeric tags, such as
     * a byte or short.
     */
    public int method_68083(String key, int fallback) { return map.get(key) instanceof Integer value ? value : fallback; }
    public String method_68564(String key, String fallback) { return map.get(key) instanceof String value ? value : fallback; }
    public class_2487 method_68568(String key) { return map.get(key) instanceof class_2487 value ? value : new class_2487(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        map.forEach((key, value) -> copy.map.put(key, value instanceof class_2487 compound ? compound.method_10553() : value));
        return copy;
    }
}
