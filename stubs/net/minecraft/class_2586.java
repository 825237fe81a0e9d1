// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_2338 pos;
    protected boolean field_11865;

    public class_2586(class_2338 pos) { this.pos = pos; }
    /**
     * Empty here; Minecraft's marks the block's chunk for saving.
     */
    public void method_5431() { }
}
