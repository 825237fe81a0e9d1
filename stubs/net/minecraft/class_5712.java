// Stand-in for Minecraft's GameEvent.
package net.minecraft;

public class class_5712 {
    public static final class_6880<class_5712> field_28168 = new class_6880<>(new class_5712());
    public static final class_6880<class_5712> BLOCK_CLOSE = new class_6880<>(new class_5712());

    public record class_7397(class_1297 comp_713, class_2680 affectedState) {
    }
}
