// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final class_5579<class_1297> entityManager = new class_5579<>();
    public final List<class_6880<class_5712>> emittedEvents = new ArrayList<>();

    public class_3218(MinecraftServer server) { super(false); this.server = server; }
    public MinecraftServer method_8503() { return server; }
    public class_1297 method_66347(UUID uuid) { return entityManager.index.get(uuid); }
    public void addPlayer(class_1657 player) { players.add(player); method_8649(player); }

    // Vanilla tells the game-event listeners, such as sculk sensors; the stand-in records the event
    public void method_32888(class_6880<class_5712> event, class_243 emitterPos, class_5712.class_7397 emitter) {
        emittedEvents.add(event);
    }

    public boolean method_8649(class_1297 entity) {
        if (method_66347(entity.method_5667()) != null) return false;
        entityManager.method_31847(entity);
        return true;
    }

    // One game tick: the time, the block entities with the state now at their position, then the entities
    public void tick() {
        time++;
        // Only hoppers tick here; vanilla ticks all block entities.
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntity instanceof class_2614 hopper) class_2614.method_31692(this, hopper.pos, method_8320(hopper.pos), hopper);
        }
        for (class_1297 entity : entityManager.index.all()) {
            if (!entity.method_31481()) entity.tick();
        }
    }
}
