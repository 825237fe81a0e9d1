// Stand-in for Minecraft's TameableEntity.
package net.minecraft;

public class class_1321 extends class_1308 {
    private boolean tamed, sitting, inSittingPose;
    private LazyEntityReference owner;

    public class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    public boolean method_6181() { return tamed; }
    /**
     * Ignores updateAttributes, which in Minecraft updates the pet's attributes.
     */
    public void method_6173(boolean tamed, boolean updateAttributes) { this.tamed = tamed; }
    public void method_6170(class_1657 player) { owner = new LazyEntityReference(player.method_5667()); }
    public LazyEntityReference method_66287() { return owner; }
    public void method_24346(boolean sitting) { this.sitting = sitting; }
    public void method_6179(boolean inSittingPose) { this.inSittingPose = inSittingPose; }
}
