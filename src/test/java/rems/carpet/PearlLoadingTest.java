/*
 * Checks fixedpearlloading. With the rule on, an ender pearl passed to the entity manager's
 * method_31850 is still returned by an entity selector until it is removed or passed to
 * method_31847. Box queries and queries for other entity types behave as before. With the rule
 * off, a pearl passed to method_31850 no longer shows up in queries.
 */
package rems.carpet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_2300;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class PearlLoadingTest {

    @Test
    void pearlsLeavingTheIndexStayFindableUntilRemovedOrTrackedAgain() {
        class_3218 world = Game.world();
        class_1657 player = Game.player(world, 0, 64, 0);
        class_1684 kept = new class_1684(world, player);
        class_1684 loaded = new class_1684(world, player);
        // Placed at x 50 so the box query below, around the origin, cannot reach it.
        kept.method_5814(50, 64, 0);
        world.method_8649(kept);
        world.method_8649(loaded);
        class_2300 pearls = new class_2300(class_1299.ENDER_PEARL, null);

        Game.carpet("fixedpearlloading", "true");
        world.entityManager.method_31850(kept);
        // kept is still found and is listed after the pearl that stayed.
        assertEquals(List.of(loaded, kept), pearls.getEntities(world));
        assertEquals(List.of(loaded), new class_2300(class_1299.ENDER_PEARL, new class_238(-5, 60, -5, 5, 70, 5)).getEntities(world));
        assertEquals(List.of(player), new class_2300(class_1299.PLAYER, null).getEntities(world));
        // Tracking it again does not list it twice.
        world.entityManager.method_31847(kept);
        assertEquals(List.of(loaded, kept), pearls.getEntities(world));
        world.entityManager.method_31850(kept);
        // Once it has left again and been removed, only the other pearl is found.
        kept.method_31472();
        assertEquals(List.of(loaded), pearls.getEntities(world));

        Game.carpet("fixedpearlloading", "false");
        world.entityManager.method_31850(loaded);
        // With the rule off, loaded disappears from the query after leaving, and kept is not
        // listed either.
        assertEquals(List.of(), pearls.getEntities(world));
    }
}
