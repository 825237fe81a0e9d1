/*
 * Checks globalSoundSuppression with a redstone wire and a trapdoor set beside the stone's spot.
 * With frequency 10 selected, placing stone starts neighbor updates that reach a game event, and
 * SoundUpdateSuppressionException is thrown out of the whole chain. Using the trapdoor directly
 * emits the event normally, and an unrelated exception in a neighbor update still surfaces as
 * class_148. After each throw, the nesting depth is back at zero. Frequency lists without 10, or
 * "false", let the event through.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import net.minecraft.class_148;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5712;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import rems.carpet.utils.GlobalSoundSuppression.UpdateSuppressionContext;
import rems.carpet.utils.GlobalSoundSuppression.UpdateSuppressionContext.SoundUpdateSuppressionException;

class SoundSuppressionTest {
    private final class_3218 world = Game.world();
    private final class_2338 wire = new class_2338(0, 64, 0);
    private final class_2338 trapdoor = new class_2338(-1, 64, 0);
    private final class_2338 stone = new class_2338(1, 64, 0);

    SoundSuppressionTest() {
        // Flag 2 places both blocks without neighbor updates, unlike the later flag 3 placements
        // that start them.
        world.method_8652(wire, class_2246.REDSTONE_WIRE.method_9564(), 2);
        world.method_8652(trapdoor, class_2246.TRAPDOOR.method_9564(), 2);
    }

    @AfterEach
    void switchOff() {
        Game.carpet("globalSoundSuppression", "false");
    }

    @Test
    void aSelectedFrequencySuppressesTheWholeUpdateChainWhileOtherExceptionsStillCrash() {
        Game.carpet("globalSoundSuppression", "10");
        SoundUpdateSuppressionException suppressed = assertThrows(SoundUpdateSuppressionException.class,
                () -> world.method_8652(stone, class_2246.STONE.method_9564(), 3));
        // The exception was created two neighbor updates deep, and creating one afterwards shows
        // the depth is back at zero.
        assertEquals("Sound update suppression inside 2 nested neighbor update(s)", suppressed.getMessage());
        assertEquals("Sound update suppression outside neighbor updates", UpdateSuppressionContext.createException().getMessage());

        // Calling the trapdoor's onUse directly emits field_28168 without throwing.
        assertDoesNotThrow(() -> class_2246.TRAPDOOR.onUse(world.method_8320(trapdoor), world, trapdoor, Game.player(world, 0, 64, 0)));
        assertEquals(List.of(class_5712.field_28168), world.emittedEvents);

        // Swaps in a block whose neighbor update throws, so the chain fails with that error rather
        // than with suppression.
        world.method_8652(trapdoor, new class_2248(new class_4970.class_2251()) {
            protected void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, boolean notify) {
                throw new IllegalStateException("broken block");
            }
        }.method_9564(), 2);
        // The IllegalStateException reaches the caller as class_148, and the depth is reset even
        // after this failure.
        assertThrows(class_148.class, () -> world.method_8652(stone, class_2246.STONE.method_9564(), 3));
        assertEquals("Sound update suppression outside neighbor updates", UpdateSuppressionContext.createException().getMessage());
    }

    @Test
    void otherFrequenciesOrOffLetTheEventThrough() {
        // "9,11" leaves out 10 and "false" turns the rule off, so both placements emit the event.
        for (String frequencies : new String[] {"9,11", "false"}) {
            Game.carpet("globalSoundSuppression", frequencies);
            world.method_8652(stone, class_2246.STONE.method_9564(), 3);
        }
        assertEquals(List.of(class_5712.field_28168, class_5712.field_28168), world.emittedEvents);
    }
}
