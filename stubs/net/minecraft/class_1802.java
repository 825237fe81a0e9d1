// Stand-in for Minecraft's Items.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1802 {
    public static final Map<String, class_1792> BY_ID = new HashMap<>();
    public static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    public static final class_1792 field_8162 = new class_1792("air");
    public static final class_1792 STONE = new class_1747("stone", class_2246.STONE);
    public static final class_1792 DIRT = new class_1792("dirt");
    public static final class_1792 field_8449 = new class_1777("ender_eye");
    public static final class_1792 COMPOSTER = new class_1747("composter", class_2246.field_17563);
    // Every cauldron is picked as the empty cauldron's item
    public static final class_1792 CAULDRON = new class_1747("cauldron", class_2246.field_10593, class_2246.field_27097, class_2246.field_27098, class_2246.field_27878);
    public static final class_1792 WOLF_SPAWN_EGG = new class_1826("wolf_spawn_egg", class_1299.WOLF);
    public static final class_1792 field_8493 = new class_1826("spawn_egg", null);
}
