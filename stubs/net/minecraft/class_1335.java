// Stand-in for Minecraft's MoveControl.
// The stand-in's navigation moves the mob itself, so there is no movement to apply.
package net.minecraft;

public class class_1335 {
    public void method_6240() { }
}
