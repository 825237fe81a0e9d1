// Stand-in for Minecraft's BlockWithEntity.
package net.minecraft;

public abstract class class_2237 extends class_2248 {
    protected class_2237(class_4970.class_2251 settings) { super(settings); }
    public abstract class_2586 createBlockEntity(class_2338 pos);
}
