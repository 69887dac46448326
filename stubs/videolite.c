/* Stand-in for the app's native library libvideolite.so, so that System.loadLibrary("videolite")
 * in App.onCreate succeeds on the JVM under Robolectric. Portable C + JNI: built by the Maven
 * build with the host gcc on x86_64 and aarch64, linked to the Debian packages libmp3lame-dev,
 * libavformat-dev, libavcodec-dev and libavutil-dev.
 * Real work: the 16-bit PCM helpers (raw.a n/u/l/q/k), the clip placement (a.d), the bitrate
 * estimate (a.o), the device tier from the CPU count and memory (a.x), the MP3 encoder (raw.b,
 * handed on to LAME), the media probe (raw.c, handed on to libavformat) and the header of an
 * animated sticker (d.b, the Lottie JSON "w", "h", "fr", "ip", "op").
 * Plain stand-ins: the renderer (a.e texture matrices, a.w upload, a.m/r/s texture ids, d.d draws
 * nothing) and the hidden strings and encoded shaders, which are not decoded (a.c returns null,
 * a.h and a.i return -1). a.g, a.v and raw.f have no caller and are left out. */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <lame/lame.h>
#include <libavcodec/version.h>
#include <libavformat/avformat.h>
#include <libavutil/display.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  (void) vm; (void) reserved;
  return JNI_VERSION_1_6;
}

/* 16-bit little-endian PCM */

static int get16(const jbyte *p) {
  return (int16_t) ((uint8_t) p[0] | ((uint8_t) p[1] << 8));
}

static void put16(jbyte *p, int v) {
  if (v > 32767) v = 32767;
  if (v < -32768) v = -32768;
  p[0] = (jbyte) (v & 0xff);
  p[1] = (jbyte) ((v >> 8) & 0xff);
}

/* Nearest integer, without libm. */
static long round_int(double x) {
  return (long) (x < 0 ? x - 0.5 : x + 0.5);
}

static jint min3(jint a, jint b, jint c) {
  jint m = a < b ? a : b;
  return m < c ? m : c;
}

