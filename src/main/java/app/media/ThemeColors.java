/*
 * Holds three ByteData theme colors, accent, background and foreground, with a bitField.
 * dynamicMethod maps request kinds from FloatReader.methodKind to results built around a default
 * instance registered at class load.
 */
package app.media;

public final class ThemeColors extends MessageBase {

    private static final ThemeColors DEFAULT_INSTANCE;
    private ByteData accent = ByteData.EMPTY;
    private ByteData background = ByteData.EMPTY;
    private int bitField;
    /**
     * Initializers run in declaration order and background is set earlier, so foreground starts as
     * the same ByteData.EMPTY reference.
     */
    private ByteData foreground = background;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(ThemeColors.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ThemeColors();
            case 4:
                return new GenericBuilder(ThemeColors.DEFAULT_INSTANCE);
            case 5:
                return ThemeColors.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (ThemeColors.class) {
                        if (PARSER == null) {
                            // Created on first request under the class lock; the repeated null
                            // test keeps a second thread from building another parser.
                            PARSER = new DefaultInstanceParser(ThemeColors.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        ThemeColors themeColors = new ThemeColors();
        DEFAULT_INSTANCE = themeColors;
        MessageBase.registerDefaultInstance(ThemeColors.class, themeColors);
    }
}
