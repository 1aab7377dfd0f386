/*
 * Holds the screen's root and three child views as untyped references, so callers must cast
 * closeButton, actionText and volumeIcon to the view types they expect. All four references are
 * fixed once the binding is built.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the volume-changed screen (layout 0x7f0d0027). The last argument is the kind
 * the code passes (5); it picks nothing.
 */
public final class VolumeChangedBinding {
    public final ConstraintLayout root;
    public final Object closeButton;
    public final Object actionText;
    public final Object volumeIcon;

    public VolumeChangedBinding(ConstraintLayout root, Object closeButton, Object actionText, Object volumeIcon, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.actionText = actionText;
        this.volumeIcon = volumeIcon;
    }
}