/* splitChannels: 16-bit mono into left, or interleaved stereo into left and right. Returns the
 * frame count. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_n(JNIEnv *env, jclass cls, jbyteArray data,
    jint length, jshortArray left, jshortArray right) {
  (void) cls;
  jint bytes = length < (*env)->GetArrayLength(env, data) ? length : (*env)->GetArrayLength(env, data);
  jint frames = right == NULL ? bytes / 2 : bytes / 4;
  frames = min3(frames, (*env)->GetArrayLength(env, left),
      right == NULL ? frames : (*env)->GetArrayLength(env, right));
  if (frames <= 0) return 0;
  jbyte *d = (*env)->GetPrimitiveArrayCritical(env, data, NULL);
  jshort *l = (*env)->GetPrimitiveArrayCritical(env, left, NULL);
  jshort *r = right == NULL ? NULL : (*env)->GetPrimitiveArrayCritical(env, right, NULL);
  for (jint i = 0; i < frames; i++) {
    if (r == NULL) {
      l[i] = (jshort) get16(d + 2 * i);
    } else {
      l[i] = (jshort) get16(d + 4 * i);
      r[i] = (jshort) get16(d + 4 * i + 2);
    }
  }
  if (r != NULL) (*env)->ReleasePrimitiveArrayCritical(env, right, r, 0);
  (*env)->ReleasePrimitiveArrayCritical(env, left, l, 0);
  (*env)->ReleasePrimitiveArrayCritical(env, data, d, JNI_ABORT);
  return frames;
}

/* downmixToStereo: interleaved 16-bit PCM of 3 to 8 channels, in the Android channel orders
 * (L R C, quad, 5.0, 5.1, 6.1, 7.1), mixed in place to L R; centre and back channels go in at
 * -3 dB, LFE is dropped. Other counts keep their first two channels. Returns the new length. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_u(JNIEnv *env, jclass cls, jbyteArray data,
    jint length, jint channels) {
  (void) cls;
  static const char *const layouts[] = {"LRC", "LRlr", "LRClr", "LRCxlr", "LRCxlrC", "LRCxlrlr"};
  if (channels <= 2) return length;
  jint bytes = length < (*env)->GetArrayLength(env, data) ? length : (*env)->GetArrayLength(env, data);
  jint frames = bytes / (2 * channels);
  const char *layout = channels <= 8 ? layouts[channels - 3] : "LR";
  jbyte *d = (*env)->GetPrimitiveArrayCritical(env, data, NULL);
  for (jint f = 0; f < frames; f++) {
    const jbyte *in = d + (size_t) f * 2 * channels;
    double l = 0, r = 0;
    for (int c = 0; layout[c] != 0; c++) {
      int s = get16(in + 2 * c);
      switch (layout[c]) {
        case 'L': l += s; break;
        case 'R': r += s; break;
        case 'C': l += 0.7071 * s; r += 0.7071 * s; break;
        case 'l': l += 0.7071 * s; break;
        case 'r': r += 0.7071 * s; break;
        default: break;
      }
    }
    put16(d + 4 * f, (int) round_int(l));
    put16(d + 4 * f + 2, (int) round_int(r));
  }
  (*env)->ReleasePrimitiveArrayCritical(env, data, d, 0);
  return frames * 4;
}

/* scaleSamples: multiplies 16-bit samples in place by factor, clipped. Returns the length. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_l(JNIEnv *env, jclass cls, jbyteArray data,
    jint length, jfloat factor) {
  (void) cls;
  jint bytes = length < (*env)->GetArrayLength(env, data) ? length : (*env)->GetArrayLength(env, data);
  jbyte *d = (*env)->GetPrimitiveArrayCritical(env, data, NULL);
  for (jint i = 0; i + 1 < bytes; i += 2) {
    put16(d + i, (int) round_int(get16(d + i) * (double) factor));
  }
  (*env)->ReleasePrimitiveArrayCritical(env, data, d, 0);
  return length;
}

/* convertSamples: toShorts reads count samples from the bytes into samples and returns count.
 * Otherwise it writes count samples as bytes and returns count * 2; with samples null it widens
 * count bytes of samples in place by writing each sample twice and returns count * 2. The needed
 * length is returned even when the array holds less; only what fits is written. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_q(JNIEnv *env, jclass cls, jshortArray samples,
    jbyteArray data, jint count, jboolean toShorts) {
  (void) cls;
  jint dataLen = (*env)->GetArrayLength(env, data);
  jint samplesLen = samples == NULL ? 0 : (*env)->GetArrayLength(env, samples);
  if (count <= 0) return 0;
  jbyte *d = (*env)->GetPrimitiveArrayCritical(env, data, NULL);
  jint result;
  if (samples == NULL) {
    jint n = count / 2;
    if (n > dataLen / 4) n = dataLen / 4;
    for (jint i = n - 1; i >= 0; i--) {
      int s = get16(d + 2 * i);
      put16(d + 4 * i, s);
      put16(d + 4 * i + 2, s);
    }
    result = count * 2;
  } else {
    jint n = min3(count, samplesLen, dataLen / 2);
    jshort *s = (*env)->GetPrimitiveArrayCritical(env, samples, NULL);
    for (jint i = 0; i < n; i++) {
      if (toShorts) s[i] = (jshort) get16(d + 2 * i);
      else put16(d + 2 * i, s[i]);
    }
    (*env)->ReleasePrimitiveArrayCritical(env, samples, s, toShorts ? 0 : JNI_ABORT);
    result = toShorts ? count : count * 2;
  }
  (*env)->ReleasePrimitiveArrayCritical(env, data, d, 0);
  return result;
}

/* Mixes two 16-bit PCM streams into out, the second one scaled by gain: mode 0 same layout,
 * mode 1 the second has twice the channels of the first (out takes its layout, 2 * len bytes),
 * otherwise the second has half the channels (out takes the first's layout, len bytes). Bytes of
 * the second stream past altLen (-1 at its end) count as silence. */
JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_a_k(JNIEnv *env, jclass cls, jint mode, jbyteArray out,
    jbyteArray first, jbyteArray second, jint len, jint altLen, jfloat gain) {
  (void) cls;
  jint outLen = mode == 1 ? len * 2 : len;
  jint firstLen = (*env)->GetArrayLength(env, first);
  jint secondLen = (*env)->GetArrayLength(env, second);
  if (altLen > secondLen) altLen = secondLen;
  if (len > firstLen) len = firstLen;
  if (outLen > (*env)->GetArrayLength(env, out)) outLen = (*env)->GetArrayLength(env, out);
  jbyte *o = (*env)->GetPrimitiveArrayCritical(env, out, NULL);
  jbyte *a = (*env)->GetPrimitiveArrayCritical(env, first, NULL);
  jbyte *b = (*env)->GetPrimitiveArrayCritical(env, second, NULL);
  for (jint i = 0; i + 1 < outLen; i += 2) {
    /* byte offsets of this output sample in the first and the second stream */
    jint ai = mode == 1 ? (i / 4) * 2 : i;
    jint bi = mode == 0 || mode == 1 ? i : (i / 4) * 2;
    int sa = ai + 1 < len ? get16(a + ai) : 0;
    int sb = bi + 1 < altLen ? get16(b + bi) : 0;
    put16(o + i, (int) round_int(sa + sb * (double) gain));
  }
  (*env)->ReleasePrimitiveArrayCritical(env, second, b, JNI_ABORT);
  (*env)->ReleasePrimitiveArrayCritical(env, first, a, JNI_ABORT);
  (*env)->ReleasePrimitiveArrayCritical(env, out, o, 0);
}

/* computeRatio: values = {x0, y0, x1, y1, clip aspect, output aspect}. Leaves in values[5] the
 * zoom that makes the clip fill the output. For the fill options 2 (centre), 3 (right or bottom)
 * and 4 (left or top) it writes the visible window of the clip into curve[0..3] (left, top,
 * width, height as fractions of the clip) and the zoom into curve[4]; options 0 and 1 show the
 * whole clip and get zeros. Returns true when the clip is not wider than the output, so filling
 * cuts its top and bottom. */
JNIEXPORT jboolean JNICALL Java_com_talribex_videoeditor_raw_a_d(JNIEnv *env, jclass cls, jfloatArray values,
    jint option, jfloatArray curve) {
  (void) cls;
  if (values == NULL || (*env)->GetArrayLength(env, values) < 6) return JNI_FALSE;
  jfloat v[6];
  (*env)->GetFloatArrayRegion(env, values, 0, 6, v);
  float clip = v[4], output = v[5];
  if (!(clip > 0) || !(output > 0)) return JNI_FALSE;
  jboolean taller = clip <= output;
  float zoom = taller ? output / clip : clip / output;
  float w = v[2] - v[0], h = v[3] - v[1];
  float c[5] = {0, 0, 0, 0, 0};
  if (option >= 2 && option <= 4) {
    float cw = taller ? w : w / zoom, ch = taller ? h / zoom : h;
    float align = option == 2 ? 0.5f : option == 3 ? 1.0f : 0.0f;
    c[0] = v[0] + (w - cw) * align;
    c[1] = v[1] + (h - ch) * align;
    c[2] = cw;
    c[3] = ch;
    c[4] = zoom;
  }
  v[5] = zoom;
  (*env)->SetFloatArrayRegion(env, values, 5, 1, v + 5);
  if (curve != NULL && (*env)->GetArrayLength(env, curve) >= 5) {
    (*env)->SetFloatArrayRegion(env, curve, 0, 5, c);
  }
  return taller;
}

