package app.media;

/**
 * The ads of a period: how many ad groups it has. NONE has none.
 */
public final class PeriodExtras {
    public static final PeriodExtras NONE = new PeriodExtras(0);

    public final int adGroupCount;

    public PeriodExtras(int adGroupCount) {
        this.adGroupCount = adGroupCount;
    }
}
