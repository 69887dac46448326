/*
 * Thin static wrappers. The two deletes remove one file or an empty directory through File.delete.
 * There is also lenient string formatting, a null check over the start of an array, a non-null
 * check, and a logger named after a class.
 */
package app.media;

import com.google.common.base.Strings;

import java.io.File;
import java.util.logging.Logger;

public final class FileUtils2 {
    public static boolean deleteFile(File file) {
        return file.delete();
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /**
     * Only the first length slots are checked, and it throws at the first null it finds: {a, b,
     * null} with length 3 fails with "at index 2".
     */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    public static <T> T requireNonNull(T object, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(object, message);
    }

    public static Logger register(Class<?> type) {
        return Logger.getLogger(type.getName());
    }
}
