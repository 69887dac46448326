/*
 * Holds retry settings, a maximum attempt count, a delay in milliseconds and a backoff flag, plus
 * a public kind field. dynamicMethod answers request kinds around a default instance built with
 * the no-argument constructor; its layout array lists FieldType.RETRY_POLICY_VERIFIER twice among
 * empty strings.
 */
package app.media;

public final class RetryPolicy extends MessageBase {

    private static final RetryPolicy DEFAULT_INSTANCE;
    private boolean backoffEnabled;
    private int bitField;
    private int delayMillis;
    private int maxAttempts;
    private static volatile Parser PARSER;
    /**
     * Only the one-argument constructor assigns it, so the default instance and every case 3
     * instance keep 0.
     */
    public int kind;

    public RetryPolicy() {
    }

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase messageBase) {
        switch (FloatReader.methodKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(RetryPolicy.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.RETRY_POLICY_VERIFIER, "", "", FieldType.RETRY_POLICY_VERIFIER});
            case 3:
                return new RetryPolicy();
            case 4:
                return new GenericBuilder(RetryPolicy.DEFAULT_INSTANCE);
            case 5:
                return RetryPolicy.DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (RetryPolicy.class) {
                        if (PARSER == null) {
                            // Built from the default instance the first time case 6 runs and
                            // reused afterwards.
                            PARSER = new DefaultInstanceParser(RetryPolicy.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }

    static {
        RetryPolicy retryPolicy = new RetryPolicy();
        DEFAULT_INSTANCE = retryPolicy;
        MessageBase.registerDefaultInstance(RetryPolicy.class, retryPolicy);
    }
}
