// Stand-in for Minecraft's Vibrations.
package net.minecraft;

import java.util.Map;

public interface class_8514 {
    /**
     * Only two events are listed here; Minecraft maps many more game events.
     */
    Map<class_6880<class_5712>, Integer> FREQUENCIES = Map.of(class_5712.BLOCK_CLOSE, 9, class_5712.field_28168, 10);

    static int method_55783(class_6880<class_5712> event) { return FREQUENCIES.getOrDefault(event, 0); }
}