/* computeBitrateEstimate: the video bitrate in bit/s for an output of width x height at fps:
 * bits per pixel 0.07 (quality 0), 0.105 (1), 0.14 (2). Without drawn overlays or effects it is
 * capped at the source's bitrate scaled to the output's pixel rate. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_o(JNIEnv *env, jclass cls, jbyte quality,
    jboolean drawn, jboolean scaled, jint srcHeight, jint srcWidth, jint srcBitrate, jint outHeight,
    jint outWidth, jint srcFps, jint outFps, jint sdkInt) {
  (void) env; (void) cls; (void) scaled; (void) sdkInt;
  double bpp = quality <= 0 ? 0.07 : quality == 1 ? 0.105 : 0.14;
  double pixelRate = (double) outWidth * outHeight * outFps;
  double bitrate = pixelRate * bpp;
  double srcPixelRate = (double) srcWidth * srcHeight * srcFps;
  if (!drawn && srcBitrate > 0 && srcPixelRate > 0) {
    double fromSource = srcBitrate * (pixelRate / srcPixelRate);
    if (fromSource < bitrate) bitrate = fromSource;
  }
  return bitrate > 2e9 ? 2000000000 : (jint) bitrate;
}

/* readState: a device tier 0..5 from this machine, one step each for 2, 4 and 8 online CPUs and
 * for 2 and 4 GiB of memory. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_x(JNIEnv *env, jclass cls) {
  (void) env; (void) cls;
  long cpus = sysconf(_SC_NPROCESSORS_ONLN);
  double gib = (double) sysconf(_SC_PHYS_PAGES) * (double) sysconf(_SC_PAGESIZE) / (1024.0 * 1024.0 * 1024.0);
  return (cpus >= 2) + (cpus >= 4) + (cpus >= 8) + (gib >= 2) + (gib >= 4);
}

/* Hidden string: not decoded here. */
JNIEXPORT jstring JNICALL Java_com_talribex_videoeditor_raw_a_c(JNIEnv *env, jclass cls, jbyte code) {
  (void) env; (void) cls; (void) code;
  return NULL;
}

/* Encoded vertex and fragment shaders: not decoded here, so no shader is built (-1). */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_h(JNIEnv *env, jclass cls, jboolean flag,
    jfloatArray values) {
  (void) env; (void) cls; (void) flag; (void) values;
  return -1;
}

JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_a_i(JNIEnv *env, jclass cls, jboolean enabled,
    jbooleanArray options, jstring t1, jstring t2, jstring t3, jstring t4, jstring t5, jstring t6,
    jboolean f1, jboolean f2, jboolean f3, jboolean f4, jfloatArray values, jint v1, jint v2, jint v3,
    jint v4, jint v5, jboolean lastFlag) {
  (void) env; (void) cls; (void) enabled; (void) options; (void) t1; (void) t2; (void) t3; (void) t4;
  (void) t5; (void) t6; (void) f1; (void) f2; (void) f3; (void) f4; (void) values; (void) v1; (void) v2;
  (void) v3; (void) v4; (void) v5; (void) lastFlag;
  return -1;
}

/* Texture matrix, column-major like android.opengl.Matrix, built around the texture's centre so
 * that a rotation the caller applies between the two calls turns about it. Mode 0 sets it to
 * T(centre of the window) * S(window size), the window being the curve's crop (curve[5..8] left,
 * top, right, bottom) narrowed by the placement a.d left in curve[0..3], or the whole texture;
 * mode 1 multiplies by T(-0.5, -0.5). */
JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_a_e(JNIEnv *env, jclass cls, jint mode,
    jfloatArray matrix, jfloatArray curve) {
  (void) cls;
  if (matrix == NULL || (*env)->GetArrayLength(env, matrix) < 16) return;
  jfloat m[16];
  (*env)->GetFloatArrayRegion(env, matrix, 0, 16, m);
  if (mode == 0) {
    float l = 0, t = 0, r = 1, b = 1;
    if (curve != NULL && (*env)->GetArrayLength(env, curve) >= 9) {
      jfloat c[9];
      (*env)->GetFloatArrayRegion(env, curve, 0, 9, c);
      if (c[7] > c[5] && c[8] > c[6]) {
        l = c[5]; t = c[6]; r = c[7]; b = c[8];
      }
      if (c[2] > 0 && c[3] > 0) {
        float w = r - l, h = b - t;
        l += c[0] * w;
        t += c[1] * h;
        r = l + c[2] * w;
        b = t + c[3] * h;
      }
    }
    memset(m, 0, sizeof(m));
    m[0] = r - l;
    m[5] = b - t;
    m[10] = 1;
    m[12] = (l + r) / 2;
    m[13] = (t + b) / 2;
    m[15] = 1;
  } else if (mode == 1) {
    for (int i = 0; i < 4; i++) m[12 + i] -= 0.5f * (m[i] + m[4 + i]);
  }
  (*env)->SetFloatArrayRegion(env, matrix, 0, 16, m);
}

