package app.media;

/**
 * One adjustable value of an effect or filter: its title, the range or count it takes, its start
 * value and the kind of control; toggle marks an on/off control.
 */
public final class EffectParam {
    public final int titleRes;
    public final int count;
    public final int value;
    public final int kind;
    public final boolean toggle;
    /** The slider's top: count - 1 for a control of count steps, else 100 (a percentage). */
    public final int max;
    public final int length;
    public final int total;
    public final int offset;
    public final int labelRes;

    public EffectParam(int titleRes, int count, int value, int kind) {
        this.titleRes = titleRes;
        this.count = count;
        this.value = value;
        this.kind = kind;
        this.toggle = false;
        this.max = count > 0 ? count - 1 : 100;
        this.length = max;
        this.total = max;
        this.offset = value;
        this.labelRes = titleRes;
    }

    public EffectParam(int titleRes, int count, int value, boolean on) {
        this.titleRes = titleRes;
        this.count = count;
        this.value = on ? 1 : value;
        this.kind = 0;
        this.toggle = true;
        this.max = count > 0 ? count - 1 : 100;
        this.length = max;
        this.total = max;
        this.offset = this.value;
        this.labelRes = titleRes;
    }
}
