// Stand-in for Minecraft's CrashReport.
package net.minecraft;

public class class_128 {
    final String message;
    final Throwable cause;

    private class_128(String message, Throwable cause) { this.message = message; this.cause = cause; }
    public static class_128 method_560(Throwable cause, String message) { return new class_128(message, cause); }
}
