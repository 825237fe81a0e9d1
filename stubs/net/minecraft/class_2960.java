// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        // An empty namespace, as in ":stone", gives null here, while Minecraft reads it as
        // minecraft.
        class_2960 parsed = new class_2960(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
        return parsed.namespace.matches("[a-z0-9_.-]+") && parsed.path.matches("[a-z0-9_./-]+") ? parsed : null;
    }

    public String toString() { return namespace + ":" + path; }
}
