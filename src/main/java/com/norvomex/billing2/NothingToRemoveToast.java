/*
 * Runnable for the UI thread that shows a long "Nothing to remove" toast when
 * RemoveUnmanagedListener finds no purchases to clear.
 */
package com.norvomex.billing2;

import android.widget.Toast;

class NothingToRemoveToast implements Runnable {
    final RemoveUnmanagedListener listener;

    NothingToRemoveToast(RemoveUnmanagedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.manager.activity, "Nothing to remove", Toast.LENGTH_LONG).show();
    }
}
