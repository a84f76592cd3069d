/* Stand-in for Play Core's app update manager type (an app store, not served here). */
package e.b.b.c.a.a;

public interface b {
}