/* Bitmap upload to the bound GL texture: there is no GL context on the JVM. */
JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_a_w(JNIEnv *env, jclass cls, jobject bitmap,
    jint width, jint height, jboolean premultiplied, jboolean flag) {
  (void) env; (void) cls; (void) bitmap; (void) width; (void) height; (void) premultiplied; (void) flag;
}

/* Texture ids: distinct ids, counted up from 1 for the life of the process. */
static jint next_texture = 1;

static void fill_textures(JNIEnv *env, jintArray ids) {
  if (ids == NULL) return;
  jint n = (*env)->GetArrayLength(env, ids);
  for (jint i = 0; i < n; i++) {
    jint id = __atomic_fetch_add(&next_texture, 1, __ATOMIC_RELAXED);
    (*env)->SetIntArrayRegion(env, ids, i, 1, &id);
  }
}

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_a_m(JNIEnv *env, jclass cls, jintArray ids) {
  (void) cls;
  fill_textures(env, ids);
}

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_a_r(JNIEnv *env, jclass cls, jintArray ids) {
  (void) cls;
  fill_textures(env, ids);
}

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_a_s(JNIEnv *env, jclass cls, jintArray ids) {
  (void) cls;
  fill_textures(env, ids);
}

/* raw.b: MP3 encoder, handed on to LAME. One encoder at a time, as the callers use it. */
static lame_global_flags *lame;

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_b_c(JNIEnv *env, jclass cls) {
  (void) env; (void) cls;
  if (lame != NULL) lame_close(lame);
  lame = NULL;
}

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_b_d(JNIEnv *env, jclass cls, jint inSampleRate,
    jint channels, jint outSampleRate, jint bitrateKbps, jint quality) {
  Java_com_talribex_videoeditor_raw_b_c(env, cls);
  lame = lame_init();
  if (lame == NULL) return;
  lame_set_in_samplerate(lame, inSampleRate);
  lame_set_num_channels(lame, channels);
  lame_set_out_samplerate(lame, outSampleRate);
  lame_set_brate(lame, bitrateKbps);
  lame_set_quality(lame, quality);
  if (lame_init_params(lame) < 0) {
    lame_close(lame);
    lame = NULL;
  }
}

/* Encodes frames samples per channel; returns the MP3 bytes written to output, or a negative
 * LAME error (-1 output too small, ...), -10 without an encoder. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_b_a(JNIEnv *env, jclass cls, jshortArray left,
    jshortArray right, jint frames, jbyteArray output) {
  (void) cls;
  if (lame == NULL) return -10;
  jint n = min3(frames, (*env)->GetArrayLength(env, left),
      right == NULL ? frames : (*env)->GetArrayLength(env, right));
  if (n < 0) n = 0;
  jint size = (*env)->GetArrayLength(env, output);
  jshort *l = (*env)->GetShortArrayElements(env, left, NULL);
  jshort *r = right == NULL ? NULL : (*env)->GetShortArrayElements(env, right, NULL);
  jbyte *o = (*env)->GetByteArrayElements(env, output, NULL);
  int written = lame_encode_buffer(lame, l, r == NULL ? l : r, n, (unsigned char *) o, size);
  (*env)->ReleaseByteArrayElements(env, output, o, 0);
  if (r != NULL) (*env)->ReleaseShortArrayElements(env, right, r, JNI_ABORT);
  (*env)->ReleaseShortArrayElements(env, left, l, JNI_ABORT);
  return written;
}

/* Writes what LAME still holds; returns the bytes written, or a negative value as b.a. */
JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_b_b(JNIEnv *env, jclass cls, jbyteArray output) {
  (void) cls;
  if (lame == NULL) return -10;
  jint size = (*env)->GetArrayLength(env, output);
  jbyte *o = (*env)->GetByteArrayElements(env, output, NULL);
  int written = lame_encode_flush(lame, (unsigned char *) o, size);
  (*env)->ReleaseByteArrayElements(env, output, o, 0);
  return written;
}

