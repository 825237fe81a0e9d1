// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    private final class_1657 player;

    public class_3244(class_1657 player) { this.player = player; }

    // Vanilla: picks the block's item, with its data only for a creative player who held Ctrl, into the player's hand
    public void method_65085(PickItemFromBlockC2SPacket packet) {
        class_1937 world = player.method_37908();
        // Vanilla first checks the player's reach.
        class_1799 stack = world.method_8320(packet.pos()).method_65171(world, packet.pos(), player.method_68878() && packet.includeData());
        if (!stack.method_7960()) player.setStackInHand(class_1268.MAIN_HAND, stack);
    }
}
