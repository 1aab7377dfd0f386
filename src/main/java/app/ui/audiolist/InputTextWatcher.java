/*
 * Routes text changes by type. Type 0 treats owner as a FileListFragment and re-filters its
 * adapter on every change. Any other type treats owner as a FeedBackActivity, toggling its title
 * as the input empties or fills and enabling its submit button once the text is long enough.
 */
package app.ui.audiolist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.FeedBackActivity;

public final class InputTextWatcher implements TextWatcher {
    /**
     * Picks both the behaviour and how owner is cast; an owner of the wrong class throws a
     * ClassCastException on the first event.
     */
    public final int type;
    public final Object owner;

    public InputTextWatcher(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    private final void handleAfterTextChanged(Editable editable) {
    }

    private final void handleBeforeTextChanged(int start, int count, int after, CharSequence sequence) {
    }

    private final void handleOnTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                break;
            default: {
                // The submit button is enabled only for feedback of at least 10 characters
                int length = String.valueOf(editable).length();
                FeedBackActivity activity = (FeedBackActivity) this.owner;
                View submitButton = activity.submitButton;
                if (submitButton != null) {
                    submitButton.setEnabled(length >= 10);
                }
                View button = activity.submitButton;
                if (button == null) {
                    break;
                }
                button.setActivated(length >= 10);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0: {
                // The adapter is null before onViewCreated, and the change is then ignored.
                FileListAdapter adapter = ((FileListFragment) this.owner).adapter;
                if (adapter != null) {
                    // A fresh filter is built on each change from the full current text.
                    new FileListFilter(adapter).filter(charSequence);
                }
                return;
            }
            default: {
                FeedBackActivity activity = (FeedBackActivity) this.owner;
                View feedbackTitle = activity.feedbackTitle;
                if (feedbackTitle != null) {
                    EditText feedbackInput = activity.feedbackInput;
                    CharSequence text;
                    // Reads the activity's input rather than the event text; a missing input
                    // counts as empty.
                    boolean hasText = feedbackInput != null && (text = feedbackInput.getText()) != null && text.length() > 0;
                    feedbackTitle.setVisibility(hasText ? 8 : 0);
                }
                return;
            }
        }
    }
}
