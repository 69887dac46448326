/*
 * True on the first entry equal to letter by equals; an empty array gives false.
 */
package app.media;

public final class ArabicLetters {
    public static boolean contains(String letter, String[] letters) {
        for (String s : letters) {
            if (s.equals(letter)) {
                return true;
            }
        }
        return false;
    }
}
