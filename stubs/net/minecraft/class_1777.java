// Stand-in for Minecraft's EnderEyeItem.
// Vanilla fills end portal frames and flies to strongholds; the stand-in world has neither.
package net.minecraft;

public class class_1777 extends class_1792 {
    public class_1777(String id) { super(id); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) { return class_1269.field_5811; }
}
