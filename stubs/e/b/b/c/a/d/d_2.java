/* Stand-in for Play Core's install state (an app store, not served here). */
package e.b.b.c.a.d;

public class d_2 {

    /** The install status: 11 downloaded, 4 installed. */
    public final int a;

    public d_2(int installStatus) {
        this.a = installStatus;
    }
}
