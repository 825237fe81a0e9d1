// Stand-in for Minecraft's LookControl.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    private class_1297 target;

    public class_1333(class_1308 mob) { this.mob = mob; }
    /**
     * Both turn limits are ignored; vanilla caps how far the mob turns each tick.
     */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) { this.target = target; }

    public void method_6231() {
        if (target != null) mob.method_36456((float) Math.toDegrees(Math.atan2(target.method_23321() - mob.method_23321(), target.method_23317() - mob.method_23317())) - 90F);
        target = null;
    }
}
