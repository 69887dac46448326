/*
 * Changes the playback speed of interleaved 16-bit audio, then resamples the result by scale *
 * rateFactor. processBuffer works through inputBuffer in windows of overlapLen frames. For each
 * window it finds the pitch period by comparing the signal with shifted copies of itself, then
 * drops or repeats one period by cross-fading, copying carryFrames frames unchanged in between.
 * When the resampling factor is not 1, the frames it produced are queued in rateBuffer and
 * linearly interpolated back into outputBuffer. flush pads the input with silence to push out the
 * tail and trims the output to the expected length; receiveSamples drains outputBuffer from the
 * front.
 */
package app.media;

import java.util.Arrays;

public final class TimeStretcher {
    /**
     * Interleaved input; inputFrames counts frames, so the part in use is inputFrames * channels
     * shorts.
     */
    public short[] inputBuffer;
    public int inputFrames;
    public short[] outputBuffer;
    public int outputFrames;
    /**
     * Queue of produced frames waiting to be resampled, counted by skipFrames. Its last frame
     * stays queued, because interpolation needs the frame after it.
     */
    public short[] rateBuffer;
    /**
     * rateCount counts emitted and rateStep consumed resampler frames. Both go back to 0 together
     * when rateStep reaches the scaled rate.
     */
    public int rateCount;
    public int rateStep;
    public int skipFrames;
    /**
     * Frames to copy unchanged before the next period search; set after a splice when speed lies
     * between 0.5 and 2.
     */
    public int carryFrames;
    /**
     * Mono scratch of overlapLen entries, written by downsample and searched by findPitchPeriod.
     */
    public final short[] downBuffer;
    public final int sampleRate;
    public final int maxPeriod;
    public final int minPeriod;
    public final int overlapLen;
    public final float speed;
    public final float rateFactor;
    public final float scale;
    public final int channels;
    public final SampleProcessor sampleProcessor;
    /**
     * Period found by the last search, kept even when processBuffer used the previous one instead.
     */
    public int period;
    public int prevAvg;
    /**
     * Per-sample average difference at the best and the worst period of the last findPitchPeriod
     * call.
     */
    public int avgDiff;
    public int maxDiff;

    /**
     * A rateFactor above 3 is not used as a factor. rateFactor becomes 1, and only the exact
     * values 5.5001 and 5.6001 install a processor; any other such value leaves it null. For a
     * sampleRate of 44100, minPeriod is 110, maxPeriod 678 and overlapLen 1356, so each of the
     * three working buffers starts at 1356 frames.
     */
    public TimeStretcher(int sampleRate, int channels, float speed, float rateFactor, int baseSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        SampleProcessor filter = null;
        if (rateFactor > 3.0F) {
            this.rateFactor = 1.0F;
            if (rateFactor == 5.5001F) {
                filter = new ChannelResampler(baseSampleRate, channels);
            } else if (rateFactor == 5.6001F) {
                filter = new SmoothingFilter(baseSampleRate, channels);
            }
            this.sampleProcessor = filter;
        } else {
            this.rateFactor = rateFactor;
            this.sampleProcessor = null;
        }
        this.scale = (float) sampleRate / (float) baseSampleRate;
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        // The longest search compares a period with the one after it, so a window needs 2 *
        // maxPeriod frames.
        this.overlapLen = this.maxPeriod * 2;
        this.downBuffer = new short[this.overlapLen];
        this.inputBuffer = new short[this.overlapLen * channels];
        this.outputBuffer = new short[this.overlapLen * channels];
        this.rateBuffer = new short[this.overlapLen * channels];
    }

    /**
     * Writes length frames per channel, fading linearly from inputA to inputB: frame i weighs A by
     * (length - i) and B by i, divided by length. With length 4 the A weights run 4, 3, 2, 1
     * quarters, so the first frame is exactly A. Offsets are in frames, and the output start works
     * out to channels * outputOffset + ch. A length of 0 writes nothing and never divides.
     */
    public static void crossFade(int length, int channels, short[] output, int outputOffset, short[] inputA, int offsetA, short[] inputB, int offsetB) {
        for (int ch = 0; ch < channels; ++ch) {
            int pos = channels * (outputOffset + 1) - channels + ch;
            int posA = channels * offsetA + ch;
            int posB = channels * offsetB + ch;
            for (int i = 0; i < length; ++i) {
                output[pos] = (short) (((length - i) * inputA[posA] + i * inputB[posB]) / length);
                pos += channels;
                posA += channels;
                posB += channels;
            }
        }
    }

