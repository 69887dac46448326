/*
 * Holds one report message as eight fields and answers the message runtime through dynamicMethod,
 * where FloatReader.methodKind turns the request code into a kind: an initialized flag, the field
 * layout, a new instance, a builder, the shared default instance or the parser. The static block
 * creates the default instance and registers it with MessageBase, and newBuilder starts from that
 * instance. The setters write fields directly, while addAllSignals replaces the list instead of
 * growing it in place.
 */
package app.media;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** The offline signals report: the app, the device, the request statistics and the signals. */
public final class Report extends MessageBase {

    private static final Report DEFAULT_INSTANCE;
    private String packageName = "";
    private String deviceModel = "";
    private int statZero;
    private int statOne;
    private long statTwo;
    private int statThree;
    private long uploadTime;
    private ArrayList signals = new ArrayList();
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The eight names follow the order in which the fields are declared above.
                return new MessageLayout(Report.DEFAULT_INSTANCE, "", new Object[]{"packageName", "deviceModel", "statZero", "statOne", "statTwo", "statThree", "uploadTime", "signals"});
            case 3:
                return new Report();
            case 4:
                return new MessageBuilder(Report.DEFAULT_INSTANCE);
            case 5:
                return Report.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so only one parser is built, and a
                // thread that sees it non-null also sees it fully constructed.
                if (PARSER == null) {
                    synchronized (Report.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(Report.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any unhandled kind throws a NullPointerException.
                throw null;
        }
    }

    static {
        Report message = new Report();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefaultInstance(Report.class, message);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setDeviceModel() {
        this.deviceModel = Build.MODEL;
    }

    public final void setStatZero(int statZero) {
        this.statZero = statZero;
    }

    public final void setStatOne(int statOne) {
        this.statOne = statOne;
    }

    public final void setStatTwo(long statTwo) {
        this.statTwo = statTwo;
    }

    public final void setStatThree(int statThree) {
        this.statThree = statThree;
    }

    public final void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void addAllSignals(List signals) {
        // A built report shares the list with its copy, so the list is copied before it grows.
        ArrayList list = new ArrayList(this.signals);
        list.addAll(signals);
        this.signals = list;
    }
}
