// Stand-in for Minecraft's WorldBorder.
package net.minecraft;

public class class_2784 {
    /**
     * Fixed here; Minecraft's border can be resized.
     */
    private final double radius = 29999984;

    public boolean method_11966(class_238 box) { return box.maxX > -radius && box.minX < radius && box.maxZ > -radius && box.minZ < radius; }
}
