/*
 * Counts how deeply neighbor updates are nested and builds the exception that sound suppression
 * throws, whose message records the depth at the moment it is created. Callers bracket each
 * neighbor update with enterNeighborUpdate and leaveNeighborUpdate. The count is one static field
 * shared by every caller.
 */
package rems.carpet.utils.GlobalSoundSuppression;

public final class UpdateSuppressionContext {
    // Depth of the nested neighbor updates running on the server thread
    private static int neighborUpdateDepth;

    private UpdateSuppressionContext() {
    }

    public static void enterNeighborUpdate() {
        neighborUpdateDepth++;
    }

    public static void leaveNeighborUpdate() {
        // The guard stops an unmatched leave from driving the depth below zero.
        if (neighborUpdateDepth > 0) {
            neighborUpdateDepth--;
        }
    }

    public static SoundUpdateSuppressionException createException() {
        return new SoundUpdateSuppressionException(neighborUpdateDepth);
    }

    public static class SoundUpdateSuppressionException extends RuntimeException {
        public SoundUpdateSuppressionException(int depth) {
            // Example: an exception created at depth 2 reads "inside 2 nested neighbor update(s)";
            // one created at depth 0 uses the second wording.
            super(depth > 0 ? "Sound update suppression inside " + depth + " nested neighbor update(s)"
                    : "Sound update suppression outside neighbor updates");
        }
    }
}
