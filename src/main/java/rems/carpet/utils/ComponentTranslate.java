/*
 * Looks up translated chat text by key, loading each language's JSON file from the mod's assets on
 * first use and caching it by lowercased code. The language comes from Carpet's language rule,
 * with en_us and then the key itself as fallbacks, and the chosen pattern is filled in with
 * String.format.
 */
package rems.carpet.utils;

import carpet.CarpetSettings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2561;

public final class ComponentTranslate {
    /**
     * Per-language key-to-message maps, filled lazily by messages; nothing here ever removes an
     * entry.
     */
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private ComponentTranslate() {
    }

    // The message for the key in the language of Carpet's language rule, else in en_us, with the args formatted in
    public static class_2561 tr(String key, Object... args) {
        String message = messages(CarpetSettings.language).getOrDefault(key, messages("en_us").getOrDefault(key, key));
        return class_2561.method_43470(String.format(message, args));
    }

    private static Map<String, String> messages(String language) {
        // Lowercasing makes "ZH_CN" and "zh_cn" share one cache entry and one file name.
        return LANGUAGES.computeIfAbsent(language.toLowerCase(Locale.ROOT), lang -> {
            InputStream in = ComponentTranslate.class.getResourceAsStream("/assets/rems/lang/" + lang + ".json");
            // A missing file or an IOException yields an empty map that stays cached, so every key
            // falls back to en_us and the resource is not read again.
            if (in == null) {
                return Map.of();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            } catch (IOException e) {
                return Map.of();
            }
        });
    }
}