/* raw.c.a: media probe through libavformat. data (12 slots, zero when not found):
 * 0 1 when a video stream is there, 1 height, 2 width (as coded, before rotation), 3 video
 * bitrate (bit/s), 4 duration (ms), 5 audio frame count, 6 video frame count, 7 frame rate,
 * 8 rotation (degrees clockwise), 9 audio channels, 10 1 when an audio stream is there,
 * 11 audio bitrate (bit/s). */
static int rotation_of(AVStream *st) {
  const uint8_t *matrix = NULL;
#if LIBAVCODEC_VERSION_INT >= AV_VERSION_INT(60, 31, 100)
  const AVPacketSideData *sd = av_packet_side_data_get(st->codecpar->coded_side_data,
      st->codecpar->nb_coded_side_data, AV_PKT_DATA_DISPLAYMATRIX);
  if (sd != NULL && sd->size >= 9 * 4) matrix = sd->data;
#else
  size_t size = 0;
  matrix = av_stream_get_side_data(st, AV_PKT_DATA_DISPLAYMATRIX, &size);
  if (size < 9 * 4) matrix = NULL;
#endif
  double degrees = 0;
  if (matrix != NULL) {
    degrees = -av_display_rotation_get((const int32_t *) matrix);
  } else {
    AVDictionaryEntry *tag = av_dict_get(st->metadata, "rotate", NULL, 0);
    if (tag == NULL) return 0;
    degrees = atof(tag->value);
  }
  if (degrees != degrees) return 0;
  int r = (int) round_int(degrees) % 360;
  return r < 0 ? r + 360 : r;
}

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_c_a(JNIEnv *env, jclass cls, jstring path,
    jdoubleArray data) {
  (void) cls;
  double v[12] = {0};
  jint n = data == NULL ? 0 : (*env)->GetArrayLength(env, data);
  if (n > 12) n = 12;
  if (path == NULL || n == 0) return;
  const char *file = (*env)->GetStringUTFChars(env, path, NULL);
  if (file == NULL) return;
  av_log_set_level(AV_LOG_ERROR);
  AVFormatContext *fmt = NULL;
  if (avformat_open_input(&fmt, file, NULL, NULL) == 0) {
    if (avformat_find_stream_info(fmt, NULL) >= 0) {
      int vi = av_find_best_stream(fmt, AVMEDIA_TYPE_VIDEO, -1, -1, NULL, 0);
      int ai = av_find_best_stream(fmt, AVMEDIA_TYPE_AUDIO, -1, -1, NULL, 0);
      if (fmt->duration != AV_NOPTS_VALUE && fmt->duration > 0) {
        v[4] = (double) (fmt->duration / 1000);
      }
      if (ai >= 0) {
        AVStream *st = fmt->streams[ai];
        v[10] = 1;
        v[11] = (double) st->codecpar->bit_rate;
#if LIBAVCODEC_VERSION_INT >= AV_VERSION_INT(59, 24, 100)
        v[9] = st->codecpar->ch_layout.nb_channels;
#else
        v[9] = st->codecpar->channels;
#endif
        v[5] = (double) st->nb_frames;
        if (v[5] <= 0 && st->codecpar->frame_size > 0 && v[4] > 0) {
          v[5] = (double) (long) (v[4] / 1000.0 * st->codecpar->sample_rate / st->codecpar->frame_size);
        }
      }
      if (vi >= 0) {
        AVStream *st = fmt->streams[vi];
        AVRational rate = st->avg_frame_rate.num > 0 && st->avg_frame_rate.den > 0 ? st->avg_frame_rate : st->r_frame_rate;
        v[0] = 1;
        v[1] = st->codecpar->height;
        v[2] = st->codecpar->width;
        v[3] = (double) st->codecpar->bit_rate;
        if (v[3] <= 0 && fmt->bit_rate > 0) v[3] = (double) fmt->bit_rate - v[11];
        if (v[3] < 0) v[3] = 0;
        if (v[4] <= 0 && st->duration != AV_NOPTS_VALUE && st->duration > 0) {
          v[4] = (double) (long) (st->duration * av_q2d(st->time_base) * 1000.0);
        }
        v[6] = (double) st->nb_frames;
        if (rate.num > 0 && rate.den > 0) v[7] = av_q2d(rate);
        v[8] = rotation_of(st);
      }
    }
    avformat_close_input(&fmt);
  }
  (*env)->ReleaseStringUTFChars(env, path, file);
  (*env)->SetDoubleArrayRegion(env, data, 0, n, v);
}

