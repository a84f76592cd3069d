/* Stand-in for Play Core's install state listener (an app store, not served here). */
package e.b.b.c.a.d;

public interface c_2 {
    void a(Object state);
}
