/*
 * Stand-in for Kotlin's null checks under the shrunk name that okio.internal uses (the parameter
 * check is not public in the Kotlin runtime that okhttp brings).
 */
package g.m.c;

public final class h_2 {

    /** A non-null parameter was given null. */
    public static void a(String parameterName) {
        // Kotlin's message also names the method; this one names only the parameter.
        throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }

    /** A value that must not be null was null. */
    public static void a() {
        throw new NullPointerException();
    }
}
