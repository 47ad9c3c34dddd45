/*
 * libklyx: the terminal's pty. JNI side of com.telmevel.terminal.native_.Native.
 * createSubprocess opens a pseudo-terminal, forks, and runs `cmd` with argv = {cmd, args...}
 * and the given "K=V" environment in `cwd` on the slave side; it returns the master fd and
 * writes the child pid into processIdOut[0]. Builds with gcc on x86 and Arm Linux (and Android).
 */
#define _GNU_SOURCE
#include <jni.h>

#include <errno.h>
#include <fcntl.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/wait.h>
#include <termios.h>
#include <unistd.h>

static void throw_runtime(JNIEnv *env, const char *message) {
    jclass cls = (*env)->FindClass(env, "java/lang/RuntimeException");
    if (cls != NULL) (*env)->ThrowNew(env, cls, message);
}

/* Copies a Java String[] into a NULL-terminated C array, after `first` when it is not NULL. */
static char **to_c_array(JNIEnv *env, jobjectArray array, const char *first) {
    jsize n = array == NULL ? 0 : (*env)->GetArrayLength(env, array);
    int offset = first != NULL ? 1 : 0;
    char **out = calloc((size_t) n + offset + 1, sizeof(char *));
    if (out == NULL) return NULL;
    if (first != NULL) out[0] = strdup(first);
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, array, i);
        const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
        out[i + offset] = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, s, chars);
        (*env)->DeleteLocalRef(env, s);
    }
    return out;
}

static void free_c_array(char **array) {
    if (array == NULL) return;
    for (char **p = array; *p != NULL; p++) free(*p);
    free(array);
}

JNIEXPORT jint JNICALL Java_com_telmevel_terminal_native_1_Native_createSubprocess(
        JNIEnv *env, jobject thiz, jstring cmd, jstring cwd, jobjectArray args, jobjectArray envVars,
        jintArray processIdOut, jint rows, jint columns, jint cellWidth, jint cellHeight) {
    int ptm = posix_openpt(O_RDWR | O_CLOEXEC | O_NOCTTY);
    if (ptm < 0) {
        throw_runtime(env, "Cannot open /dev/ptmx");
        return -1;
    }
    char devname[64];
    if (grantpt(ptm) || unlockpt(ptm) || ptsname_r(ptm, devname, sizeof(devname))) {
        close(ptm);
        throw_runtime(env, "Cannot grantpt()/unlockpt()/ptsname_r() on /dev/ptmx");
        return -1;
    }

    /* UTF-8 input and no flow control, so Ctrl+S/Ctrl+Q reach the program */
    struct termios tios;
    tcgetattr(ptm, &tios);
    tios.c_iflag |= IUTF8;
    tios.c_iflag &= ~(IXON | IXOFF);
    tcsetattr(ptm, TCSANOW, &tios);

    struct winsize size = {
        .ws_row = (unsigned short) rows, .ws_col = (unsigned short) columns,
        .ws_xpixel = (unsigned short) (columns * cellWidth), .ws_ypixel = (unsigned short) (rows * cellHeight)
    };
    ioctl(ptm, TIOCSWINSZ, &size);

    const char *c_cmd = (*env)->GetStringUTFChars(env, cmd, NULL);
    const char *c_cwd = cwd == NULL ? NULL : (*env)->GetStringUTFChars(env, cwd, NULL);
    char **argv = to_c_array(env, args, c_cmd);
    char **envp = to_c_array(env, envVars, NULL);

    pid_t pid = fork();
    if (pid < 0) {
        free_c_array(argv);
        free_c_array(envp);
        (*env)->ReleaseStringUTFChars(env, cmd, c_cmd);
        if (c_cwd != NULL) (*env)->ReleaseStringUTFChars(env, cwd, c_cwd);
        close(ptm);
        throw_runtime(env, "Fork failed");
        return -1;
    }
    if (pid == 0) {
        /* Child: a new session whose controlling terminal is the pty slave */
        sigset_t none;
        sigemptyset(&none);
        sigprocmask(SIG_SETMASK, &none, NULL);
        close(ptm);
        setsid();
        int pts = open(devname, O_RDWR);
        if (pts < 0) _exit(1);
        ioctl(pts, TIOCSCTTY, 0);
        dup2(pts, 0);
        dup2(pts, 1);
        dup2(pts, 2);
        if (pts > 2) close(pts);
        /* Close every other descriptor the JVM had open */
        long max_fd = sysconf(_SC_OPEN_MAX);
        for (int fd = 3; fd < max_fd && fd < 65536; fd++) close(fd);
        if (c_cwd != NULL && chdir(c_cwd) != 0) {
            /* keep the inherited directory */
        }
        execve(c_cmd, argv, envp);
        char *error = NULL;
        if (asprintf(&error, "exec(\"%s\")", c_cmd) != -1) perror(error);
        _exit(1);
    }

    free_c_array(argv);
    free_c_array(envp);
    (*env)->ReleaseStringUTFChars(env, cmd, c_cmd);
    if (c_cwd != NULL) (*env)->ReleaseStringUTFChars(env, cwd, c_cwd);
    jint out = (jint) pid;
    (*env)->SetIntArrayRegion(env, processIdOut, 0, 1, &out);
    return ptm;
}

JNIEXPORT void JNICALL Java_com_telmevel_terminal_native_1_Native_setPtyWindowSize(
        JNIEnv *env, jobject thiz, jint fd, jint rows, jint columns, jint cellWidth, jint cellHeight) {
    struct winsize size = {
        .ws_row = (unsigned short) rows, .ws_col = (unsigned short) columns,
        .ws_xpixel = (unsigned short) (columns * cellWidth), .ws_ypixel = (unsigned short) (rows * cellHeight)
    };
    ioctl(fd, TIOCSWINSZ, &size);
}

/* Blocks until the child ends; gives its exit code, or -signal when a signal ended it. */
JNIEXPORT jint JNICALL Java_com_telmevel_terminal_native_1_Native_waitFor(JNIEnv *env, jobject thiz, jint pid) {
    int status;
    while (waitpid(pid, &status, 0) == -1) {
        if (errno != EINTR) return -1;
    }
    if (WIFEXITED(status)) return WEXITSTATUS(status);
    if (WIFSIGNALED(status)) return -WTERMSIG(status);
    return 0;
}

/* Sends `signal` to the process `pid` (closing a session ends its program this way). */
JNIEXPORT void JNICALL Java_com_telmevel_terminal_native_1_Native_sendSignal(JNIEnv *env, jobject thiz, jint pid, jint signal) {
    kill(pid, signal);
}

JNIEXPORT void JNICALL Java_com_telmevel_terminal_native_1_Native_close(JNIEnv *env, jobject thiz, jint fd) {
    close(fd);
}
