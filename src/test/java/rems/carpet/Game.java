/*
 * The static block boots a server as soon as a test first touches the class. world() and player()
 * give tests an overworld and a positioned player added to it, and carpet() changes mod rules.
 */
package rems.carpet;

import carpet.CarpetServer;

import java.nio.file.Files;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/** Starts a server the way the program does, and sets rules through Carpet's command. */
final class Game {
    static {
        // Runs once, when the class is first used, before any helper is called.
        start();
    }

    private Game() {
    }

    static MinecraftServer start() {
        try {
            return Main.boot(Files.createTempDirectory("rems-world"));
        } catch (Exception e) {
            // Wraps boot failures in an unchecked exception so the static block and the helpers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    static class_3218 world() {
        // Each call goes through start, so it returns the overworld of the server that Main.boot
        // returns for a new temporary directory.
        return start().overworld;
    }

    static String carpet(String rule, String value) {
        // For example, carpet("petCapture", "true") runs "carpet petCapture true" and returns the
        // command's result string.
        return CarpetServer.runCommand("carpet " + rule + " " + value);
    }

    static class_1657 player(class_3218 world, double x, double y, double z) {
        class_1657 player = new class_1657(world);
        player.method_5814(x, y, z);
        world.addPlayer(player);
        return player;
    }
}
