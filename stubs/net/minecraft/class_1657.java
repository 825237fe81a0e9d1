// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();
    public class_1703 field_7512;
    public boolean creative;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) { super(class_1299.PLAYER, world); }
    public boolean method_7270(class_1799 stack) { return inventory.method_7367(-1, stack); }
    public boolean method_68878() { return creative; }
    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return itemCooldownManager; }
    /**
     * Only records the message; Minecraft sends it to the player's client.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    // Vanilla: throws one item of the selected stack
    public void dropSelectedItem() {
        world.method_8649(new class_1542(world, method_23317(), method_23320() - 0.3, method_23321(), inventory.removeStack(inventory.selectedSlot, 1)));
    }
}
