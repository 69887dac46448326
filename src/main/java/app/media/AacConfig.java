package app.media;

/**
 * Three numbers and a flag: a value with its range (a slider's value and max, a key frame's value
 * and total, a part's offset and length), or an AAC frame's sample rate, total size and sample
 * count.
 */
public final class AacConfig {
    public final int value;
    public final int total;
    public final int count;
    public final boolean flag;
    public final int max;
    public final int offset;
    public final int length;

    public AacConfig(int value, int total, int count, boolean flag) {
        this.value = value;
        this.total = total;
        this.count = count;
        this.flag = flag;
        this.max = total;
        this.offset = value;
        this.length = total;
    }
}
