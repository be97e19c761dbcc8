/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norvomex.adapters;

class NoOpAdapterStub {}
