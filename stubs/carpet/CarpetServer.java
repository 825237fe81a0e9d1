// Stand-in for Carpet's CarpetServer: the registered extensions, the settings manager, the game start that hands
// control to every extension, and the /carpet <rule> [value] command.
package carpet;

import carpet.api.settings.SettingsManager;
import java.util.ArrayList;
import java.util.List;

public class CarpetServer {
    public static SettingsManager settingsManager;
    private static final List<CarpetExtension> extensions = new ArrayList<>();

    public static void manageExtension(CarpetExtension extension) {
        extensions.add(extension);
    }

    public static void onGameStarted() {
        settingsManager = new SettingsManager();
        settingsManager.parseSettingsClass(CarpetSettings.class);
        extensions.forEach(CarpetExtension::onGameStarted);
    }

    /** Runs the command "carpet <rule> [value]" and returns Carpet's answer. */
    public static String runCommand(String command) {
        String[] words = command.trim().split(" +", 3);
        if (!words[0].equals("carpet") || words.length < 2) return "Unknown command: " + command;
        return settingsManager.setRule(words[1], words.length > 2 ? words[2] : null);
    }
}
