// Stand-in for Minecraft's NbtComponent.
package net.minecraft;

import java.util.function.Consumer;

public record class_9279(class_2487 nbt) {
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }
    public class_2487 method_57461() { return nbt.method_10553(); }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> changes) {
        class_9279 current = stack.method_58694(type);
        class_2487 nbt = current == null ? new class_2487() : current.method_57461();
        changes.accept(nbt);
        stack.method_57379(type, nbt.method_33133() ? null : method_57456(nbt));
    }
}
