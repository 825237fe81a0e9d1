// Stand-in for Minecraft's dragon frame tracker: the dragon's last height and yaw.
package net.minecraft;

public class class_9871 {
    private double y;
    private float yaw;

    public void method_61483(double y, float yaw) { this.y = y; this.yaw = yaw; }
}
