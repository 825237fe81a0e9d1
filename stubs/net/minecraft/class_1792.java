// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.Map;

public class class_1792 implements class_1935 {
    public final String id;
    /**
     * Every item stacks to 64 here; vanilla items vary.
     */
    final Map<class_9331<?>, Object> components = Map.of(class_9334.field_50071, 64);

    public class_1792(String id) { this.id = id; class_1802.BY_ID.put(id, this); }
    public class_1792 method_8389() { return this; }
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
}
