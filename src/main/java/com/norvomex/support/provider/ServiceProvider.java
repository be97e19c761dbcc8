/*
 * Declares an empty interface, which ContextServiceProvider implements.
 */
package com.norvomex.support.provider;

public interface ServiceProvider {
}
