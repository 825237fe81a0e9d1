/*
 * Exercises negativeItemStacks. With the rule on, breaking a chest whose screen is open drops its
 * items but leaves count-0 stacks in the slots, which the viewer can take and drop from to reach
 * negative counts. Negative stacks must survive the codec, packet and render paths and move whole
 * between slots. With the rule off, a broken chest ends empty. Each test places a chest at the
 * same spot for one player, and the rule is switched off after every test.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2300;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9129;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import rems.carpet.utils.NegativeItemStacks.NegativeItemStacks;

class NegativeItemStacksTest {
    private final class_3218 world = Game.world();
    private final class_2338 pos = new class_2338(0, 64, 0);
    private final class_1657 player = Game.player(world, 0, 64, 1);
    private class_2595 chest;
    private class_1707 screen;

    /**
     * Places a chest, fills its first slots with the given stacks, and makes that chest's screen
     * the player's open one, so clicks and closing go through it.
     */
    private void viewChest(class_1799... stacks) {
        world.method_8652(pos, class_2246.CHEST.method_9564(), 3);
        chest = (class_2595) world.blockEntities.get(pos);
        for (int slot = 0; slot < stacks.length; slot++) chest.method_5447(slot, stacks[slot]);
        screen = new class_1707(chest, player.method_31548());
        player.field_7512 = screen;
    }

    private int itemsLying() {
        // Sums the item counts of all item entities in the world, not the number of entities.
        return new class_2300(class_1299.ITEM, null).getEntities(world).stream().mapToInt(item -> ((class_1542) item).getStack().method_7947()).sum();
    }

    private static class_1799 minusOneStone() {
        class_1799 stack = new class_1799(class_1802.STONE, 1);
        NegativeItemStacks.mark(stack);
        stack.method_7939(-1);
        return stack;
    }

    @AfterEach
    void switchOff() {
        Game.carpet("negativeItemStacks", "false");
    }

    @Test
    void aChestBrokenUnderAnOpenScreenLeavesStacksToTake() {
        Game.carpet("negativeItemStacks", "true");
        viewChest(new class_1799(class_1802.STONE, 10), new class_1799(class_1802.DIRT, 5));
        world.breakBlock(pos);
        // 10 stone and 5 dirt drop as 15 items, yet each slot still holds a non-empty stack with
        // count 0.
        assertEquals(15, itemsLying());
        for (int slot = 0; slot < 2; slot++) {
            assertFalse(chest.method_5438(slot).method_7960());
            assertEquals(0, chest.method_5438(slot).method_7947());
        }

        // Clicks chest slot 0 to take the count-0 stone, then clicks screen slot 27 to put it down
        // in the player's part of the screen before dropping from the selected stack.
        screen.method_30010(0, 0, class_1713.field_7790, player);
        screen.method_30010(27, 0, class_1713.field_7790, player);
        player.dropSelectedItem();
        class_1799 stone = player.method_31548().method_5438(0);
        assertEquals(16, itemsLying());
        // Dropping one item from 0 leaves -1 and a 16th item on the ground; picking up 3 stone
        // then lands on this same stack, giving -1 + 3 = 2.
        assertEquals(-1, stone.method_7947());
        player.method_7270(new class_1799(class_1802.STONE, 3));
        assertEquals(2, stone.method_7947());
        assertEquals(1, NegativeItemStacks.getStoredCount(stone));

        // The screen is still valid right after the break and stops being valid within six world
        // ticks.
        assertTrue(screen.method_7597(player));
        for (int tick = 0; tick < 6; tick++) world.tick();
        assertFalse(screen.method_7597(player));
    }

    @Test
    void negativeStacksKeepTheirCountAndMoveWhole() {
        Game.carpet("negativeItemStacks", "true");
        class_1799 stack = minusOneStone();
        // A codec encode and decode round trip keeps the -1 count.
        assertEquals(-1, class_1799.field_24671.decode(class_1799.field_24671.encode(stack)).method_7947());
        class_9129 buf = new class_9129();
        class_1799.OPTIONAL_PACKET_CODEC.method_56100(buf, stack);
        // The first value the optional packet codec writes for this stack is 1.
        assertEquals(1, buf.written.get(0));

        class_1264.method_5449(world, 0, 64, 0, stack);
        // Scattering the negative stack at the origin adds no item entities.
        assertEquals(0, itemsLying());
        class_327 textRenderer = new class_327();
        new class_332().method_51432(textRenderer, stack, 0, 0, null);
        // The count label is drawn as "-1".
        assertEquals(List.of("-1"), textRenderer.drawn);

        viewChest(minusOneStone());
        // With the stack on the cursor, closing the screen puts that same object into inventory
        // slot 0.
        screen.method_34254(stack);
        screen.method_7595(player);
        assertSame(stack, player.method_31548().method_5438(0));
        // A field_7794 click on chest slot 0 moves the whole -1 stack into inventory slot 35 and
        // leaves the chest slot empty.
        screen.method_30010(0, 0, class_1713.field_7794, player);
        assertEquals(-1, player.method_31548().method_5438(35).method_7947());
        assertTrue(chest.method_5438(0).method_7960());
    }

    @Test
    void withTheRuleOffABrokenChestEndsEmpty() {
        viewChest(new class_1799(class_1802.STONE, 10));
        world.breakBlock(pos);
        // Without the rule, the 10 stone drop and the slot ends empty.
        assertEquals(10, itemsLying());
        assertTrue(chest.method_5438(0).method_7960());
    }
}
