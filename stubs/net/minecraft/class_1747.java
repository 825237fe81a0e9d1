// Stand-in for Minecraft's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(String id, class_2248 block, class_2248... alsoPickedFrom) {
        super(id);
        this.block = block;
        class_1802.BY_BLOCK.put(block, this);
        for (class_2248 other : alsoPickedFrom) class_1802.BY_BLOCK.put(other, this);
    }

    public class_2248 method_7711() { return block; }
    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    // Vanilla: sets the block's default state where the context points
    public class_1269 method_7712(class_1750 context) {
        // The item is never used up; vanilla takes one unless the player is creative.
        context.method_8045().method_8652(context.method_8037(), block.method_9564(), 3);
        return class_1269.field_5812;
    }
}
