// Stand-in for Minecraft's SnowballEntity.
package net.minecraft;

public class class_1680 extends class_3857 {
    public class_1680(class_1937 world, class_1309 owner, class_1799 stack) {
        super(class_1299.SNOWBALL, world, owner);
        method_16940(stack);
    }

    // Vanilla: the entity hit takes no damage (blazes take 3)
    protected void method_7454(class_3966 hit) {
        hit.method_17782().method_64397((class_3218) world, new class_1282(method_24921()), 0);
    }
}
