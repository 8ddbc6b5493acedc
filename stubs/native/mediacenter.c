/*
 * Stand-in for the app's missing native library libmediacenter (not the real library), for
 * com.weltaren.app.utils.Config: baseUrl() and authBaseUrl() answer with the address that the
 * system property mediacenter.baseUrl / mediacenter.authBaseUrl names, Base64-encoded as Config
 * decodes it (null when the property is unset).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *key) {
    static const char b64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, key));
    if (value == NULL) return NULL;
    const char *s = (*env)->GetStringUTFChars(env, value, NULL);
    size_t n = strlen(s);
    char *out = malloc(4 * ((n + 2) / 3) + 1), *p = out;
    for (size_t i = 0; i < n; i += 3) {
        unsigned b = (unsigned char) s[i] << 16 | (i + 1 < n ? (unsigned char) s[i + 1] << 8 : 0)
                | (i + 2 < n ? (unsigned char) s[i + 2] : 0);
        *p++ = b64[b >> 18 & 63];
        *p++ = b64[b >> 12 & 63];
        *p++ = i + 1 < n ? b64[b >> 6 & 63] : '=';
        *p++ = i + 2 < n ? b64[b & 63] : '=';
    }
    *p = 0;
    (*env)->ReleaseStringUTFChars(env, value, s);
    jstring encoded = (*env)->NewStringUTF(env, out);
    free(out);
    return encoded;
}

JNIEXPORT jstring JNICALL Java_com_weltaren_app_utils_Config_baseUrl(JNIEnv *env, jobject self) {
    return setting(env, "mediacenter.baseUrl");
}

JNIEXPORT jstring JNICALL Java_com_weltaren_app_utils_Config_authBaseUrl(JNIEnv *env, jobject self) {
    return setting(env, "mediacenter.authBaseUrl");
}
