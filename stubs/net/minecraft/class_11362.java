// Stand-in for Minecraft's NbtWriteView.
package net.minecraft;

public class class_11362 implements class_11372 {
    private final class_2487 nbt = new class_2487();

    /**
     * Ignores both arguments, which Minecraft's view uses.
     */
    public static class_11362 method_71459(class_8942 reporter, class_7225.class_7874 registries) { return new class_11362(); }
    public class_2487 method_71475() { return nbt; }
    public void method_71469(String key, String value) { nbt.method_10582(key, value); }
    public void method_71472(String key, boolean value) { nbt.method_10556(key, value); }
    public void putDouble(String key, double value) { nbt.map().put(key, value); }
}
