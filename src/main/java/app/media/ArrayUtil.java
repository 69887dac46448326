/*
 * Static helpers with no shared state. setEquals and setHashCode follow the java.util.Set
 * contract, so equal sets hash alike whatever their order.
 */
package app.media;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Set equality and hash code, int array search and file removal. */
public final class ArrayUtil {
    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        try {
            // For sets, equal sizes plus containment one way suffice. An element the set cannot
            // test, such as null or the wrong type, counts as unequal instead of throwing.
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public static int setHashCode(Set set) {
        int hashCode = 0;
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Object element = it.next();
            // Summing makes the hash independent of iteration order, and a null element adds 0.
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }

    public static boolean contains(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean delete(File file) {
        return file.delete();
    }
}
