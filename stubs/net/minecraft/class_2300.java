// Stand-in for Minecraft's EntitySelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_2300 {
    private final class_5575<class_1297, ?> field_10832;
    private final class_238 field_10824;

    public class_2300(class_5575<class_1297, ?> entityFilter, class_238 box) { field_10832 = entityFilter; field_10824 = box; }

    public List<class_1297> getEntities(class_3218 world) {
        List<class_1297> entities = new ArrayList<>();
        // The selector's own predicates, sorting and limit from Minecraft are not applied here, so
        // every indexed entity that passes the type filter and box is returned.
        method_9823(entities, world, field_10824, entity -> true);
        return entities;
    }

    private void method_9823(List<class_1297> entities, class_3218 world, class_238 box, Predicate<class_1297> predicate) {
        for (class_1297 entity : world.entityManager.index.all()) {
            if (field_10832.method_31796(entity) != null && (box == null || box.method_994(entity.method_5829())) && predicate.test(entity)) entities.add(entity);
        }
    }
}
