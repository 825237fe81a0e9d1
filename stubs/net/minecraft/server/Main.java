// Stand-in for Minecraft's start, doing the hosts' part as Fabric Loader and Carpet would: the mods' main entrypoints,
// Carpet's game start, then a server with a save folder and one world. It then reads console lines:
// "carpet <rule> [value]" and "stop".
package net.minecraft.server;

import carpet.CarpetServer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.loader.Launcher;

public class Main {
    private static boolean started;

    public static MinecraftServer boot(Path saveDir) throws ReflectiveOperationException {
        // Entrypoints run once per process; further boots only build another server.
        if (!started) {
            started = true;
            Launcher.initMods();
            CarpetServer.onGameStarted();
        }
        return new MinecraftServer(saveDir);
    }

    public static void main(String[] args) throws Exception {
        boot(Path.of(args.length > 0 ? args[0] : "world"));
        System.out.println("Server ready: type \"carpet <rule> [value]\" or \"stop\"");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            System.out.println(CarpetServer.runCommand(line));
        }
        System.out.println("Server stopped");
    }
}
