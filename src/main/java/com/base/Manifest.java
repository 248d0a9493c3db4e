/*
 * Declares only an empty nested permission class, with no constants.
 */
package com.base;

public final class Manifest {
    public static final class permission {
    }
}
