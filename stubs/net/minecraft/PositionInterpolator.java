// Stand-in for Minecraft's PositionInterpolator.
// It smooths positions on a client; the stand-in has no client world.
package net.minecraft;

public class PositionInterpolator {
    public void method_66271() { }
}
