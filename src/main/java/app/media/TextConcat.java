/*
 * join concatenates prefix with value's string form, so null gives "null".
 */
package app.media;

public abstract class TextConcat {

    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
