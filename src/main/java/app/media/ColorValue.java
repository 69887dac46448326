/*
 * Holds a single ByteData color, starting as ByteData.EMPTY, plus a bitField. dynamicMethod maps
 * each request kind from FloatReader.methodKind: case 0 reports byte 1, case 2 gives the layout,
 * cases 3 to 5 give a fresh instance, a GenericBuilder or the shared default, and case 6 gives a
 * lazily made parser.
 */
package app.media;

public final class ColorValue extends MessageBase {

    private static final ColorValue DEFAULT_INSTANCE;
    private ByteData color = ByteData.EMPTY;
    private int bitField;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(ColorValue.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ColorValue();
            case 4:
                return new GenericBuilder(ColorValue.DEFAULT_INSTANCE);
            case 5:
                return ColorValue.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (ColorValue.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(ColorValue.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        // The default instance is assigned before registration, since the layout, builder and
        // parser cases all refer to it.
        ColorValue colorValue = new ColorValue();
        DEFAULT_INSTANCE = colorValue;
        MessageBase.registerDefaultInstance(ColorValue.class, colorValue);
    }
}
