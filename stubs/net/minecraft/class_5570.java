// Stand-in for Minecraft's EntityIndex.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_5570<T extends class_5568> {
    private final Map<UUID, T> byUuid = new LinkedHashMap<>();

    /**
     * A duplicate UUID replaces the held entity here, while Minecraft's index throws.
     */
    public void method_31753(T entity) { byUuid.put(entity.method_5667(), entity); }
    public void method_31757(T entity) { byUuid.remove(entity.method_5667()); }
    public T get(UUID uuid) { return byUuid.get(uuid); }
    public List<T> all() { return new ArrayList<>(byUuid.values()); }
}
