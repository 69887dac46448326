/*
 * Holds a list of Event messages that starts as ProtoLists.EMPTY. addEvent first swaps in a grown
 * list whenever the current one is not marked mutable, then appends; newBuilder and case 4 both
 * give an EventListBuilder built on the default instance.
 */
package app.media;

public final class EventBatch extends MessageBase {

    private static final EventBatch DEFAULT_INSTANCE;
    private ProtoList events = ProtoLists.EMPTY;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(EventBatch.DEFAULT_INSTANCE, "", new Object[]{"", Event.class});
            case 3:
                return new EventBatch();
            case 4:
                return new EventListBuilder(EventBatch.DEFAULT_INSTANCE);
            case 5:
                return EventBatch.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (EventBatch.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(EventBatch.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        EventBatch eventBatch = new EventBatch();
        DEFAULT_INSTANCE = eventBatch;
        MessageBase.registerDefaultInstance(EventBatch.class, eventBatch);
    }

    public static EventListBuilder newBuilder() {
        // The cast matches the EventListBuilder that case 4 creates.
        return (EventListBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void addEvent(Event event) {
        ProtoList protoList = this.events;
        if (!((ProtoArrayList) protoList).mutable) {
            int i = protoList.size();
            // Asks for twice the current size, e.g. a list holding 4 events requests 8.
            this.events = protoList.grow(i + i);
        }
        // Uses this.events rather than the local protoList, so the event goes into the grown list
        // when a swap happened.
        this.events.add(event);
    }
}
