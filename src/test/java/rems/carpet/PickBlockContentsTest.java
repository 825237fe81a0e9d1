/*
 * Checks creativeCtrlPickBlockContents. A creative player picks a block through a network handler,
 * with or without ctrl, and then places the picked item; the placed state shows whether the
 * block's contents came along. With the rule on, ctrl picks return the composter and water
 * cauldron states unchanged. A plain pick, or any pick with the rule off, places field_10593's
 * default state.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.PickItemFromBlockC2SPacket;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3244;
import net.minecraft.class_3962;
import net.minecraft.class_5556;

import org.junit.jupiter.api.Test;

class PickBlockContentsTest {
    private final class_3218 world = Game.world();
    private final class_1657 player = Game.player(world, 0, 64, 0);

    // Picks the block at x, then places the picked item on the stone at x, 70
    private class_2680 pickAndPlace(int x, class_2680 state, boolean ctrl) {
        // Sets the block, then sends a pick packet carrying the ctrl flag through a new network
        // handler for the player.
        world.method_8652(new class_2338(x, 64, 0), state, 3);
        new class_3244(player).method_65085(new PickItemFromBlockC2SPacket(new class_2338(x, 64, 0), ctrl));
        class_1799 picked = player.method_5998(class_1268.MAIN_HAND);
        // Placing on the top face of the block at x, 70 puts the result at x, 71, which is
        // returned.
        picked.method_7909().method_7884(new class_1838(world, player, picked, new class_2338(x, 70, 0), class_2350.UP));
        return world.method_8320(new class_2338(x, 71, 0));
    }

    @Test
    void ctrlPickedContentsComeBackWhenPlaced() {
        player.creative = true;
        // Both states use non-default levels, so a match proves the level came back.
        class_2680 composter = class_2246.field_17563.method_9564().method_11657(class_3962.field_17565, 5);
        class_2680 water = class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 2);
        Game.carpet("creativeCtrlPickBlockContents", "true");
        assertEquals(composter, pickAndPlace(0, composter, true));
        assertEquals(water, pickAndPlace(1, water, true));
        // field_27098's default state also comes back unchanged with ctrl.
        assertEquals(class_2246.field_27098.method_9564(), pickAndPlace(2, class_2246.field_27098.method_9564(), true));
        // Without ctrl, the water cauldron picks as field_10593 and places its default state.
        assertEquals(class_2246.field_10593.method_9564(), pickAndPlace(3, water, false));

        Game.carpet("creativeCtrlPickBlockContents", "false");
        // With the rule off, ctrl makes no difference.
        assertEquals(class_2246.field_10593.method_9564(), pickAndPlace(4, water, true));
    }
}
