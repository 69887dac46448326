package app.media;

/** A row that binds itself to the item at position. */
public interface BindableHolder {

    void bindItem(int position);
}
