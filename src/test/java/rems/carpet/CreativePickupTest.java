/*
 * Checks noCreativePickupWhenFull on a creative player whose 36 inventory slots are filled with
 * dirt. With the rule on and no room, a stack is refused and kept. With the rule off, the pickup
 * succeeds and empties the stack. A stack that fits is inserted normally even with the rule on.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class CreativePickupTest {

    /**
     * lastCount sets the dirt count in slot 35: 64 leaves no room anywhere, while 60 leaves room
     * for four more dirt.
     */
    private static class_1657 creativeWithDirt(int lastCount) {
        class_1657 player = Game.player(Game.world(), 0, 64, 0);
        player.creative = true;
        for (int slot = 0; slot < 36; slot++) {
            player.method_31548().method_5447(slot, new class_1799(class_1802.DIRT, slot == 35 ? lastCount : 64));
        }
        return player;
    }

    @Test
    void aFullCreativeInventoryKeepsTheItemInsteadOfDeletingIt() {
        class_1657 player = creativeWithDirt(64);
        class_1799 stone = new class_1799(class_1802.STONE, 5);
        Game.carpet("noCreativePickupWhenFull", "true");
        // Refused with the rule on: the pickup returns false and all 5 stone stay in the stack.
        assertFalse(player.method_7270(stone));
        assertEquals(5, stone.method_7947());

        Game.carpet("noCreativePickupWhenFull", "false");
        // With the rule off, the pickup reports success and the stack ends empty even though no
        // slot had room.
        assertTrue(player.method_7270(stone));
        assertTrue(stone.method_7960());
    }

    @Test
    void roomForTheItemLeavesVanilla() {
        Game.carpet("noCreativePickupWhenFull", "true");
        class_1657 creative = creativeWithDirt(60);
        assertTrue(creative.method_7270(new class_1799(class_1802.DIRT, 3)));
        // 60 dirt plus the 3 picked up gives 63 in the last slot.
        assertEquals(63, creative.method_31548().method_5438(35).method_7947());
        Game.carpet("noCreativePickupWhenFull", "false");
    }
}
