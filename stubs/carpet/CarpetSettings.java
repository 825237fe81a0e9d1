// Stand-in for Carpet's CarpetSettings: only its language rule.
package carpet;

import carpet.api.settings.Rule;

public class CarpetSettings {
    @Rule(categories = "feature")
    public static String language = "en_us";
}
