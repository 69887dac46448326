package V;

/** A class-backed Kotlin declaration container; g() is its Java class. */
public interface ea {
    Class g();
}
