// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft;

import java.util.Optional;

public class class_1826 extends class_1792 {
    final class_1299<?> type;

    public class_1826(String id, class_1299<?> type) { super(id); this.type = type; }

    public static class_1826 method_8019(class_1299<?> type) {
        return (class_1826) class_1802.BY_ID.values().stream().filter(item -> item instanceof class_1826 egg && egg.type == type).findFirst().orElse(null);
    }

    public class_1297 spawn(class_3218 world, class_243 pos, class_1799 stack) {
        class_1297 entity = type.method_5883(world, class_3730.field_16465);
        entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        world.method_8649(entity);
        stack.method_7934(1);
        return entity;
    }

    public class_1269 method_7884(class_1838 context) {
        if (context.method_8045() instanceof class_3218 world) spawn(world, class_243.method_24955(context.method_8037().method_10093(context.method_8038())), context.method_8041());
        return class_1269.field_5812;
    }

    // Vanilla spawns the mob in the fluid looked at; the stand-in world has no fluids
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public Optional<class_1308> method_24793(class_1657 player, class_1308 parent, class_1299<? extends class_1308> type, class_3218 world, class_243 pos, class_1799 stack) {
        // Spawns a grown mob and always takes an item; vanilla spawns a baby and leaves a creative
        // player's stack alone.
        return this.type == type ? Optional.of((class_1308) spawn(world, pos, stack)) : Optional.empty();
    }
}
