/*
 * Stand-in for Play Core's task (an app store, not served here). Its source never completes it,
 * since no store answers, so the success listeners wait.
 */
package e.b.b.c.a.h;

import java.util.ArrayList;
import java.util.List;

public class m<T> {

    public final List<b> successListeners = new ArrayList<>();

    /** Adds a success listener. */
    public m<T> a(b listener) {
        successListeners.add(listener);
        return this;
    }
}
