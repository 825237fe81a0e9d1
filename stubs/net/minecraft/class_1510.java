// Stand-in for Minecraft's EnderDragonEntity.
package net.minecraft;

public class class_1510 extends class_1308 {
    public float field_7019, field_7030;
    public final class_9871 field_52493 = new class_9871();
    private final class_1508[] parts = new class_1508[8];
    private class_2881 fight;

    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
        for (int i = 0; i < parts.length; i++) parts[i] = new class_1508(this);
    }

    public class_1508[] method_5690() { return parts; }
    public void method_51852(class_2881 fight) { this.fight = fight; }

    // Vanilla flaps the wings, records the frame, then flies by its fight phase
    public void method_6007() {
        // The parts never move here, unlike Minecraft, which places them around the body each
        // tick.
        field_7019 = field_7030;
        field_7030 += 0.1F;
        field_52493.method_61483(method_23318(), method_36454());
    }
}
