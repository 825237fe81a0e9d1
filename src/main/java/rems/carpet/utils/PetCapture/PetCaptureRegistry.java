/*
 * Each server gets one registry, created on first request, which reads its JSON file once. If that
 * file exists but cannot be parsed, the registry becomes unavailable: it refuses every acquire and
 * never writes. acquire and remove change the map and then rewrite the whole file, and acquire
 * undoes its change when the write fails. The static observe and onDeath hooks keep entries in
 * step with mobs whose owner is already set.
 */
package rems.carpet.utils.PetCapture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1308;
import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import rems.carpet.REMSSettings;

/**
 * The captured pets of one server, one entry per pet, kept in a file of the server's save folder.
 */
public final class PetCaptureRegistry {
    /**
     * Weak keys let a stopped server's registry be collected once nothing else references that
     * server.
     */
    private static final Map<MinecraftServer, PetCaptureRegistry> REGISTRIES = new WeakHashMap<>();

    private final Path file;
    /**
     * Keyed by pet UUID; insertion order is kept, so the saved file lists pets in the order they
     * were first added.
     */
    private final Map<UUID, Entry> pets = new LinkedHashMap<>();
    /**
     * False only when an existing file failed to load; it is fixed at construction.
     */
    private final boolean available;

    private record Entry(UUID owner, String type) {
    }

    private PetCaptureRegistry(Path file) {
        this.file = file;
        this.available = load();
    }

    public static PetCaptureRegistry get(MinecraftServer server) {
        // The file is rems_pet_capture.json inside the folder the server resolves for
        // class_5218.field_24188.
        return REGISTRIES.computeIfAbsent(server, s -> new PetCaptureRegistry(s.method_27050(class_5218.field_24188).resolve("rems_pet_capture.json")));
    }

    public static String type(class_1308 mob) {
        // The entity type's registry id as a string; this is the type that petCaptureLimit counts
        // are grouped by.
        return class_7923.field_41177.method_10221(mob.method_5864()).toString();
    }

    // A mob that already has a pet owner but no entry gets one for that owner
    public static void observe(class_1308 mob) {
        UUID owner = ((CapturedPet) mob).rems$getPetOwner();
        // Only server worlds hold a registry, and a mob with no owner is skipped.
        if (owner != null && PetCapture.world(mob) instanceof class_3218 world) {
            PetCaptureRegistry registry = get(world.method_8503());
            // An unavailable registry is left untouched, and an existing entry is kept even if it
            // names a different owner.
            if (registry.isAvailable() && !registry.contains(mob.method_5667())) {
                registry.acquire(mob.method_5667(), owner, type(mob));
            }
        }
    }

    // A dying pet frees its owner's slot
    public static void onDeath(class_1308 mob) {
        UUID owner = ((CapturedPet) mob).rems$getPetOwner();
        if (owner != null && PetCapture.world(mob) instanceof class_3218 world) {
            get(world.method_8503()).remove(mob.method_5667(), owner);
        }
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Re-acquiring a pet this owner already holds is allowed regardless of the limit; otherwise
     * only this owner's entries of the same type are counted. Example: with petCaptureLimit 3 and
     * three wolves held, a fourth wolf is refused while a first cat is allowed.
     */
    public boolean canAcquire(UUID pet, UUID owner, String type) {
        Entry entry = pets.get(pet);
        if (entry != null && entry.owner().equals(owner)) {
            return true;
        }
        return pets.values().stream().filter(e -> e.owner().equals(owner) && e.type().equals(type)).count() < REMSSettings.petCaptureLimit;
    }

    public boolean acquire(UUID pet, UUID owner, String type) {
        // The entry goes in before saving so the write includes it; on failure the previous entry,
        // or its absence, is restored.
        Entry previous = pets.put(pet, new Entry(owner, type));
        if (save()) {
            return true;
        }
        if (previous == null) {
            pets.remove(pet);
        } else {
            pets.put(pet, previous);
        }
        return false;
    }

    public boolean matches(UUID pet, UUID owner, String type) {
        Entry entry = pets.get(pet);
        // An unknown pet matches any owner and type; a known one needs both to be equal, since &&
        // binds tighter than ||.
        return entry == null || entry.owner().equals(owner) && entry.type().equals(type);
    }

    public boolean contains(UUID pet) {
        return pets.containsKey(pet);
    }

    public void remove(UUID pet, UUID owner) {
        Entry entry = pets.get(pet);
        // Only the recorded owner can remove an entry; if the save then fails, the entry stays
        // removed in memory.
        if (entry != null && entry.owner().equals(owner)) {
            pets.remove(pet);
            save();
        }
    }

    private boolean load() {
        // No file yet means a fresh, usable, empty registry.
        if (!Files.exists(file)) {
            return true;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Expected shape is a JSON object keyed by pet UUID, whose values hold "owner" and
            // "type" strings.
            for (Map.Entry<String, JsonElement> pet : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonObject entry = pet.getValue().getAsJsonObject();
                pets.put(UUID.fromString(pet.getKey()), new Entry(UUID.fromString(entry.get("owner").getAsString()), entry.get("type").getAsString()));
            }
            return true;
        } catch (IOException | RuntimeException unreadable) {
            pets.clear();
            return false;
        }
    }

    // An unreadable file is never overwritten
    private boolean save() {
        if (!available) {
            return false;
        }
        JsonObject root = new JsonObject();
        pets.forEach((pet, entry) -> {
            JsonObject json = new JsonObject();
            json.addProperty("owner", entry.owner().toString());
            json.addProperty("type", entry.type());
            root.add(pet.toString(), json);
        });
        try {
            // Creates the save folder if needed, then replaces the file's whole content with the
            // pretty-printed map.
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(root));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
