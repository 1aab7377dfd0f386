package app.databinding;

import android.view.View;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * View binding of the volume row include (0x7f0a0321): r is the volume icon (ImageView), s the
 * media volume SeekBar.
 */
public final class VolumeRowBinding {
    public final Object r;
    public final Object s;

    private VolumeRowBinding(View icon, View seekBar) {
        this.r = icon;
        this.s = seekBar;
    }

    public static VolumeRowBinding a(View view) {
        return new VolumeRowBinding(view.findViewById(R.id.volumeIcon), view.findViewById(R.id.volumeSeekBar));
    }
}
