// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void setStackInHand(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    public void method_6078(class_1282 source) { method_31745(class_1297.class_5529.KILLED); }
    public void method_6007() { method_6023(); }
    protected void method_6023() { }
    public void tick() { method_6007(); }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Takes the full amount and returns true, without Minecraft's armor and invulnerability
        // checks.
        health -= amount;
        if (health <= 0) method_6078(source);
        return true;
    }
}
