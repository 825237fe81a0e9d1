// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = new class_1799[27];

    public class_2595(class_2338 pos) { super(pos); Arrays.fill(stacks, class_1799.field_8037); }
    public class_1799[] stacks() { return stacks; }
    /**
     * Only removal is checked; Minecraft also requires the player to be within reach.
     */
    public boolean canPlayerUse(class_1657 player) { return !field_11865; }
}
