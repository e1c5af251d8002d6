/*
 * Holds a package-private enum of four playback states, with no data or behavior.
 */
package com.mivorio.dev691939.app719434;

public final class PlaybackStates {

	enum PlaybackState {
		Stopped,
		Preparing,
		Playing,
		Paused
	}
}
