// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0, new class_9335(new HashMap<>()));
    public static final Codec<class_1799> field_24671 = Codec.of(class_1799::encode, class_1799::decode);
    public static final MapCodec<class_1799> field_55709 = MapCodec.of(Codec.of(class_1799::encode, class_1799::decode));
    public static final PacketCodec<class_9129, class_1799> OPTIONAL_PACKET_CODEC = new PacketCodec<>() {
        // Vanilla writes the count, then the item and its components
        public void method_56100(class_9129 buf, class_1799 stack) {
            if (stack.method_7960()) {
                buf.write(0);
                return;
            }
            buf.write(stack.method_7947());
            buf.write(stack.field_8038.id);
            // Writes every component; vanilla writes only the changes from the item's defaults.
            buf.write(Map.copyOf(stack.field_49270.map()));
        }
    };
    private final class_1792 field_8038;
    private int field_8031;
    private final class_9335 field_49270;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this(item, count, new class_9335(new HashMap<>(item.method_8389().components))); }

    public class_1799(class_1935 item, int count, class_9335 components) {
        this.field_8038 = item.method_8389();
        this.field_8031 = count;
        this.field_49270 = components;
    }

    private static Object encode(class_1799 stack) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", stack.field_8038.id);
        nbt.method_10569("count", stack.field_8031);
        nbt.map().put("components", Map.copyOf(stack.field_49270.map()));
        return nbt;
    }

    // Vanilla refuses a count below 1
    @SuppressWarnings("unchecked")
    private static class_1799 decode(Object saved) {
        class_2487 nbt = (class_2487) saved;
        // A missing count reads as 0 and throws, while vanilla defaults it to 1 and also caps it
        // at 99.
        int count = nbt.method_68083("count", 0);
        if (count < 1) throw new IllegalArgumentException("Item stack count must be at least 1: " + count);
        return new class_1799(class_1802.BY_ID.get(nbt.method_68564("id", "")), count, new class_9335(new HashMap<>((Map<class_9331<?>, Object>) nbt.map().get("components"))));
    }

    public boolean method_7960() { return field_8038 == class_1802.field_8162 || field_8031 <= 0; }
    public int method_7947() { return method_7960() ? 0 : field_8031; }
    public void method_7939(int count) { field_8031 = count; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : field_8038; }
    public void method_7933(int amount) { method_7939(method_7947() + amount); }
    public void method_7934(int amount) { method_7933(-amount); }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(field_8038, field_8031, field_49270.copy()); }
    public int getMaxCount() { Integer max = method_58694(class_9334.field_50071); return max == null ? 1 : max; }
    public boolean method_7946() { return getMaxCount() > 1; }
    public <T> T method_58694(class_9331<T> type) { return field_49270.method_58694(type); }
    public <T> void method_57379(class_9331<T> type, T value) { field_49270.method_57938(type, value); }
    public void method_59692(class_9326 changes) { field_49270.applyChanges(changes); }
    public void method_57366(class_9326 changes) { field_49270.applyChanges(changes); }
    public void method_57365(class_9323 components) { field_49270.map().putAll(components.map()); }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int count = Math.min(amount, method_7947());
        class_1799 split = method_46651(count);
        method_7934(count);
        return split;
    }

    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        // Falls back to the bare id as literal text; vanilla shows the item's translated name.
        return name != null ? name : class_2561.method_43470(method_7909().id);
    }

    public static boolean method_31577(class_1799 stack, class_1799 other) {
        return stack.method_7909() == other.method_7909() && (stack.method_7960() && other.method_7960() || stack.field_49270.equals(other.field_49270));
    }
}
