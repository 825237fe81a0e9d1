// Stand-in for Minecraft's SculkSensorBlock.
package net.minecraft;

public abstract class class_5703 extends class_2237 {
    public class_5703(class_4970.class_2251 settings) { super(settings); }
}
