package V;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Guava's ImmutableList: n copies an array into one. */
public interface qjI extends List {
    static List n(Object[] elements) {
        return ImmutableList.copyOf(elements);
    }
}
