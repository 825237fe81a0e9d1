// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9129 {
    public final List<Object> written = new ArrayList<>();

    public void write(Object value) { written.add(value); }
}
