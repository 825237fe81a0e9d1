// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class class_1937 implements class_4538 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1657> players = new ArrayList<>();
    public final class_5819 random = new class_5819();
    private final class_2784 border = new class_2784();
    private final class_5455 registries = new class_5455() { };
    private final boolean isClient;
    protected long time;

    protected class_1937(boolean isClient) { this.isClient = isClient; }
    public long method_8510() { return time; }
    public boolean method_8608() { return isClient; }
    public class_5455 method_30349() { return registries; }
    public List<class_1657> method_18456() { return players; }
    public class_1657 method_18470(UUID uuid) { return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null); }
    public class_2784 method_8621() { return border; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.method_9564()); }
    public abstract boolean method_8649(class_1297 entity);
    public abstract void method_32888(class_6880<class_5712> event, class_243 emitterPos, class_5712.class_7397 emitter);

    // Flag 1 notifies the neighbours; a block with an entity gets one where there is none
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Always reports a change; vanilla returns false when the state is unchanged or the
        // position is outside the world.
        blocks.put(pos, state);
        // An old block entity stays when the block is replaced; vanilla removes it once the new
        // block has none.
        if (state.method_26204() instanceof class_2237 block) blockEntities.putIfAbsent(pos, block.createBlockEntity(pos));
        if ((flags & 1) != 0) updateNeighbors(pos, state.method_26204());
        return true;
    }

    public void updateNeighbors(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            class_7165.method_41708(this, method_8320(neighbor), neighbor, sourceBlock, null, false);
        }
    }

    // Vanilla: the block's contents are scattered, then its block entity is removed with it
    public void breakBlock(class_2338 pos) {
        class_2586 blockEntity = blockEntities.remove(pos);
        if (blockEntity instanceof class_1263 inventory) class_1264.method_5451(this, pos, inventory);
        if (blockEntity != null) blockEntity.field_11865 = true;
        method_8652(pos, class_2246.AIR.method_9564(), 3);
    }

    // Plain: the box holds no block but air
    public boolean method_8587(class_1297 entity, class_238 box) {
        return blocks.entrySet().stream().noneMatch(block -> block.getValue().method_26204() != class_2246.AIR
                && box.method_994(new class_238(block.getKey().x, block.getKey().y, block.getKey().z, block.getKey().x + 1, block.getKey().y + 1, block.getKey().z + 1)));
    }
}
