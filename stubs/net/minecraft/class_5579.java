// Stand-in for Minecraft's ServerEntityManager.
package net.minecraft;

public class class_5579<T extends class_5568> {
    public final class_5570<T> index = new class_5570<>();

    /**
     * Goes straight to the index, without Minecraft's duplicate-UUID check.
     */
    public void method_31847(T entity) { index.method_31753(entity); }
    public void method_31850(T entity) { index.method_31757(entity); }
}
