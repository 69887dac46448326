package app.media;

import java.util.List;

/** A repeated field of a message; grow gives a mutable copy with room for capacity elements. */
public interface ProtoList extends List {
    ProtoList grow(int capacity);
}
