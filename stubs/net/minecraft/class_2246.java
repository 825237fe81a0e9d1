// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    private static final class_4970.class_2251 SETTINGS = new class_4970.class_2251();
    public static final class_2248 AIR = new class_2248(SETTINGS);
    public static final class_2248 STONE = new class_2248(SETTINGS);
    public static final class_2248 field_10312 = new class_2237(SETTINGS) {
        public class_2586 createBlockEntity(class_2338 pos) { return new class_2614(pos); }
    };
    public static final class_2248 CHEST = new class_2237(SETTINGS) {
        public class_2586 createBlockEntity(class_2338 pos) { return new class_2595(pos); }
    };
    public static final class_2248 field_10593 = new class_2248(SETTINGS);
    public static final class_2248 field_17563 = new class_3962(SETTINGS);
    public static final class_2248 field_27097 = new class_5556(SETTINGS);
    public static final class_2248 field_27098 = new class_2248(SETTINGS);
    public static final class_2248 field_27878 = new class_5556(SETTINGS);
    public static final class_2315 DISPENSER = new class_2315(SETTINGS);
    // Opened by redstone (a neighbour update) or by a player
    public static final class_2248 TRAPDOOR = new class_2248(SETTINGS) {
        // Emits the event on every update without opening; vanilla acts only when its redstone
        // power changes.
        protected void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, boolean notify) {
            world.method_32888(class_5712.field_28168, class_243.method_24955(pos), new class_5712.class_7397(null, state));
        }

        // The state never changes here, while vanilla flips the trapdoor open or shut.
        public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
            world.method_32888(class_5712.field_28168, class_243.method_24955(pos), new class_5712.class_7397(player, state));
            return class_1269.field_5812;
        }
    };
    // Passes an update from another block on to its own neighbours
    public static final class_2248 REDSTONE_WIRE = new class_2248(SETTINGS) {
        protected void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, boolean notify) {
            if (sourceBlock != this) world.updateNeighbors(pos, this);
        }
    };
}
