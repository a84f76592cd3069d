/* Stand-in for Play Core's app update options (an app store, not served here). */
package e.b.b.c.a.a;

public class c_2 {

    /** The update type: 0 flexible, 1 immediate. */
    public final int a;

    private c_2(int updateType) {
        this.a = updateType;
    }

    public static c_2 a(int updateType) {
        return new c_2(updateType);
    }
}
