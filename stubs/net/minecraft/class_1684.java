// Stand-in for Minecraft's EnderPearlEntity.
package net.minecraft;

public class class_1684 extends class_3857 {
    /**
     * Hitting something does nothing here; Minecraft's pearl teleports its thrower.
     */
    public class_1684(class_1937 world, class_1309 owner) { super(class_1299.ENDER_PEARL, world, owner); }
}
