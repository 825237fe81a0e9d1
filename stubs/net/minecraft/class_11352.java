// Stand-in for Minecraft's NbtReadView.
package net.minecraft;

public class class_11352 implements class_11368 {
    private final class_2487 nbt;

    private class_11352(class_2487 nbt) { this.nbt = nbt; }
    /**
     * Ignores the reporter and registries, which Minecraft's view uses.
     */
    public static class_11368 method_71417(class_8942 reporter, class_7225.class_7874 registries, class_2487 nbt) { return new class_11352(nbt); }
    public String method_71428(String key, String fallback) { return nbt.method_68564(key, fallback); }
    public boolean method_71433(String key, boolean fallback) { return nbt.map().get(key) instanceof Boolean value ? value : fallback; }
    public double getDouble(String key, double fallback) { return nbt.map().get(key) instanceof Double value ? value : fallback; }
}
