// Stand-in for Minecraft's ProjectileEntity.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_7432(class_1297 owner) { this.owner = owner; }
    public class_1297 method_24921() { return owner; }
    protected void method_7454(class_3966 hit) { }

    /**
     * Divergence and the shooter's own motion are ignored; vanilla adds random spread and the
     * shooter's velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double toRadians = Math.PI / 180;
        class_243 direction = new class_243(-Math.sin(yaw * toRadians) * Math.cos(pitch * toRadians), -Math.sin((pitch + roll) * toRadians), Math.cos(yaw * toRadians) * Math.cos(pitch * toRadians));
        method_18799(direction.method_1029().method_1021(speed));
    }

    public void tick() {
        class_243 velocity = method_18798();
        class_238 path = method_5829().stretch(velocity);
        for (class_1297 entity : ((class_3218) world).entityManager.index.all()) {
            if (entity != this && entity != owner && entity.method_5805() && entity.method_5829().method_994(path)) {
                method_7454(new class_3966(entity));
                method_31472();
                return;
            }
        }
        method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351, method_23321() + velocity.field_1350);
    }
}
