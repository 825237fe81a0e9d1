// Stand-in for Minecraft's ReadView.
package net.minecraft;

public interface class_11368 {
    String method_71428(String key, String fallback);

    boolean method_71433(String key, boolean fallback);

    double getDouble(String key, double fallback);
}
