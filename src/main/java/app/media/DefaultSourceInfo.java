package app.media;

public interface DefaultSourceInfo {
}
