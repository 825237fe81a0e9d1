// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    static final class_2378<class_1299<?>> REGISTRY = new class_2378<>();
    public static final class_1299<class_1321> WOLF = new class_1299<>("wolf", "Wolf", 0.6F, 0.85F, class_1321::new);
    public static final class_1299<class_1496> HORSE = new class_1299<>("horse", "Horse", 1.4F, 1.6F, class_1496::new);
    public static final class_1299<class_1548> CREEPER = new class_1299<>("creeper", "Creeper", 0.6F, 1.7F, class_1548::new);
    public static final class_1299<class_1528> WITHER = new class_1299<>("wither", "Wither", 0.9F, 3.5F, class_1528::new);
    public static final class_1299<class_1510> ENDER_DRAGON = new class_1299<>("ender_dragon", "Ender Dragon", 16F, 8F, class_1510::new);
    public static final class_1299<class_1684> ENDER_PEARL = new class_1299<>("ender_pearl", "Thrown Ender Pearl", 0.25F, 0.25F, null);
    public static final class_1299<class_1680> SNOWBALL = new class_1299<>("snowball", "Snowball", 0.25F, 0.25F, null);
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", "Item", 0.25F, 0.25F, null);
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", "Player", 0.6F, 1.8F, null);
    final String name;
    final float width, height;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, String name, float width, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.factory = factory;
        REGISTRY.add(id, this);
    }

    /**
     * Ignores the reason and throws for types built with a null factory, such as ITEM and PLAYER;
     * Minecraft creates an item entity, and gives null for a player.
     */
    public T method_5883(class_1937 world, class_3730 reason) { return factory.apply(this, world); }

    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 entity) { return entity.method_5864() == this ? (T) entity : null; }
}
