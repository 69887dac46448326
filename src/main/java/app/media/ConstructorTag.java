package app.media;

public final class ConstructorTag {
}
