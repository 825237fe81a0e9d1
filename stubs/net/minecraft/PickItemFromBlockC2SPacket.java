// Stand-in for Minecraft's PickItemFromBlockC2SPacket.
package net.minecraft;

public record PickItemFromBlockC2SPacket(class_2338 pos, boolean includeData) {
}
