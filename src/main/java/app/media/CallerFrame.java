package app.media;

/** A frame of a suspended call chain that knows the frame which called it. */
public interface CallerFrame {
    CallerFrame getCallerFrame();
}
