/*
 * Creates Android Handlers: each background call starts a new HandlerThread and binds a handler to
 * its looper, while newMainHandler binds to the main looper.
 */
package com.norvomex.support.misc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handler creation helper.
 */

public final class HandlerFactory {

    public static Handler newBackgroundHandler(String name) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    public static Handler newBackgroundHandlerFor(Class type) {
        // The thread is named with the simple class name plus "Thread".
        return newBackgroundHandler(type.getSimpleName() + "Thread");
    }

    public static Handler newMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

}
