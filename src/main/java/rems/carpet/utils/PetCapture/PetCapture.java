/*
 * Turns mobs into item stacks that hold their saved data, and turns those stacks back into mobs,
 * all gated by the petCapture setting. capture checks ownership and PetCaptureRegistry limits,
 * then needs a randomRoll below 0.25. On success it saves the mob into an egg whose custom data
 * holds a versioned payload with the owner and mob UUIDs, drops that egg, records the mob in the
 * registry and discards the mob. reclaim does the same for the recorded owner, with no roll and no
 * acquire. release rebuilds the mob from the payload and spawns it only after the registry agrees.
 * tickPet steers a captured mob toward its owner unless the mob is marked sitting.
 */
package rems.carpet.utils.PetCapture;

import carpet.CarpetSettings;

import java.util.UUID;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.class_8942;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import rems.carpet.REMSSettings;
import rems.carpet.utils.ComponentTranslate;

public final class PetCapture {
    /**
     * Key in the stack's custom data under which egg stores the captured-mob compound; isEgg and
     * release both look for it.
     */
    public static final String PAYLOAD = "rems:pet_capture";
    /**
     * Boolean tag that throwEye sets on the projectile's stack; isProjectile checks only that the
     * key is present, not its value.
     */
    public static final String PROJECTILE = "rems:capture_eye";
    /**
     * egg writes OWNER and SITTING into the saved entity compound, not into the payload's own
     * owner and uuid fields.
     */
    public static final String OWNER = "rems:pet_owner";
    public static final String SITTING = "rems:pet_sitting";

    private PetCapture() {
    }

    public static class_1937 world(class_1297 entity) {
        return entity.method_37908();
    }

    public static class_2487 data(class_1799 stack) {
        class_9279 custom = stack.method_58694(class_9334.field_49628);
        // Returns a new empty compound when the stack has no custom data, so callers can read and
        // add keys without null checks before handing the result to setData.
        return custom == null ? new class_2487() : custom.method_57461();
    }

