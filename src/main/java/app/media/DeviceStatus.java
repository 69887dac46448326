/*
 * Holds a device's battery level, charging flag, last-seen time and signal strength, with a
 * bitField. dynamicMethod maps request kinds from FloatReader.methodKind to results; its layout
 * array carries FieldType.DEVICE_STATUS_VERIFIER and FieldType.DEVICE_STATUS_EXTRA_VERIFIER
 * between empty strings.
 */
package app.media;

public final class DeviceStatus extends MessageBase {

    private static final DeviceStatus DEFAULT_INSTANCE;
    private int bitField;
    private int batteryLevel;
    private boolean charging;
    private long lastSeen;
    private static volatile Parser PARSER;
    private int signalStrength;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DeviceStatus.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.DEVICE_STATUS_VERIFIER, "", FieldType.DEVICE_STATUS_EXTRA_VERIFIER, "", ""});
            case 3:
                return new DeviceStatus();
            case 4:
                return new GenericBuilder(DeviceStatus.DEFAULT_INSTANCE);
            case 5:
                // Returns the one registered object itself, so every caller of case 5 shares it;
                // case 3 is the way to get a separate instance.
                return DeviceStatus.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (DeviceStatus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(DeviceStatus.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        // Created once in the static block and registered under DeviceStatus.class before any
        // request can be served.
        DeviceStatus deviceStatus = new DeviceStatus();
        DEFAULT_INSTANCE = deviceStatus;
        MessageBase.registerDefaultInstance(DeviceStatus.class, deviceStatus);
    }
}