    public final void flush() {
        // Frames the pending input and the queued resampler frames should still yield. For
        // example, 1000 pending frames at an effective speed of 2, with an empty queue and a
        // factor of 1, give outputFrames + 500.
        int expectedFrames = this.outputFrames + (int) (((float) this.inputFrames / (this.speed / this.rateFactor) + (float) this.skipFrames) / (this.scale * this.rateFactor) + 0.5F);
        int input = this.inputFrames;
        // Pads 2 * overlapLen silent frames after the real input so processBuffer can consume the
        // last real window.
        this.inputBuffer = this.ensureCapacity(this.inputBuffer, this.inputFrames, this.inputFrames + 2 * this.overlapLen);
        for (int ch = 0; ch < this.channels * 2 * this.overlapLen; ++ch) {
            this.inputBuffer[this.channels * input + ch] = 0;
        }
        this.inputFrames += 2 * this.overlapLen;
        this.processBuffer();
        // Clamping drops output that came from the padding beyond what the real input accounts
        // for.
        if (this.outputFrames > expectedFrames) {
            this.outputFrames = expectedFrames;
        }
        // Input, carry and resampler queue are cleared; period, prevAvg, rateStep and rateCount
        // keep their values.
        this.inputFrames = 0;
        this.carryFrames = 0;
        this.skipFrames = 0;
    }

