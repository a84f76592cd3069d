/*
 * Maps a numeric id to a string by returning the id's decimal digits, keeping the minus sign for
 * negative ids.
 */
package app.strings;

/**
 * Stand-in for the decoder of the app's hidden strings, which is not part of this project. It
 * decodes nothing: each id comes back as its own digits, so every hidden string stays distinct
 * and stable, and no job gets a hidden string's real value.
 */
public final class StringDecryptor {

    public static String decrypt(long id) {
        return String.valueOf(id);
    }
}
