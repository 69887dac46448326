/*
 * Holds one name string, starting empty, with bitField recording whether it was set. dynamicMethod
 * serves request kinds around a default instance registered at class load, with case 4 building a
 * TagBuilder; newBuilder reaches the same builder type through the default instance.
 */
package app.media;

public final class Tag extends MessageBase {

    private static final Tag DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(Tag.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Tag();
            case 4:
                return new TagBuilder(Tag.DEFAULT_INSTANCE);
            case 5:
                return Tag.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (Tag.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(Tag.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        Tag tag = new Tag();
        DEFAULT_INSTANCE = tag;
        MessageBase.registerDefaultInstance(Tag.class, tag);
    }

    public static TagBuilder newBuilder() {
        // The cast matches the TagBuilder that case 4 constructs.
        return (TagBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setName(String name) {
        // Bit 1 records that a name was set; the reference is then stored as given.
        bitField |= 1;
        this.name = name;
    }
}