    public static void setData(class_1799 stack, class_2487 data) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
    }

    public static String string(class_2487 compound, String key) {
        // Falls back to the empty string, which uuid then turns into null.
        return compound.method_68564(key, "");
    }

    public static class_2487 compound(class_2487 compound, String key) {
        return compound.method_68568(key);
    }

    /**
     * Null, empty or malformed text all give null instead of an exception, so release can reject a
     * bad payload with a single null check.
     */
    public static UUID uuid(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    public static boolean isEye(class_1799 stack) {
        // The stack must be item field_8449 and non-empty, and must also carry the field_49631
        // component, so an unnamed stack never counts.
        if (stack.method_7909() != class_1802.field_8449 || stack.method_7960()) {
            return false;
        }
        if (stack.method_58694(class_9334.field_49631) == null) {
            return false;
        }
        // The trimmed display name must equal one of two fixed names: the English one is compared
        // case-insensitively, the other exactly.
        String baseName = stack.method_7964().getString().trim();
        return baseName.equals("\u6536\u670d\u4e4b\u773c") || baseName.equalsIgnoreCase("Capture Eye");
    }

    public static boolean isEgg(class_1799 stack) {
        // Any class_1826 item carrying PAYLOAD counts, whatever the payload holds; release
        // validates the contents separately.
        return stack.method_7909() instanceof class_1826 && data(stack).method_10545(PAYLOAD);
    }

    public static boolean isProjectile(class_1799 stack) {
        return data(stack).method_10545(PROJECTILE);
    }

    public static boolean throwEye(class_1657 player, class_1799 stack) {
        if (!(world(player) instanceof class_3218 world)) {
            return false;
        }

        // Only a one-item copy is tagged and thrown, so the player's own stack stays untagged; it
        // is reduced by one only after method_8649 accepts the projectile.
        class_1799 projectileStack = stack.method_46651(1);
        class_2487 data = data(projectileStack);
        data.method_10556(PROJECTILE, true);
        setData(projectileStack, data);

        class_1680 projectile = new class_1680(world, player, projectileStack);
        projectile.method_7432(player);
        projectile.method_16940(projectileStack);
        // The projectile starts at the player's x and z, 0.1 below the method_23320 height, and is
        // aimed from the player's method_36455 and method_36454 angles.
        projectile.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
        if (!world.method_8649(projectile)) {
            return false;
        }

        // When method_68878 is true the stack is not reduced, but the cooldown of 10 through
        // method_7357 applies either way.
        if (!player.method_68878()) {
            stack.method_7934(1);
        }
        player.method_7357().method_62835(projectileStack, 10);
        return true;
    }

    /**
     * An owner set through CapturedPet wins. Otherwise a tamed class_1321 or class_1496 mob gives
     * the UUID of its method_66287 reference. Any other mob, or a missing reference, yields null.
     */
    public static UUID owner(class_1308 mob) {
        UUID captured = ((CapturedPet) mob).rems$getPetOwner();
        if (captured != null) {
            return captured;
        }
        if (mob instanceof class_1321 tame && tame.method_6181()) {
            return tame.method_66287() == null ? null : tame.method_66287().method_66263();
        }
        if (mob instanceof class_1496 horse && horse.method_6727()) {
            return horse.method_66287() == null ? null : horse.method_66287().method_66263();
        }
        return null;
    }

    public static boolean canCapture(class_1308 mob, class_1657 player) {
        UUID existingOwner = owner(mob);
        // The mob must be alive, not removed, and free of method_5782 and method_5765 links, and
        // it must be unowned or owned by this player. The last two clauses reject tamed mobs whose
        // owner resolved to null, so a tame mob with no known owner cannot be taken.
        return mob.method_5805()
                && !mob.method_31481()
                && !mob.method_5782()
                && !mob.method_5765()
                && (existingOwner == null || existingOwner.equals(player.method_5667()))
                && !(mob instanceof class_1321 tame && tame.method_6181() && existingOwner == null)
                && !(mob instanceof class_1496 horse && horse.method_6727() && existingOwner == null);
    }

    public static void assignOwner(class_1308 mob, class_1657 player) {
        ((CapturedPet) mob).rems$setPetOwner(player.method_5667());
        ((CapturedPet) mob).rems$setPetSitting(false);

        mob.method_5971();
        mob.method_5980(null);
        mob.method_5977(false);
        if (mob instanceof class_1528 wither) {
            wither.method_6875(0);
            for (int head = 0; head < 3; head++) {
                wither.method_6876(head, 0);
            }
        }
        if (mob instanceof class_1510 dragon) {
            dragon.method_51852(null);
        }
        // Tameable and horse-like mobs are also bound to the player through their own ownership
        // calls, so both that ownership and the CapturedPet owner name the same player.
        if (mob instanceof class_1321 tame) {
            tame.method_6173(true, true);
            tame.method_6170(player);
            tame.method_24346(false);
        }
        if (mob instanceof class_1496 horse) {
            horse.method_66323(player);
            horse.method_6766(true);
        }
    }

    public static class_2487 save(class_1308 mob) {
        class_11362 output = class_11362.method_71459(class_8942.field_60348, world(mob).method_30349());
        // If method_5786 returns false, save returns null, and egg turns that into an empty stack.
        if (!mob.method_5786(output)) {
            return null;
        }

        class_2487 nbt = output.method_71475();
        // Passenger entries and leash entries under both key spellings are removed, so the egg
        // holds only this mob; class_1548 mobs also have ignited forced to false.
        nbt.method_10551("Passengers");
        nbt.method_10551("Leash");
        nbt.method_10551("leash");
        if (mob instanceof class_1548) {
            nbt.method_10556("ignited", false);
        }
        return nbt;
    }

    public static class_1799 egg(class_1308 mob, class_1657 player) {
        class_2487 entity = save(mob);
        if (entity == null) {
            return class_1799.field_8037;
        }
        // The owner and a false sitting flag go into the entity compound that release later loads
        // into the rebuilt mob.
        entity.method_10582(OWNER, player.method_5845());
        entity.method_10556(SITTING, false);

        class_1826 spawnEgg = class_1826.method_8019(mob.method_5864());
        // Mob types that have no class_1826 fall back to item field_8493.
        class_1799 egg = new class_1799(spawnEgg == null ? class_1802.field_8493 : spawnEgg);

        class_2487 captured = new class_2487();
        // The payload holds version 1, the owner and mob UUIDs as strings, and the saved entity
        // compound; release rejects any other version.
        captured.method_10569("version", 1);
        captured.method_10582("owner", player.method_5845());
        captured.method_10582("uuid", mob.method_5845());
        captured.method_10566("entity", entity);

        class_2487 custom = new class_2487();
        custom.method_10566(PAYLOAD, captured);
        setData(egg, custom);
        egg.method_57379(class_9334.field_49631, petEggName(mob, player));
        egg.method_57379(class_9334.field_50071, 1);
        return egg;
    }

    private static class_2561 petEggName(class_1308 mob, class_1657 player) {
        // A null language counts as en_us. Any code starting with zh selects the other prefix;
        // otherwise "Pet: " is placed before the custom name, or before the plain name when there
        // is no custom name.
        String language = CarpetSettings.language == null ? "en_us" : CarpetSettings.language.toLowerCase();
        boolean chinese = language.startsWith("zh");
        String prefix = chinese ? "\u5ba0\u7269" : "Pet: ";
        class_2561 customName = mob.method_5797();
        class_2561 name = customName != null ? customName : mob.method_5477();

        return class_2561.method_43470(prefix)
                .method_10852(name);
    }

    /**
     * Checks run in this order: the setting and canCapture, then a server world, then registry
     * availability and the limit, and only then the roll. A randomRoll of 0.1 proceeds, while 0.25
     * or more fails, so a roll uniform in [0,1) succeeds a quarter of the time.
     */
    public static boolean capture(class_1308 mob, class_1657 player, float randomRoll) {
        if (!REMSSettings.petCapture || !canCapture(mob, player)) {
            return false;
        }
        if (!(world(mob) instanceof class_3218 serverWorld)) {
            return false;
        }

        PetCaptureRegistry.observe(mob);
        PetCaptureRegistry registry = PetCaptureRegistry.get(serverWorld.method_8503());
        if (!registry.isAvailable()) {
            notify(player, "petCapture.storage_failed");
            return false;
        }
        String entityType = PetCaptureRegistry.type(mob);
        if (!registry.canAcquire(mob.method_5667(), player.method_5667(), entityType)) {
            notify(player, "petCapture.limit", REMSSettings.petCaptureLimit);
            return false;
        }
        if (randomRoll >= 0.25F) {
            notify(player, "petCapture.failed");
            return false;
        }

        class_1799 captureEgg = egg(mob, player);
        if (captureEgg.method_7960()) {
            return false;
        }
        class_1542 drop = new class_1542(serverWorld, mob.method_23317(), mob.method_23318(), mob.method_23321(), captureEgg);
        drop.method_6982(0);
        if (!serverWorld.method_8649(drop)) {
            return false;
        }
        // The registry is updated only after the drop exists. If acquire fails, the drop is
        // discarded again so no egg outlives a failed registration, and the mob is kept.
        if (!registry.acquire(mob.method_5667(), player.method_5667(), entityType)) {
            drop.method_31472();
            notify(player, "petCapture.storage_failed");
            return false;
        }

        // The mob is discarded last, only after both the drop and the registry entry have
        // succeeded.
        mob.method_31472();
        notify(player, "petCapture.success");
        return true;
    }

    public static boolean reclaim(class_1308 mob, class_1657 player) {
        // Unlike capture, reclaim needs player.method_5715() and a CapturedPet owner equal to the
        // player. It skips the roll, and it touches the registry only for the availability check.
        if (!REMSSettings.petCapture || !canCapture(mob, player) || !player.method_5715()) {
            return false;
        }
        if (!(world(mob) instanceof class_3218 serverWorld)) {
            return false;
        }
        UUID owner = ((CapturedPet) mob).rems$getPetOwner();
        if (owner == null || !owner.equals(player.method_5667())) {
            return false;
        }

        class_1799 egg = egg(mob, player);
        if (egg.method_7960()) {
            return false;
        }
        PetCaptureRegistry registry = PetCaptureRegistry.get(serverWorld.method_8503());
        if (!registry.isAvailable()) {
            notify(player, "petCapture.storage_failed");
            return false;
        }
        class_1542 drop = new class_1542(serverWorld, mob.method_23317(), mob.method_23318(), mob.method_23321(), egg);
        drop.method_6982(0);
        if (!serverWorld.method_8649(drop)) {
            return false;
        }
        mob.method_31472();
        notify(player, "petCapture.reclaimed");
        return true;
    }

    public static boolean release(class_1799 stack, class_1657 player, class_243 position) {
        // The count must be positive, so an empty or zero-count egg never releases a mob.
        if (!REMSSettings.petCapture || !isEgg(stack) || stack.method_7947() <= 0) {
            return false;
        }
        if (!(world(player) instanceof class_3218 serverWorld)) {
            return false;
        }
        class_2487 petData = compound(data(stack), PAYLOAD);
        // A missing version reads as 0 and is rejected, as is any value other than the 1 that egg
        // writes.
        if (petData.method_68083("version", 0) != 1) {
            return false;
        }

        UUID ownerUuid = uuid(string(petData, "owner"));
        UUID mobUuid = uuid(string(petData, "uuid"));
        // Only the player named in the payload may release the mob; a malformed or missing UUID
        // string fails here through uuid.
        if (ownerUuid == null || mobUuid == null || !ownerUuid.equals(player.method_5667())) {
            return false;
        }
        // Refuse to duplicate a pet that is still present in any dimension
        for (class_3218 level : serverWorld.method_8503().method_3738()) {
            if (level.method_66347(mobUuid) != null) {
                return false;
            }
        }

        class_2487 entityData = compound(petData, "entity").method_10553();
        // The id string must parse and name a registered entry of field_41177; otherwise release
        // stops before creating anything.
        class_2960 type = class_2960.method_12829(string(entityData, "id"));
        if (type == null || !class_7923.field_41177.method_10250(type)) {
            return false;
        }

        class_1299<?> entityType = class_7923.field_41177.method_63535(type);
        class_1297 entity = entityType.method_5883(serverWorld, class_3730.field_16465);
        // Only class_1308 results continue; any other kind of entity is refused.
        if (!(entity instanceof class_1308 mob)) {
            return false;
        }

        entityData.method_10551("Passengers");
        entityData.method_10551("Leash");
        entityData.method_10551("leash");
        // Any RuntimeException from loading the data makes the release fail rather than
        // propagating.
        try {
            mob.method_5651(class_11352.method_71417(class_8942.field_60348, serverWorld.method_30349(), entityData));
        } catch (RuntimeException invalidEntity) {
            return false;
        }
        // After loading, the saved UUID is restored. The mob is then placed at position with the
        // player's yaw and zero pitch, and its velocity is set to class_243.field_1353 before
        // ownership is reassigned.
        mob.method_5826(mobUuid);
        mob.method_5808(position.field_1352, position.field_1351, position.field_1350, player.method_36454(), 0.0F);
        mob.method_18799(class_243.field_1353);
        assignOwner(mob, player);
        // The mob must be alive, its box must pass the method_8621 bounds check, and method_8587
        // must accept that box; otherwise nothing is registered or spawned.
        if (!mob.method_5805() || !serverWorld.method_8621().method_11966(mob.method_5829()) || !serverWorld.method_8587(mob, mob.method_5829())) {
            return false;
        }

        PetCaptureRegistry registry = PetCaptureRegistry.get(serverWorld.method_8503());
        String typeId = PetCaptureRegistry.type(mob);
        if (!registry.isAvailable()) {
            notify(player, "petCapture.storage_failed");
            return false;
        }
        // The registry must agree with this mob, owner and type, and must allow one more, before
        // acquire is called.
        if (!registry.matches(mobUuid, ownerUuid, typeId)) {
            return false;
        }
        if (!registry.canAcquire(mobUuid, ownerUuid, typeId)) {
            notify(player, "petCapture.limit", REMSSettings.petCaptureLimit);
            return false;
        }
        // Records whether an entry existed before acquire, so that a failed spawn rolls back only
        // an entry this call created; a mob registered earlier, for example by capture, keeps its
        // entry.
        boolean alreadyRegistered = registry.contains(mobUuid);
        if (!registry.acquire(mobUuid, ownerUuid, typeId)) {
            notify(player, "petCapture.storage_failed");
            return false;
        }
        if (!serverWorld.method_8649(mob)) {
            if (!alreadyRegistered) {
                registry.remove(mobUuid, ownerUuid);
            }
            return false;
        }
        // The egg loses one item only after the mob is in the world.
        stack.method_7934(1);
        return true;
    }

    public static void tickPet(class_1308 mob) {
        CapturedPet captured = (CapturedPet) mob;

        // Every call clears the target with method_5980(null) before deciding whether to move.
        mob.method_5980(null);

        class_1657 owner = world(mob).method_18470(captured.rems$getPetOwner());
        // A sitting mob, or one whose owner is not found in this world or is dead, has its
        // navigation stopped and its horizontal velocity zeroed, while its vertical velocity is
        // kept.
        if (captured.rems$isPetSitting() || owner == null || !owner.method_5805()) {
            mob.method_5942().method_6340();
            mob.method_18800(0.0, mob.method_18798().field_1351, 0.0);
            return;
        }

        mob.method_5988().method_6226(owner, 30.0F, 30.0F);

        // The bounds are 3 and 128 squared, compared against method_5858. For example, at 10
        // blocks the value is 100, which is in range, so the mob moves toward the owner at speed
        // 1.1; closer than 3 blocks or farther than 128 blocks, it stops.
        if (mob.method_5858(owner) > 9.0 && mob.method_5858(owner) < 16384.0) {
            mob.method_5942().method_6335(owner, 1.1);
        } else {
            mob.method_5942().method_6340();
        }

        // Steps the controllers from method_5942, method_5962, method_5988 and method_5993, in
        // that order, after this call has set their targets.
        mob.method_5942().method_6360();
        mob.method_5962().method_6240();
        mob.method_5988().method_6231();
        mob.method_5993().method_6234();
    }

    private static void notify(class_1657 player, String key, Object... args) {
        player.method_7353(ComponentTranslate.tr(key, args), true);
    }
}
