// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 implements class_5568 {
    private final class_1299<?> type;
    protected final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private class_5529 removalReason;
    private final class_2945 dataTracker;
    private final class_5819 random = new class_5819();
    public boolean sneaking;
    public class_2561 customName;
    public class_1297 vehicle;
    public final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        dataTracker = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) { }
    public class_1937 method_37908() { return world; }
    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }
    public void method_31472() { method_31745(class_5529.DISCARDED); }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public String method_5845() { return uuid.toString(); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + type.height * 0.85; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public double method_5858(class_1297 other) { return new class_243(other.x - x, other.y - y, other.z - z).method_1027(); }
    public class_1299<?> method_5864() { return type; }
    public class_2945 method_5841() { return dataTracker; }
    public class_5819 method_59922() { return random; }
    public boolean method_5715() { return sneaking; }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public class_2561 method_5797() { return customName; }
    /**
     * Falls back to the type's English name as plain text, where Minecraft gives the type's
     * translatable name.
     */
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.name); }
    public PositionInterpolator method_66233() { return new PositionInterpolator(); }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    public void tick() { }

    public class_238 method_5829() {
        double half = type.width / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    // Vanilla: the entity leaves the world's entity manager when removed
    public void method_31745(class_5529 reason) {
        removalReason = reason;
        if (world instanceof class_3218 serverWorld) serverWorld.entityManager.method_31850(this);
    }

    // Writes the type id, then the entity's data; an entity that is gone is not saved
    public boolean method_5786(class_11372 view) {
        if (method_31481()) return false;
        view.method_71469("id", class_7923.field_41177.method_10221(type).toString());
        // Minecraft saves UUID as an int array, the position as a Pos list, and rotation and
        // motion too; this stub writes a UUID string and separate x, y and z doubles, which
        // method_5651 reads back.
        view.method_71469("UUID", uuid.toString());
        view.putDouble("x", x);
        view.putDouble("y", y);
        view.putDouble("z", z);
        method_5652(view);
        return true;
    }

    public void method_5651(class_11368 view) {
        uuid = UUID.fromString(view.method_71428("UUID", uuid.toString()));
        method_5814(view.getDouble("x", x), view.getDouble("y", y), view.getDouble("z", z));
        method_5749(view);
    }

    protected void method_5652(class_11372 view) { }
    protected void method_5749(class_11368 view) { }

    public enum class_5529 { KILLED, DISCARDED }
}
