/*
 * Checks the mod after Game.start(): Carpet rules are set through Game.carpet and its reply text
 * is compared, messages are translated under Carpet's language rule, and the mixins listed in
 * rems.mixins.json are compared with those Mixin reports as applied once every net.minecraft class
 * is loaded. Rule fields are static, so a value set in one test stays for the tests that run after
 * it unless it is set back, as the last lines of the first two tests do.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

import rems.carpet.utils.ComponentTranslate;

class StartTest {

    @Test
    void carpetSetsEachKindOfRuleAndRefusesBadValues() {
        Game.start();
        assertEquals("petCaptureLimit is set to: 3", Game.carpet("petCaptureLimit", "3"));
        assertEquals(3, REMSSettings.petCaptureLimit);
        // "three" does not parse as an int, so the rule must keep its earlier value 3.
        assertTrue(Game.carpet("petCaptureLimit", "three").startsWith("Wrong value"));
        assertEquals(3, REMSSettings.petCaptureLimit);
        assertTrue(Game.carpet("negativeItemStacks", "maybe").startsWith("Wrong value"));
        assertEquals("globalSoundSuppression is set to: 9,10", Game.carpet("globalSoundSuppression", "9,10"));
        assertEquals("9,10", REMSSettings.globalSoundSuppression);
        Game.carpet("globalSoundSuppression", "false");
    }

    @Test
    void messagesFollowCarpetsLanguageAndFallBackToEnglish() {
        Game.start();
        Game.carpet("language", "zh_cn");
        assertEquals("同一种宠物最多只能拥有2只。", ComponentTranslate.tr("petCapture.limit", 2).getString());
        Game.carpet("language", "fr_fr");
        // With fr_fr the English text is expected, the fallback for a language without its own
        // message.
        assertEquals("You can keep at most 2 pets of this kind.", ComponentTranslate.tr("petCapture.limit", 2).getString());
        Game.carpet("language", "en_us");
    }

    @Test
    void everyMixinOfTheConfigAppliesToItsTarget() throws Exception {
        Game.start();
        JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/rems.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Set<String> listed = new HashSet<>();
        // Config entries are relative to the rems.carpet.mixins package, so the full name is built
        // by prefixing it; client mixins are checked as well.
        config.getAsJsonArray("mixins").forEach(mixin -> listed.add("rems.carpet.mixins." + mixin.getAsString()));
        config.getAsJsonArray("client").forEach(mixin -> listed.add("rems.carpet.mixins." + mixin.getAsString()));
        // Loading every Minecraft class loads every target; a mixin that applied is then known by its own name
        try (Stream<Path> classes = Files.list(Path.of(getClass().getResource("/net/minecraft").toURI()))) {
            for (Path file : (Iterable<Path>) classes.filter(file -> file.toString().endsWith(".class"))::iterator) {
                // Files.list is not recursive, so only classes directly in net.minecraft are
                // loaded, each one initialized.
                Class.forName("net.minecraft." + file.getFileName().toString().replace(".class", ""), true, ClassLoader.getSystemClassLoader());
            }
        }
        Set<String> applied = new HashSet<>(listed);
        // Names for which Mixin lists nothing drop out, so any mixin that failed to apply shows as
        // the difference between the two sets.
        applied.removeIf(mixin -> Mixins.getMixinsForClass(mixin).isEmpty());
        assertEquals(listed, applied);
    }
}
