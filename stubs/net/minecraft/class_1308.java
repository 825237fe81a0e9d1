// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1335 moveControl = new class_1335();
    private final class_1334 jumpControl = new class_1334();
    public class_1309 target;
    public boolean persistent, aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public class_1335 method_5962() { return moveControl; }
    public class_1334 method_5993() { return jumpControl; }
    public void method_5971() { persistent = true; }
    public void method_5977(boolean disabled) { aiDisabled = disabled; }
    public void method_5980(class_1309 target) { this.target = target; }
    protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); }
    /**
     * Only PersistenceRequired is saved and read; aiDisabled is not, though Minecraft's mob stores
     * it as NoAI along with other fields.
     */
    protected void method_5652(class_11372 view) { view.method_71472("PersistenceRequired", persistent); }
    protected void method_5749(class_11368 view) { persistent = view.method_71433("PersistenceRequired", false); }

    // Vanilla runs the goals, then the navigation and the controls
    protected void method_6023() {
        navigation.method_6360();
        moveControl.method_6240();
        lookControl.method_6231();
        jumpControl.method_6234();
    }

    // Vanilla: a spawn egg of the mob's own type used on it spawns a baby
    @SuppressWarnings("unchecked")
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7909() instanceof class_1826 egg && world instanceof class_3218 serverWorld) {
            class_243 pos = new class_243(method_23317(), method_23318(), method_23321());
            return egg.method_24793(player, this, (class_1299<? extends class_1308>) method_5864(), serverWorld, pos, stack).isPresent() ? class_1269.field_5812 : class_1269.field_5811;
        }
        return class_1269.field_5811;
    }
}
