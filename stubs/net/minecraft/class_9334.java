// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<Integer> field_50071 = new class_9331<>("max_stack_size");
}
