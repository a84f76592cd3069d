/* Stand-in for Play Core's task success listener (an app store, not served here). */
package e.b.b.c.a.h;

public interface b {
    void a(Object result);
}
