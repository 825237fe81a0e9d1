/*
 * Checks the blockentityreplacement rule. While the rule is on, the old hopper block entity left
 * behind at a position overwritten with stone does not tick, but a hopper still in place does.
 * Once the rule is off, both tick again.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2614;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class BlockEntityReplacementTest {

    @Test
    void aHopperWhoseBlockWasReplacedDoesNotTick() {
        class_3218 world = Game.world();
        class_2338 replacedPos = new class_2338(0, 64, 0);
        class_2338 hopperPos = new class_2338(2, 64, 0);
        world.method_8652(replacedPos, class_2246.field_10312.method_9564(), 3);
        world.method_8652(hopperPos, class_2246.field_10312.method_9564(), 3);
        // Overwriting the first hopper with stone still leaves a hopper block entity under that
        // position in blockEntities, which the casts below rely on.
        world.method_8652(replacedPos, class_2246.STONE.method_9564(), 3);
        class_2614 replaced = (class_2614) world.blockEntities.get(replacedPos);
        class_2614 hopper = (class_2614) world.blockEntities.get(hopperPos);

        Game.carpet("blockentityreplacement", "true");
        world.tick();
        // The replaced hopper's untouched fields show it did not tick, while the live one ran at
        // tick 1 and set its cooldown to -1.
        assertEquals(-1, replaced.lastTickTime);
        assertEquals(0, replaced.transferCooldown);
        assertEquals(1, hopper.lastTickTime);
        assertEquals(-1, hopper.transferCooldown);

        Game.carpet("blockentityreplacement", "false");
        world.tick();
        // With the rule off, both run at world time 2.
        assertEquals(2, replaced.lastTickTime);
        assertEquals(2, hopper.lastTickTime);
    }
}
