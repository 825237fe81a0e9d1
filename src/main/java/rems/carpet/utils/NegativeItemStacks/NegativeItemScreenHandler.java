/*
 * Lets callers pass a world time until which a destroyed chest is allowed.
 */
package rems.carpet.utils.NegativeItemStacks;

public interface NegativeItemScreenHandler {
    void rems$allowDestroyedChestUntil(long worldTime);
}
