/*
 * Declares the mod's Carpet rules as public static fields that Carpet sets and the rest of the mod
 * reads directly; for example, PetCaptureRegistry reads petCaptureLimit. Each rule carries the
 * shared "rems" category beside one standard category.
 */
package rems.carpet;

import carpet.api.settings.Rule;

import static carpet.api.settings.RuleCategory.BUGFIX;
import static carpet.api.settings.RuleCategory.CREATIVE;
import static carpet.api.settings.RuleCategory.EXPERIMENTAL;
import static carpet.api.settings.RuleCategory.FEATURE;

public class REMSSettings {
    /**
     * Shared category that groups every rule of this mod under one name.
     */
    private static final String REMS = "rems";

    @Rule(categories = {REMS, BUGFIX})
    public static boolean blockentityreplacement = false;

    @Rule(categories = {REMS, CREATIVE})
    public static boolean noCreativePickupWhenFull = false;

    @Rule(categories = {REMS, CREATIVE})
    public static boolean creativeCtrlPickBlockContents = false;

    @Rule(categories = {REMS, BUGFIX})
    public static boolean fixedpearlloading = false;

    // "false", or a comma list of the vibration frequencies whose game events suppress updates
    @Rule(categories = {REMS, EXPERIMENTAL}, options = {"false", "10", "9,10"}, strict = false)
    public static String globalSoundSuppression = "false";

    @Rule(categories = {REMS, EXPERIMENTAL})
    public static boolean negativeItemStacks = false;

    @Rule(categories = {REMS, FEATURE})
    public static boolean petCapture = false;

    /**
     * Not strict, so values other than the listed options are accepted; it caps how many pets of
     * one entity type a single owner may hold in the registry.
     */
    @Rule(categories = {REMS, FEATURE}, options = {"1", "3", "5"}, strict = false)
    public static int petCaptureLimit = 3;
}
