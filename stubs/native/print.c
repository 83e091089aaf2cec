/*
 * Stand-in for the app's native request-signing library (libprint), which can't be had here.
 * com.pelmebex.network.util.PrintUtil.print(type, p1, p2, p3, p4) answers a digest of its
 * arguments (64-bit FNV-1a, in hex); the replacement server doesn't check it. The build compiles
 * this file with gcc into target/native/libprint.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

static uint64_t fnv(uint64_t hash, const char *text) {
    for (; text != NULL && *text != '\0'; text++) {
        hash ^= (unsigned char) *text;
        hash *= 1099511628211ULL;
    }
    return hash;
}

JNIEXPORT jstring JNICALL Java_com_pelmebex_network_util_PrintUtil_print(
        JNIEnv *env, jclass cls, jint type, jstring p1, jstring p2, jstring p3, jstring p4) {
    jstring args[4] = {p1, p2, p3, p4};
    uint64_t hash = 14695981039346656037ULL;
    char buffer[24];
    snprintf(buffer, sizeof buffer, "%d", (int) type);
    hash = fnv(hash, buffer);
    for (int i = 0; i < 4; i++) {
        const char *text = args[i] != NULL ? (*env)->GetStringUTFChars(env, args[i], NULL) : NULL;
        hash = fnv(hash, "|");
        hash = fnv(hash, text);
        if (text != NULL) {
            (*env)->ReleaseStringUTFChars(env, args[i], text);
        }
    }
    snprintf(buffer, sizeof buffer, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, buffer);
}
