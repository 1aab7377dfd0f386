package support;

/**
 * Listener handed to an app-open ad's show callback (AdShowCallback); the app hooks nothing to the
 * end of the show, so it has no members.
 */
public class AdEventListener {
}