/* raw.d: animated stickers. The stickers are Lottie JSON; d.b reads its top-level "w", "h", "fr",
 * "ip" and "op" and fills info {width, height, frame count, frame rate} (as far as info reaches).
 * There is no Lottie renderer here, so d.d draws nothing; it returns 0 for a frame that exists,
 * -1 otherwise. */
typedef struct {
  int width, height, frames, rate;
} sticker;

/* Number after the top-level key at p (just past the key's closing quote), or NAN. */
static double json_number(const char *p, const char *end) {
  while (p < end && (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n')) p++;
  if (p >= end || *p != ':') return NAN;
  p++;
  char buf[32];
  size_t n = 0;
  while (p < end && (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n')) p++;
  while (p < end && n + 1 < sizeof(buf) && *p != 0 && strchr("+-.0123456789eE", *p) != NULL) buf[n++] = *p++;
  buf[n] = 0;
  char *stop;
  double d = strtod(buf, &stop);
  return n == 0 || *stop != 0 ? NAN : d;
}

JNIEXPORT jlong JNICALL Java_com_talribex_videoeditor_raw_d_b(JNIEnv *env, jclass cls, jbyteArray data,
    jstring name, jintArray info) {
  (void) cls; (void) name;
  if (data == NULL) return 0;
  jint len = (*env)->GetArrayLength(env, data);
  char *json = malloc((size_t) len + 1);
  if (json == NULL) return 0;
  (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) json);
  json[len] = 0;
  double w = NAN, h = NAN, fr = NAN, ip = NAN, op = NAN;
  int depth = 0;
  const char *end = json + len;
  for (const char *p = json; p < end; p++) {
    if (*p == '{' || *p == '[') {
      depth++;
    } else if (*p == '}' || *p == ']') {
      depth--;
    } else if (*p == '"') {
      const char *key = ++p;
      while (p < end && *p != '"') p += *p == '\\' ? 2 : 1;
      if (p >= end) break;
      size_t k = (size_t) (p - key);
      if (depth != 1) continue;
      double *slot = k == 1 && key[0] == 'w' ? &w : k == 1 && key[0] == 'h' ? &h
          : k == 2 && memcmp(key, "fr", 2) == 0 ? &fr : k == 2 && memcmp(key, "ip", 2) == 0 ? &ip
          : k == 2 && memcmp(key, "op", 2) == 0 ? &op : NULL;
      double d = slot == NULL ? NAN : json_number(p + 1, end);
      if (d == d) *slot = d;
    }
  }
  free(json);
  if (!(w > 0) || !(h > 0)) return 0;
  if (ip != ip) ip = 0;
  sticker *s = malloc(sizeof(sticker));
  if (s == NULL) return 0;
  s->width = (int) round_int(w);
  s->height = (int) round_int(h);
  s->frames = op > ip ? (int) round_int(op - ip) : 1;
  s->rate = fr > 0 ? (int) round_int(fr) : 0;
  if (s->frames < 1) s->frames = 1;
  if (info != NULL) {
    jint values[4] = {s->width, s->height, s->frames, s->rate};
    jint n = (*env)->GetArrayLength(env, info);
    (*env)->SetIntArrayRegion(env, info, 0, n < 4 ? n : 4, values);
  }
  return (jlong) (intptr_t) s;
}

JNIEXPORT void JNICALL Java_com_talribex_videoeditor_raw_d_a(JNIEnv *env, jclass cls, jlong handle) {
  (void) env; (void) cls;
  free((sticker *) (intptr_t) handle);
}

JNIEXPORT jint JNICALL Java_com_talribex_videoeditor_raw_d_d(JNIEnv *env, jclass cls, jlong handle, jint index,
    jobject bitmap, jint width, jint height, jint stride) {
  (void) env; (void) cls; (void) bitmap; (void) width; (void) height; (void) stride;
  sticker *s = (sticker *) (intptr_t) handle;
  return s != NULL && index >= 0 && index < s->frames ? 0 : -1;
}
