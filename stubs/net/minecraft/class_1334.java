// Stand-in for Minecraft's JumpControl.
// Nothing jumps in the stand-in world.
package net.minecraft;

public class class_1334 {
    public void method_6234() { }
}
