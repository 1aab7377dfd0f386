/*
 * Both references are final and come from the constructor; nothing is looked up here.
 */
package app.core;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the splash screen (layout 0x7f0d0025) that SplashActivity keeps. */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final ImageView splashGif;

    public SplashBinding(ConstraintLayout root, ImageView splashGif) {
        this.root = root;
        this.splashGif = splashGif;
    }
}