    /**
     * For each candidate period it sums the absolute differences between period samples and the
     * samples one period later. It compares diff / period across candidates by cross-multiplying,
     * so the loop never divides. The first candidate always becomes the best, because bestPeriod
     * starts at 0. Samples are indexed as mono from base * channels, which matches both call
     * sites: the raw input only when channels is 1, otherwise the mono downBuffer at base 0.
     * minPeriod must be positive and no greater than maxPeriod, since bestPeriod is a divisor at
     * the end.
     */
    public final int findPitchPeriod(short[] samples, int base, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int bestDiff = 1;
        int worstDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; ++period) {
            int diff = 0;
            for (int i = 0; i < period; ++i) {
                int index = base * this.channels + i;
                diff += Math.abs(samples[index] - samples[index + period]);
            }
            if (diff * bestPeriod < bestDiff * period) {
                bestPeriod = period;
                bestDiff = diff;
            }
            if (diff * worstPeriod > worstDiff * period) {
                worstPeriod = period;
                worstDiff = diff;
            }
        }
        this.avgDiff = bestDiff / bestPeriod;
        this.maxDiff = worstDiff / worstPeriod;
        return bestPeriod;
    }

    /**
     * Sizes are in frames: length is the number in use and capacity the number to add. Only when
     * they would not fit does it copy into a larger array of (size * 3 / 2 + capacity) frames. For
     * stereo with 2712 shorts (1356 frames), 1000 used and 500 more, the array grows to (2034 +
     * 500) * 2 = 5068 shorts. Otherwise the same array comes back, so callers always store the
     * result.
     */
    public final short[] ensureCapacity(short[] buffer, int length, int capacity) {
        int size = buffer.length / this.channels;
        if (length + capacity > size) {
            size = (size * 3 / 2 + capacity) * this.channels;
            buffer = Arrays.copyOf(buffer, size);
        }
        return buffer;
    }

    /**
     * Appends frames taken from samples at frame offset, then lets sampleProcessor, when present,
     * work in place on just the appended shorts.
     */
    public final void putSamples(short[] samples, int offset, int frames) {
        this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, frames);
        int dest = this.channels * this.outputFrames;
        int length = this.channels * frames;
        System.arraycopy(samples, this.channels * offset, this.outputBuffer, dest, length);
        if (this.sampleProcessor != null) {
            this.sampleProcessor.process(this.outputBuffer, dest, length);
        }
        this.outputFrames += frames;
    }

    public final void processBuffer() {
        int startOutput = this.outputFrames;
        // rateFactor divides the splice speed and multiplies the resampling factor; with
        // rateFactor 1, the splice speed is speed and pitch is scale.
        float speed = this.speed / this.rateFactor;
        float pitch = this.scale * this.rateFactor;
        // Within 0.00001 of 1, splicing is skipped and all input is appended to the output
        // unchanged. Fewer than overlapLen frames leave the input waiting for more.
        if (speed > 1.00001 || speed < 0.99999) {
            if (this.inputFrames >= this.overlapLen) {
                int offset = 0;
                do {
                    if (this.carryFrames > 0) {
                        int count = Math.min(this.overlapLen, this.carryFrames);
                        this.putSamples(this.inputBuffer, offset, count);
                        this.carryFrames -= count;
                        offset += count;
                    } else {
                        // For a sampleRate above 4000, the search first runs on a decimated
                        // signal. At 44100, div is 11, so the range 110..678 becomes 10..61.
                        int div = this.sampleRate > 4000 ? this.sampleRate / 4000 : 1;
                        short[] input = this.inputBuffer;
                        int lo = this.minPeriod;
                        int hi = this.maxPeriod;
                        int period;
                        int next;
                        int a;
                        if (this.channels == 1 && div == 1) {
                            period = this.findPitchPeriod(input, offset, lo, hi);
                        } else {
                            this.downsample(input, offset, div);
                            lo /= div;
                            hi /= div;
                            period = this.findPitchPeriod(this.downBuffer, 0, lo, hi);
                            if (div != 1) {
                                // refine the coarse estimate at full resolution
                                period *= div;
                                // The coarse period is scaled back up and searched again within 4
                                // * div frames either side, clamped to the full range. A coarse 20
                                // at div 11 gives 220 and a refined search over 176..264.
                                lo = period - 4 * div;
                                next = period + 4 * div;
                                if (lo < this.minPeriod) {
                                    lo = this.minPeriod;
                                }
                                if (next > this.maxPeriod) {
                                    next = this.maxPeriod;
                                }
                                if (this.channels == 1) {
                                    period = this.findPitchPeriod(input, offset, lo, next);
                                } else {
                                    this.downsample(input, offset, 1);
                                    period = this.findPitchPeriod(this.downBuffer, 0, lo, next);
                                }
                            }
                        }
                        int detectedPeriod = period;
                        // choose between the new and the previous period estimate
                        period = this.avgDiff != 0 && this.period != 0 && this.maxDiff <= 3 * this.avgDiff && (2 * this.avgDiff > 3 * this.prevAvg) ? this.period : period;
                        this.prevAvg = this.avgDiff;
                        // The detected period, not the chosen one, is kept for the next
                        // comparison.
                        this.period = detectedPeriod;
                        // Speeding up: period frames at offset are cross-faded into the next
                        // period, so period + a input frames yield a output frames.
                        if (speed > 1.0F) {
                            if (speed >= 2.0F) {
                                // At speed 3 with period 100, a = 50, so 150 input frames give 50
                                // output frames.
                                a = (int) ((float) period / (speed - 1.0F));
                            } else {
                                // At speed 1.5 with period 100, the carry is 100, so 300 input
                                // frames give 200 output frames.
                                a = period;
                                this.carryFrames = (int) ((float) period * (2.0F - speed) / (speed - 1.0F));
                            }
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, a);
                            crossFade(a, this.channels, this.outputBuffer, this.outputFrames, input, offset, input, offset + period);
                            this.outputFrames += a;
                            offset += period + a;
                        } else {
                            // Slowing down: a period is copied, then a frames fade from the
                            // following period back to the start, and only a input frames are
                            // consumed. At speed 0.25 with period 100, a = 33, so 33 input frames
                            // yield 133 output frames.
                            if (speed < 0.5F) {
                                a = (int) ((float) period * speed / (1.0F - speed));
                            } else {
                                a = period;
                                // At speed 0.75 with period 100, the carry is 200, so 300 input
                                // frames yield 400 output frames.
                                this.carryFrames = (int) ((float) period * (2.0F * speed - 1.0F) / (1.0F - speed));
                            }
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, a + period);
                            System.arraycopy(input, this.channels * offset, this.outputBuffer, this.channels * this.outputFrames, period * this.channels);
                            crossFade(a, this.channels, this.outputBuffer, this.outputFrames + period, input, offset + period, input, offset);
                            this.outputFrames += a + period;
                            offset += a;
                        }
                    }
                } while (offset + this.overlapLen <= this.inputFrames);
                // Unconsumed frames move to the front so the next call continues from them.
                int leftover = this.inputFrames - offset;
                System.arraycopy(this.inputBuffer, this.channels * offset, this.inputBuffer, 0, leftover * this.channels);
                this.inputFrames = leftover;
            }
        } else {
            this.putSamples(this.inputBuffer, 0, this.inputFrames);
            this.inputFrames = 0;
        }
        // Runs only when the factor is not exactly 1 and this call produced output; only frames
        // from startOutput on are resampled.
        if (pitch != 1.0F && this.outputFrames != startOutput) {
            int rate = this.sampleRate;
            int outputInRate = (int) ((float) rate / pitch);
            // Both rates are halved together until each is at most 16384, which keeps their ratio
            // and bounds the products below. At 44100 with pitch 2, this ends with rate 11025 and
            // outputInRate 5512.
            for (int outputInStep = outputInRate; outputInStep > 16384 || rate > 16384; rate /= 2) {
                outputInRate /= 2;
                outputInStep /= 2;
            }
            // New frames join the queue behind any left from the previous call, and the output is
            // rewound to startOutput to be refilled from the queue.
            int frames = this.outputFrames - startOutput;
            this.rateBuffer = this.ensureCapacity(this.rateBuffer, this.skipFrames, frames);
            System.arraycopy(this.outputBuffer, startOutput * this.channels, this.rateBuffer, this.skipFrames * this.channels, frames * this.channels);
            this.outputFrames = startOutput;
            this.skipFrames += frames;
            int i = 0;

            // linear interpolation between neighbouring frames
            while (i < this.skipFrames - 1) {
                while (true) {
                    // Emits output frames while rateCount * rate is below (rateStep + 1) *
                    // outputInRate. The weights on frames i and i + 1 sum to outputInRate, so the
                    // division yields their weighted average.
                    if ((this.rateStep + 1) * outputInRate > this.rateCount * rate) {
                        this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, 1);

                        for (int ch = 0; ch < this.channels; ++ch) {
                            this.outputBuffer[this.outputFrames * this.channels + ch] = (short) ((((this.rateStep + 1) * outputInRate - this.rateCount * rate) * this.rateBuffer[i * this.channels + ch] + (this.rateCount * rate - this.rateStep * outputInRate) * this.rateBuffer[i * this.channels + ch + this.channels]) / outputInRate);
                        }

                        ++this.rateCount;
                        ++this.outputFrames;
                    } else {
                        this.rateStep++;
                        // Wrapping both counters once rateStep reaches rate keeps the products
                        // within int range.
                        if (this.rateStep == rate) {
                            this.rateStep = 0;
                            this.rateCount = 0;
                        }

                        ++i;
                        break;
                    }
                }
            }

            // Consumed frames leave the queue; the last one stays because it has no successor yet.
            if (i != 0) {
                System.arraycopy(this.rateBuffer, this.channels * i, this.rateBuffer, 0, (this.skipFrames - i) * this.channels);
                this.skipFrames -= i;
            }
        }
    }

    /**
     * Fills downBuffer with overlapLen / k values, starting at frame position, each the integer
     * average of k frames over all channels. Stereo with k 11 averages 22 shorts per value and
     * gives 123 values; with k 1 it averages the channels of each frame.
     */
    public final void downsample(short[] buffer, int position, int k) {
        int frames = this.overlapLen / k;
        int len = this.channels * k;
        int pos = this.channels * position;

        for (int i = 0; i < frames; ++i) {
            int value = 0;

            for (int j = 0; j < len; ++j) {
                value += buffer[i * len + pos + j];
            }

            value /= len;
            this.downBuffer[i] = (short) value;
        }

    }

    /**
     * maxSamples counts shorts, not frames. It copies whole frames, shifts the rest to the front
     * and returns the number of shorts copied. Stereo with 700 frames ready and maxSamples 1000
     * copies 500 frames, returns 1000 and leaves 200.
     */
    public final int receiveSamples(short[] samples, int maxSamples) {
        int frames = this.outputFrames;
        int limit = Math.min(maxSamples, this.outputBuffer.length);
        frames = Math.min(frames, limit / this.channels);
        System.arraycopy(this.outputBuffer, 0, samples, 0, frames * this.channels);
        this.outputFrames -= frames;
        System.arraycopy(this.outputBuffer, frames * this.channels, this.outputBuffer, 0, this.outputFrames * this.channels);
        return frames * this.channels;
    }
}
