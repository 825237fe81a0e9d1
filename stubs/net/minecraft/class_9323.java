// Stand-in for Minecraft's ComponentMap.
package net.minecraft;

import java.util.Map;

public interface class_9323 {
    Map<class_9331<?>, Object> map();
}
