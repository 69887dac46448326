/*
 * Settings-backed state holding a start and end range, ready and attached flags, and two
 * BufferReader queues built with different constructor arguments.
 */
package app.media;

public final class ListState extends SettingsBase {
    public int end;
    public final BufferReader primaryQueue = new BufferReader(ObjectsUtil.DEFAULT);
    public boolean ready;
    public final BufferReader secondaryQueue = new BufferReader(4);
    public int start;
    public boolean attached;

    public ListState(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
