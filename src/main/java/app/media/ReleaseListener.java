package app.media;

/** Told when a held entry is ignored or released. */
public interface ReleaseListener {
    void onIgnored(Holder holder, Meta meta, Info info);

    void onRelease(ReleaseEvent event);
}
