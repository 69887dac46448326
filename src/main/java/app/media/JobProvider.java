package app.media;

/** Gives the object it holds (a Dagger provider of a service's parts). */
public interface JobProvider {
    Object provide();
}
