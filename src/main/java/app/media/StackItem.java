package app.media;

public interface StackItem {
}
