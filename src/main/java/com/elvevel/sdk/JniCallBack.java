/*
 * Forwards SDK results from Java into native code. Each public method captures its arguments and
 * queues a Runnable on the GLSurfaceView stored by setGLView. The matching native method therefore
 * runs later on the GL renderer thread, not on the caller's thread. setGLView must be called
 * before any callback, since every method dereferences s_glView directly.
 */
package com.elvevel.sdk;

import android.opengl.GLSurfaceView;

public class JniCallBack
{
    /**
     * Shared by all callbacks; stays null until setGLView is called.
     */
    private static GLSurfaceView s_glView = null;

    public static void setGLView(GLSurfaceView glView) {
        s_glView = glView;
    }

    /**
     * Returns at once. nativeInitResult runs afterwards, when the GL thread processes the queued
     * event.
     */
    public static void initResult(final int code) {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeInitResult(code);
            }
        });
    }

    public static void exitPlatform() {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeExitPlatform();
            }
        });
    }

    public static void logout() {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeLogout();
            }
        });
    }

    public static void loginResult(final int code, final String token) {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeLoginResult(code, token);
            }
        });
    }

    public static void loginSuccess(final String uid, final String nick, final String sid) {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeLoginSuccess(uid, nick, sid);
            }
        });
    }


    public static void loginError(final int code, final String info) {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeLoginError(code, info);
            }
        });
    }


    public static void payResult(final int code, final String msg) {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativePayResult(code, msg);
            }
        });
    }

    public static void quitResult(final int code) {
        s_glView.queueEvent(new Runnable() {
            public void run() {
                nativeQuitResult(code);
            }
        });
    }


    /**
     * Native implementations are bound at runtime from a loaded native library. Each is called
     * only from a Runnable queued above.
     */
    public native static void nativeInitResult(int code);
    public native static void nativeExitPlatform();
    public native static void nativeLogout();
    public native static void nativeLoginResult(int code, String token);

    public native static void nativeLoginSuccess(String uid, String nick, String sid);
    public native static void nativeLoginError(int code, String info);
    public native static void nativePayResult(int code, String msg);
    public native static void nativeQuitResult(int code);
}
