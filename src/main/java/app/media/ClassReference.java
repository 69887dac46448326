/*
 * Wraps a Class as an ea whose g() returns it; two wrappers are equal when they hold equal
 * classes.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import V.ea;

/**
 * Equality delegates to Intrinsics.areEqual on clazz. hashCode dereferences clazz, so a null class
 * throws there.
 */
public final class ClassReference implements ea {
    public final Class clazz;

    public ClassReference(Class cls) {
        this.clazz = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            return Intrinsics.areEqual(this.clazz, ((ClassReference)obj).clazz);
        }
        return false;
    }

    @Override
    public final Class g() {
        return this.clazz;
    }

    @Override
    public final int hashCode() {
        return this.clazz.hashCode();
    }

    @Override
    public final String toString() {
        // The fixed suffix follows the Class's own toString, so a null class prints as "null"
        // followed by it.
        return this.clazz + " (Kotlin reflection is not available)";
    }
}
