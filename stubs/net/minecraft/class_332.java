// Stand-in for Minecraft's DrawContext.
package net.minecraft;

public class class_332 {
    // Vanilla: the count, or the given label, over the slot's corner
    public void method_51432(class_327 textRenderer, class_1799 stack, int x, int y, String countLabel) {
        // Draws no durability bar.
        if (!stack.method_7960() && (stack.method_7947() != 1 || countLabel != null)) {
            textRenderer.drawn.add(countLabel == null ? String.valueOf(stack.method_7947()) : countLabel);
        }
    }
}
