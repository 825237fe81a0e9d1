// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    protected class_2680 defaultState = new class_2680(this, Map.of());

    /**
     * The settings are ignored here, unlike Minecraft, where they set the block's hardness, sounds
     * and other properties.
     */
    public class_2248(class_4970.class_2251 settings) { }
    public class_2680 method_9564() { return defaultState; }
    public class_1792 method_8389() { return class_1802.BY_BLOCK.getOrDefault(this, class_1802.field_8162); }
    protected void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, boolean notify) { }
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) { return class_1269.field_5811; }
}
