package app.media;

public interface Describable {
    void writeTo(Object muxer);
}
