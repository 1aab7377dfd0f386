/*
 * bind is the only way to build this binding: it finds the icon and the SeekBar inside the given
 * view, and the private constructor keeps the pair final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * View binding of the volume row include (0x7f0a0321): the volume icon and the media volume
 * SeekBar.
 */
public final class VolumeRowBinding {
    public final ImageView volumeIcon;
    public final SeekBar volumeSeekBar;

    private VolumeRowBinding(ImageView icon, SeekBar seekBar) {
        this.volumeIcon = icon;
        this.volumeSeekBar = seekBar;
    }

    public static VolumeRowBinding bind(View view) {
        // view must be the include's root or an ancestor of it; a view without these ids gives
        // null fields.
        return new VolumeRowBinding(view.findViewById(R.id.volumeIcon), view.findViewById(R.id.volumeSeekBar));
    }
}
