package app.media;

public interface MediaAlbum {
}
