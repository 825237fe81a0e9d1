// Stand-in for Minecraft's TextRenderer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final List<String> drawn = new ArrayList<>();
}
