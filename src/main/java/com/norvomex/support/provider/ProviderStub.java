/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvomex.support.provider;

public class ProviderStub {
}
