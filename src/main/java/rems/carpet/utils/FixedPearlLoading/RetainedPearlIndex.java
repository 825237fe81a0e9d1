/*
 * Keeps a static set of pearl objects that callers add with retain and remove with forget. On each
 * call, get builds a new list of the entries in the given world whose method_31481 is false, and
 * leaves the set itself unchanged.
 */
package rems.carpet.utils.FixedPearlLoading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.class_1684;
import net.minecraft.class_3218;

public final class RetainedPearlIndex
{
    /**
     * The set compares by object identity rather than equals, so retaining the same pearl twice
     * keeps a single entry.
     */
    private static final Set<class_1684> PEARLS = Collections.newSetFromMap(new IdentityHashMap<>());

    private RetainedPearlIndex()
    {
    }

    public static void retain(class_1684 pearl)
    {
        PEARLS.add(pearl);
    }

    public static void forget(class_1684 pearl)
    {
        PEARLS.remove(pearl);
    }

    public static Collection<class_1684> get(class_3218 world)
    {
        Collection<class_1684> result = new ArrayList<>();
        for (class_1684 pearl : PEARLS)
        {
            if (!pearl.method_31481() && pearl.method_37908() == world)
            {
                result.add(pearl);
            }
        }
        return result;
    }
}
