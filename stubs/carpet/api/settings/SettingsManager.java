// Stand-in for Carpet's SettingsManager: collects the @Rule fields of settings classes and sets them from text.
package carpet.api.settings;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SettingsManager {
    private final Map<String, Field> rules = new HashMap<>();

    public void parseSettingsClass(Class<?> settings) {
        for (Field field : settings.getFields()) {
            if (field.isAnnotationPresent(Rule.class)) rules.put(field.getName(), field);
        }
    }

    /** Sets the rule when a value is given, refusing a value that doesn't parse or, for a strict rule, isn't among its options. */
    public String setRule(String name, String value) {
        Field rule = rules.get(name);
        if (rule == null) return "Unknown rule: " + name;
        try {
            if (value != null) rule.set(null, parse(rule, value));
            return name + " is set to: " + rule.get(null);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            return "Wrong value for " + name + ": " + value;
        }
    }

    private static Object parse(Field rule, String value) {
        String[] options = rule.getAnnotation(Rule.class).options();
        if (rule.getAnnotation(Rule.class).strict() && options.length > 0 && !Arrays.asList(options).contains(value)) throw new IllegalArgumentException(value);
        if (rule.getType() == int.class) return Integer.parseInt(value);
        if (rule.getType() != boolean.class) return value;
        if (!value.equals("true") && !value.equals("false")) throw new IllegalArgumentException(value);
        return Boolean.parseBoolean(value);
    }
}
