/*
 * Stand-in for okio's options under the shrunk name that h.a0 uses (not served under this name):
 * the trie that selectPrefix walks.
 */
package h;

public final class o {

    public final int[] d;

    public o(int[] trie) {
        this.d = trie;
    }
}
