/*
 * Drives petCapture end to end. A Capture Eye thrown at a mob with a seeded random either fails or
 * turns the mob into a named pet egg, and using the egg on a block releases the mob as the
 * player's pet with its UUID unchanged. Tests cover following, sitting, recapture by sneaking, the
 * per-type limit, owner checks, protection of the owner, translated egg names, saved pet data and
 * an unreadable registry file. Rules and language are reset after each test.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1321;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2300;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5218;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import rems.carpet.utils.PetCapture.CapturedPet;

class PetCaptureTest {
    /**
     * Seeds for the mob's random source that make the capture roll succeed or fail in these tests.
     */
    private static final long WINNING_ROLL = 177147;
    private static final long LOSING_ROLL = 0;
    private final class_3218 world = Game.world();
    private final class_1657 player = Game.player(world, 0, 64, 0);

    private <T extends class_1308> T spawn(class_1299<T> type, double z) {
        T mob = type.method_5883(world, class_3730.field_16465);
        mob.method_5814(0, 65, z);
        world.method_8649(mob);
        return mob;
    }

    // Throws a Capture Eye straight at the mob and picks up the pet eggs that dropped
    private List<class_1799> throwEyeAt(class_1308 mob, long seed) {
        // Seeding just before the throw fixes the capture outcome.
        mob.method_59922().setSeed(seed);
        class_1799 eye = new class_1799(class_1802.field_8449);
        eye.method_57379(class_9334.field_49631, class_2561.method_43470("Capture Eye"));
        player.setStackInHand(class_1268.MAIN_HAND, eye);
        // Uses the eye from the main hand; the ten ticks then let the throw fly and resolve.
        class_1802.field_8449.method_7836(world, player, class_1268.MAIN_HAND);
        for (int tick = 0; tick < 10; tick++) world.tick();
        return pickUpEggs();
    }

    private List<class_1799> pickUpEggs() {
        List<class_1297> eggs = new class_2300(class_1299.ITEM, null).getEntities(world).stream()
                .filter(item -> ((class_1542) item).getStack().method_7909() instanceof class_1826).toList();
        // Removes the eggs from the world so later calls return only newly dropped ones.
        eggs.forEach(class_1297::method_31472);
        return eggs.stream().map(item -> ((class_1542) item).getStack()).toList();
    }

    private class_1269 release(class_1799 egg, class_1657 user) {
        // Uses the egg on the top face of the block at 0, 63, 5.
        return egg.method_7909().method_7884(new class_1838(world, user, egg, new class_2338(0, 63, 5), class_2350.UP));
    }

    private String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @AfterEach
    void switchOff() {
        Game.carpet("petCapture", "false");
        Game.carpet("petCaptureLimit", "3");
        Game.carpet("language", "en_us");
    }

    @Test
    void aCaughtWolfComesBackAsALoyalPet() {
        Game.carpet("petCapture", "true");
        class_1321 wolf = spawn(class_1299.WOLF, 3);
        class_1799 egg = throwEyeAt(wolf, WINNING_ROLL).get(0);
        // A successful capture removes the wolf and drops an egg named after its type.
        assertTrue(wolf.method_31481());
        assertEquals("Pet: Wolf", egg.method_7964().getString());

        assertEquals(class_1269.field_5812, release(egg, player));
        // The released pet keeps the captured wolf's UUID and records the player as its owner.
        class_1321 pet = (class_1321) world.method_66347(wolf.method_5667());
        assertEquals(player.method_5667(), ((CapturedPet) pet).rems$getPetOwner());
        player.method_5814(0, 64, 16);
        world.tick();
        // One tick after the owner moves to z 16, the pet has moved past z 6 toward them.
        assertTrue(pet.method_23321() > 6);

        pet.method_5688(player, class_1268.MAIN_HAND);
        // A plain interaction makes the pet sit; interacting while sneaking turns it back into an
        // egg with the same name.
        assertTrue(((CapturedPet) pet).rems$isPetSitting());
        player.sneaking = true;
        pet.method_5688(player, class_1268.MAIN_HAND);
        assertTrue(pet.method_31481());
        assertEquals("Pet: Wolf", pickUpEggs().get(0).method_7964().getString());
    }

    @Test
    void capturesAndReleasesFollowTheirOwnerAndLimit() {
        Game.carpet("petCapture", "true");
        Game.carpet("petCaptureLimit", "1");
        class_1321 wolf = spawn(class_1299.WOLF, 3);
        // The losing seed drops nothing and sends the failure message.
        assertTrue(throwEyeAt(wolf, LOSING_ROLL).isEmpty());
        assertEquals("The capture failed, try again.", lastMessage());
        class_1799 egg = throwEyeAt(wolf, WINNING_ROLL).get(0);
        class_1321 other = spawn(class_1299.WOLF, 3);
        // With the limit at 1 and one wolf already held, a second wolf cannot be captured.
        assertTrue(throwEyeAt(other, WINNING_ROLL).isEmpty());
        assertEquals("You can keep at most 1 pets of this kind.", lastMessage());

        // A release by another player is refused with field_5814, while the owner's release
        // succeeds.
        assertEquals(class_1269.field_5814, release(egg, Game.player(world, 5, 64, 0)));
        assertEquals(class_1269.field_5812, release(egg, player));
        class_1308 pet = (class_1308) world.method_66347(wolf.method_5667());
        // Damage from the owner's own pet is rejected, so health stays at 20.
        assertFalse(player.method_64397(world, new class_1282(pet), 5));
        assertEquals(20, player.health);
        // Killing the pet frees the owner's slot, so the second wolf can now be captured.
        pet.method_64397(world, new class_1282(null), 100);
        assertEquals(1, throwEyeAt(other, WINNING_ROLL).size());
    }

    @Test
    void petsAndTheirEggsKeepTheirRules() {
        Game.carpet("petCapture", "true");
        Game.carpet("language", "zh_cn");
        class_1321 wolf = spawn(class_1299.WOLF, 3);
        class_1799 egg = throwEyeAt(wolf, WINNING_ROLL).get(0);
        // With language zh_cn, the egg name takes its prefix from that language file.
        assertEquals("\u5ba0\u7269Wolf", egg.method_7964().getString());
        player.setStackInHand(class_1268.MAIN_HAND, egg);
        // Using the egg on another wolf returns field_5811, and a dispensed copy spawns no wolf,
        // leaving only that second wolf.
        assertEquals(class_1269.field_5811, spawn(class_1299.WOLF, 30).method_5688(player, class_1268.MAIN_HAND));
        class_2246.DISPENSER.dispense(world, new class_2338(0, 64, 50), egg.method_7972());
        assertEquals(1, new class_2300(class_1299.WOLF, null).getEntities(world).size());
        // The dispenser drops the copy as an item with the same name.
        assertEquals(List.of(egg.method_7964()), pickUpEggs().stream().map(class_1799::method_7964).toList());
        // Even an ender dragon can be captured.
        class_1799 dragonEgg = throwEyeAt(spawn(class_1299.ENDER_DRAGON, 20), WINNING_ROLL).get(0);

        // With an empty hand, the interaction below makes the pet sit.
        player.setStackInHand(class_1268.MAIN_HAND, class_1799.field_8037);
        release(egg, player);
        class_1308 pet = (class_1308) world.method_66347(wolf.method_5667());
        pet.method_5688(player, class_1268.MAIN_HAND);
        class_11362 saved = class_11362.method_71459(null, null);
        pet.method_5786(saved);
        class_1308 loaded = class_1299.WOLF.method_5883(world, class_3730.field_16465);
        // Writing the pet's data and reading it into a fresh wolf keeps both its owner and its
        // sitting state.
        loaded.method_5651(class_11352.method_71417(null, null, saved.method_71475()));
        assertEquals(player.method_5667(), ((CapturedPet) loaded).rems$getPetOwner());
        assertTrue(((CapturedPet) loaded).rems$isPetSitting());

        assertEquals(class_1269.field_5812, release(dragonEgg, player));
        class_1297 dragon = new class_2300(class_1299.ENDER_DRAGON, null).getEntities(world).get(0);
        player.method_5814(0, 64, 30);
        world.tick();
        // The released dragon also moves toward its owner, passing z 5.5 one tick after they move
        // to z 30.
        assertTrue(dragon.method_23321() > 5.5);
    }

    @Test
    void anUnreadableRegistryRefusesCaptures() throws Exception {
        // The broken file is written before any capture in this test; a file that fails to parse
        // makes the registry refuse captures.
        Files.writeString(world.method_8503().method_27050(class_5218.field_24188).resolve("rems_pet_capture.json"), "{");
        Game.carpet("petCapture", "true");
        assertTrue(throwEyeAt(spawn(class_1299.WOLF, 3), WINNING_ROLL).isEmpty());
        assertEquals("The pet registry could not be read or written.", lastMessage());
    }
}
