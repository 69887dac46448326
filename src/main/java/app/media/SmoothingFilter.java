/*
 * Smooths 16-bit samples in place by blending each sample with a remembered earlier one. The
 * history list survives between filter calls, so consecutive buffers are smoothed as one stream.
 */
package app.media;

import java.util.LinkedList;

public final class SmoothingFilter extends SampleProcessor {
    public final LinkedList history = new LinkedList<>();
    public final int window;

    public SmoothingFilter(int size, int channels) {
        super(size, channels);
        // Only half the size sets the history depth, so a size of 4 gives a window of 2.
        this.window = size / 2;
    }

    @Override
    public final void filter(short[] sArr, int offset, int count) {
        int end = count + offset;
        int limit = this.window;
        LinkedList linkedList = this.history;
        int step = this.channelCount;
        if (step == 1) {
            for (; offset < end; offset++) {
                linkedList.add(0, Short.valueOf(sArr[offset]));
                // Samples pass through unchanged until the history holds more than window entries.
                // After that the output is (oldest kept + 4 × current) / 5; with window 2 and
                // inputs 100 then 200, the 200 becomes 180.
                if (linkedList.size() > limit) {
                    linkedList.removeLast();
                    int weighted = sArr[offset] * 4;
                    sArr[offset] = (short) ((((Short) linkedList.getLast()).shortValue() + weighted) / 5);
                }
            }
        } else {
            for (; offset < end; offset += step) {
                short sample = sArr[offset];
                int next = offset + 1;
                // Stereo: history holds the average of both channels
                linkedList.add(0, Short.valueOf((short) ((sample + sArr[next]) / 2)));
                if (linkedList.size() > limit) {
                    linkedList.removeLast();
                    int weightedLeft = sArr[offset] * 4;
                    sArr[offset] = (short) ((((Short) linkedList.getLast()).shortValue() + weightedLeft) / 5);
                    int weightedRight = sArr[next] * 4;
                    sArr[next] = (short) ((((Short) linkedList.getLast()).shortValue() + weightedRight) / 5);
                }
            }
        }
    }
}
