// Stand-in for Minecraft's AbstractHorseEntity.
package net.minecraft;

public class class_1496 extends class_1308 {
    private boolean tame;
    private LazyEntityReference owner;

    public class_1496(class_1299<? extends class_1496> type, class_1937 world) { super(type, world); }
    public boolean method_6727() { return tame; }
    public void method_6766(boolean tame) { this.tame = tame; }
    public void method_66323(class_1309 owner) { this.owner = new LazyEntityReference(owner.method_5667()); }
    public LazyEntityReference method_66287() { return owner; }
}
