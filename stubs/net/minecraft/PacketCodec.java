// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

public interface PacketCodec<B, V> {
    void method_56100(B buf, V value);
}
