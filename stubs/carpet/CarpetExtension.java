// Stand-in for Carpet's CarpetExtension: what Carpet calls on each registered extension.
package carpet;

public interface CarpetExtension {
    default void onGameStarted() {
    }
}
