// Stand-in for Minecraft's ComponentChanges.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public record class_9326(Map<class_9331<?>, Optional<?>> changes) {
}
