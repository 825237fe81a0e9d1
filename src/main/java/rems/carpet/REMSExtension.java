/*
 * Registers the mod with Carpet during initialization, and once the game starts passes
 * REMSSettings to Carpet so its annotated fields become settable rules.
 */
package rems.carpet;

import carpet.CarpetExtension;
import carpet.CarpetServer;

import net.fabricmc.api.ModInitializer;

public class REMSExtension implements ModInitializer, CarpetExtension {

    @Override
    public void onInitialize() {
        CarpetServer.manageExtension(this);
    }

    @Override
    public void onGameStarted() {
        CarpetServer.settingsManager.parseSettingsClass(REMSSettings.class);
    }
}
