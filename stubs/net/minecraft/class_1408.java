// Stand-in for Minecraft's EntityNavigation.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }
    /**
     * Always returns true; vanilla returns false when it finds no path.
     */
    public boolean method_6335(class_1297 target, double speed) { this.target = target; this.speed = speed; return true; }
    public void method_6340() { target = null; }

    public void method_6360() {
        if (target == null) return;
        double part = Math.min(1, speed / Math.sqrt(mob.method_5858(target)));
        mob.method_5814(mob.method_23317() + (target.method_23317() - mob.method_23317()) * part, mob.method_23318(), mob.method_23321() + (target.method_23321() - mob.method_23321()) * part);
    }
}
