package app.media;

public interface GroupFactory {
    GroupSpec createGroup();
}
