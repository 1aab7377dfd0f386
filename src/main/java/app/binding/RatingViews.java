/*
 * A plain mutable holder: the four view fields start null and are assigned by whoever builds the
 * dialog, while kind is fixed at construction.
 */
package app.binding;

/** The views of the rating dialog (layout 0x7f0d0098) that it changes: submit, card, title, subtitle. */
public final class RatingViews {
    public final int kind;
    public Object submitButton;
    public Object container;
    public Object titleText;
    public Object subtitleText;

    public RatingViews(int kind) {
        this.kind = kind;
    }
}
