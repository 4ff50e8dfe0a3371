/* native-lib: the addresses Splash's native methods give. Every one is built from CONTENT_BASE,
 * a build setting (Maven property content.base) that points at the content server of stubs/. */
#include <jni.h>

#define SPLASH(name) JNIEXPORT jstring JNICALL \
    Java_com_tools_batterychargingbubbleanimation_batterychargingphotoamination_techno_world_Splash_##name( \
    JNIEnv *env, jclass cls)

SPLASH(stringToolsMainlink) { return (*env)->NewStringUTF(env, CONTENT_BASE); }
SPLASH(stringToolsPrivacy) { return (*env)->NewStringUTF(env, CONTENT_BASE "privacy.html"); }
SPLASH(stringToolsfrontlink) { return (*env)->NewStringUTF(env, CONTENT_BASE "applist.php"); }
SPLASH(stringToolsBack) { return (*env)->NewStringUTF(env, CONTENT_BASE "back.php"); }
SPLASH(stringToolsBackList) { return (*env)->NewStringUTF(env, CONTENT_BASE "backlist.php"); }
