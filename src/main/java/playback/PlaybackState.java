/*
 * Plain three-value enum with no fields; the player is in exactly one of these states.
 */
package playback;

/** Where MusicService's player stands. */
public enum PlaybackState {
    STOPPED,
    PAUSED,
    PLAYING
}
