/*
 * Decodes a 32-bit MPEG audio frame header into version, MIME type, sample rate, samples per
 * frame, bitrate, frame size in bytes and channel count. The results are kept in mutable public
 * fields, so one instance can be reused for each header. Both parse methods apply the same bit
 * checks and formulas and differ in the lookup tables they read. A header that fails any check
 * returns false before any field is written, so the previous values stay.
 */
package app.media;

public final class MpegAudioHeader {
    public int bitrate;
    public int channelCount;
    public Object mimeType;
    public int sampleRate;
    public int samplesPerFrame;
    public int frameSize;
    public int version;

    /**
     * Copies every field from an MpegHeaderInfo.
     */
    public MpegAudioHeader(MpegHeaderInfo info) {
        this.version = info.version;
        this.frameSize = info.frameSize;
        this.sampleRate = info.sampleRate;
        this.channelCount = info.channelCount;
        this.mimeType = info.mimeType;
        this.bitrate = info.bitrate;
        this.samplesPerFrame = info.samplesPerFrame;
    }

    /**
     * Fields come from fixed bit positions: version in bits 19-20, layer in 17-18, bitrate index
     * in 12-15, sample rate index in 10-11, padding in bit 9 and channel mode in 6-7. Reserved
     * codes are rejected: version 1, layer 0, bitrate 0 or 15, and sample rate 3.
     */
    public boolean parseHeader(int header) {
        int frameSamples;
        // The top 11 bits must hold the frame sync pattern.
        boolean hasSync = (header & -2097152) == -2097152;
        boolean isMono = false;
        if (hasSync) {
            int versionIndex = (header >>> 19) & 3;
            if (versionIndex != 1) {
                int layerIndex = (header >>> 17) & 3;
                if (layerIndex == 0) {
                    return false;
                }
                int bitrateIndex = (header >>> 12) & 15;
                if (bitrateIndex == 0 || bitrateIndex == 15) {
                    return false;
                }
                int sampleRateIndex = (header >>> 10) & 3;
                if (sampleRateIndex != 3) {
                    this.version = versionIndex;
                    // Layer codes 1, 2 and 3 pick MIME entries 2, 1 and 0.
                    this.mimeType = AppUtils3.MPEG_MIME_TYPES[3 - layerIndex];
                    int baseSampleRate = AppUtils3.SAMPLE_RATES[sampleRateIndex];
                    this.sampleRate = baseSampleRate;
                    // Version 3 keeps the table rate, version 2 halves it and version 0 quarters
                    // it.
                    if (versionIndex == 2) {
                        this.sampleRate = baseSampleRate / 2;
                    } else if (versionIndex == 0) {
                        this.sampleRate = baseSampleRate / 4;
                    }
                    int padding = (header >>> 9) & 1;
                    // Layer code 3 has 384 samples per frame and code 2 has 1152; code 1 has 1152
                    // for version 3 and 576 otherwise.
                    if (layerIndex != 1) {
                        if (layerIndex != 2) {
                            if (layerIndex != 3) {
                                throw new IllegalArgumentException();
                            }
                            frameSamples = 384;
                        } else {
                            frameSamples = 1152;
                        }
                    } else {
                        frameSamples = versionIndex == 3 ? 1152 : 576;
                    }
                    this.samplesPerFrame = frameSamples;
                    // Bitrate tables are indexed from header value 1, hence bitrateIndex - 1. For
                    // layer code 3 the size is counted in 4-byte units: bitrate 64000, sample rate
                    // 32000 and padding 0 give (64000*12/32000 + 0)*4 = 96 bytes.
                    if (layerIndex == 3) {
                        int tableIndex = bitrateIndex - 1;
                        this.bitrate = versionIndex == 3 ? AppUtils3.BITRATES_V1_L3[tableIndex] : AppUtils3.BITRATES_V2_L3[tableIndex];
                        this.frameSize = (((this.bitrate * 12) / this.sampleRate) + padding) * 4;
                    } else {
                        // Other layers use 144 times bitrate over sample rate, or 72 for layer
                        // code 1 outside version 3. Bitrate 128000, sample rate 44100 and padding
                        // 1 give 128000*144/44100 + 1 = 418 bytes.
                        if (versionIndex == 3) {
                            int tableIndex = bitrateIndex - 1;
                            this.bitrate = layerIndex == 2 ? AppUtils3.BITRATES_V1_L2[tableIndex] : AppUtils3.BITRATES_V1_L1[tableIndex];
                            this.frameSize = ((this.bitrate * 144) / this.sampleRate) + padding;
                        } else {
                            this.bitrate = AppUtils3.BITRATES_V2_L1[bitrateIndex - 1];
                            this.frameSize = (((layerIndex == 1 ? 72 : 144) * this.bitrate) / this.sampleRate) + padding;
                        }
                    }
                    // Channel mode 3 means one channel; every other mode means two.
                    if (((header >> 6) & 3) == 3) {
                        isMono = true;
                    }
                    this.channelCount = isMono ? 1 : 2;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same decoding as parseHeader but reading the CommonUtils tables; here any layer code other
     * than 1 and 2 maps to 384 samples, with no exception branch.
     */
    public boolean parseHeaderZeroIndexed(int header) {
        int frameSamples;
        boolean isMono = false;
        // The top 11 bits must hold the frame sync pattern.
        if ((header & -2097152) == -2097152) {
            int versionIndex = (header >>> 19) & 3;
            if (versionIndex != 1) {
                int layerIndex = (header >>> 17) & 3;
                if (layerIndex == 0) {
                    return false;
                }
                int bitrateIndex = (header >>> 12) & 15;
                if (bitrateIndex == 0 || bitrateIndex == 15) {
                    return false;
                }
                int sampleRateIndex = (header >>> 10) & 3;
                if (sampleRateIndex != 3) {
                    int tableIndex = bitrateIndex - 1;
                    this.version = versionIndex;
                    this.mimeType = CommonUtils.MIME_TYPES[3 - layerIndex];
                    int baseSampleRate = CommonUtils.SAMPLE_RATES[sampleRateIndex];
                    this.sampleRate = baseSampleRate;
                    if (versionIndex == 2) {
                        this.sampleRate = baseSampleRate / 2;
                    } else if (versionIndex == 0) {
                        this.sampleRate = baseSampleRate / 4;
                    }
                    int padding = (header >>> 9) & 1;
                    if (layerIndex != 1) {
                        if (layerIndex != 2) {
                            frameSamples = 384;
                        } else {
                            frameSamples = 1152;
                        }
                    } else {
                        frameSamples = versionIndex == 3 ? 1152 : 576;
                    }
                    this.samplesPerFrame = frameSamples;
                    if (layerIndex == 3) {
                        this.bitrate = versionIndex == 3 ? CommonUtils.BITRATES_L1[tableIndex] : CommonUtils.BITRATES_L2[tableIndex];
                        this.frameSize = (((this.bitrate * 12) / this.sampleRate) + padding) * 4;
                    } else if (versionIndex == 3) {
                        int[] bitrates = layerIndex == 2 ? CommonUtils.BITRATES_L3_V1 : CommonUtils.BITRATES_L2_V2;
                        this.bitrate = bitrates[tableIndex];
                        this.frameSize = ((this.bitrate * 144) / this.sampleRate) + padding;
                    } else {
                        this.bitrate = CommonUtils.BITRATES_L3_V2[tableIndex];
                        this.frameSize = (((layerIndex == 1 ? 72 : 144) * this.bitrate) / this.sampleRate) + padding;
                    }
                    if (((header >> 6) & 3) == 3) {
                        isMono = true;
                    }
                    this.channelCount = isMono ? 1 : 2;
                    return true;
                }
            }
        }
        return false;
    }

    public MpegAudioHeader() {
    }
}
