/* Stand-in for Play Core's task source (an app store, not served here): it owns one task. */
package e.b.b.c.a.h;

public class k<T> {

    public final m<T> a = new m<>();
}
