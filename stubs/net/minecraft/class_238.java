// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Corners are stored as given, unlike Minecraft, which orders them so each min is at most its
     * max.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public boolean method_994(class_238 o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public class_238 method_997(class_243 v) { return new class_238(minX + v.field_1352, minY + v.field_1351, minZ + v.field_1350, maxX + v.field_1352, maxY + v.field_1351, maxZ + v.field_1350); }

    // Vanilla: the box grown along a movement, covering where it passes
    public class_238 stretch(class_243 v) {
        class_238 moved = method_997(v);
        return new class_238(Math.min(minX, moved.minX), Math.min(minY, moved.minY), Math.min(minZ, moved.minZ), Math.max(maxX, moved.maxX), Math.max(maxY, moved.maxY), Math.max(maxZ, moved.maxZ));
    }
}
