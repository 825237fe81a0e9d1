// Stand-in for Minecraft's LazyEntityReference.
package net.minecraft;

import java.util.UUID;

public record LazyEntityReference(UUID uuid) {
    public UUID method_66263() { return uuid; }
}
