/*
 * Owner UUID and sitting flag stored on mobs cast to this type.
 */
package rems.carpet.utils.PetCapture;

import java.util.UUID;

public interface CapturedPet {
    UUID rems$getPetOwner();

    void rems$setPetOwner(UUID owner);

    boolean rems$isPetSitting();

    void rems$setPetSitting(boolean sitting);
}
