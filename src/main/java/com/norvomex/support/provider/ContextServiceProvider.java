/*
 * Implements ServiceProvider; the constructor accepts a Context and stores nothing.
 */
package com.norvomex.support.provider;

import android.content.Context;

public class ContextServiceProvider implements ServiceProvider {

    public ContextServiceProvider(Context context) {
    }
}
