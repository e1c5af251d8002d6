/*
 * InstanceHolder builds the sole instance when that class is first loaded.
 */
package com.mivorio.dev691939.app719434;

public final class Singleton {

    private Singleton() {
    }

    static final class InstanceHolder {
        public static final Singleton INSTANCE = new Singleton();
    }
}
