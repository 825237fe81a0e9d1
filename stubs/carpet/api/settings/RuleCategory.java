// Stand-in for Carpet's RuleCategory: the category names the mod's rules use.
package carpet.api.settings;

public class RuleCategory {
    public static final String BUGFIX = "bugfix";
    public static final String CREATIVE = "creative";
    public static final String EXPERIMENTAL = "experimental";
    public static final String FEATURE = "feature";
}
