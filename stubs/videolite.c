/* Stand-in for the app's native library libvideolite.so, so that System.loadLibrary("videolite")
 * in App.onCreate succeeds on the JVM under Robolectric. Portable C + JNI: built by the Maven
 * build with the host gcc on x86_64 and aarch64. The functions of com.talribex.videoeditor.raw
 * are added here as the jobs that call them come into the build. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  (void) vm; (void) reserved;
  return JNI_VERSION_1_6;
}
