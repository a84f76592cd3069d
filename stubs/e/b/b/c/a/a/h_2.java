/*
 * Stand-in for Play Core's request to complete a downloaded update (an app store, not served
 * here): what the store service is handed.
 */
package e.b.b.c.a.a;

import e.b.b.c.a.h.k;

public class h_2 {

    public final l store;
    public final k result;
    public final k source;
    public final String packageName;

    public h_2(l store, k result, k source, String packageName) {
        this.store = store;
        this.result = result;
        this.source = source;
        this.packageName = packageName;
    }
}
