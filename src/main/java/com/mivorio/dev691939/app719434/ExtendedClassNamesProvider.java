package com.mivorio.dev691939.app719434;

/**
 * Extension of {@link ClassNamesProvider} that declares no members of its own.
 */
public interface ExtendedClassNamesProvider
        extends ClassNamesProvider {

}
