// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_3218;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path saveDir;
    public final class_3218 overworld;

    public MinecraftServer(Path saveDir) { this.saveDir = saveDir; overworld = new class_3218(this); }
    /**
     * Only the overworld; Minecraft also has the Nether and the End.
     */
    public Iterable<class_3218> method_3738() { return List.of(overworld); }
    public Path method_27050(class_5218 path) { return saveDir.resolve(path.relativePath()).normalize(); }
}
