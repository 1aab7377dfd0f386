/*
 * A one-argument Kotlin function tied to a VolumeFragment, whose behaviour is chosen by the type
 * code given at construction. Type 0 takes a Boolean and starts or stops the two Lottie visualizer
 * animations. Any other type takes an action string. That string raises or lowers the circular
 * booster progress in steps of 10, or resets it to 0 and reselects a preset button. It works only
 * through the fragment's binding, preferences and audio manager, and returns Unit so an observer
 * can ignore the result.
 */
package app.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util.SystemUtils;
import app.util2.AppUtils;
import app.util.VolumeUiHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Extends Lambda with arity 1 so an instance can be passed wherever a Function1 is expected, for
 * example to LambdaObserver.
 */
public final class BoosterActionLambda extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 for the visualizer toggle, any other value for booster
     * actions.
     */
    public final int type;
    public final VolumeFragment fragment;

    public BoosterActionLambda(VolumeFragment volumeFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = volumeFragment;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        VolumeFragment volumeFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // The animations run only when the value is true and the isSpectrumEnabled
                // preference is set; a false value or a preference that is unset or false cancels
                // both. The null check above throws before this point if the value is null.
                if (!bool.booleanValue() || !((SharedPreferences) SystemUtils.createMediaSession(volumeFragment.requireContext()).prefs).getBoolean("isSpectrumEnabled", false)) {
                    ((LottieAnimationView) volumeFragment.getBinding().leftVisualizer).cancelAnimation();
                    ((LottieAnimationView) volumeFragment.getBinding().rightVisualizer).cancelAnimation();
                    break;
                } else {
                    ((LottieAnimationView) volumeFragment.getBinding().leftVisualizer).playAnimation();
                    ((LottieAnimationView) volumeFragment.getBinding().rightVisualizer).playAnimation();
                    break;
                }
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "action");
                // Dispatch compares the hash first and then equals, so an unknown string, or one
                // whose hash collides, matches no branch and changes nothing.
                switch (str.hashCode()) {
                    case -1570801970:
                        if (!str.equals("IncreaseBooster")) {
                            break;
                        } else {
                            Context requireContext = volumeFragment.requireContext();
                            String packageName = volumeFragment.requireActivity().getPackageName();
                            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                            // Raising the booster is ignored unless AppUtils reports the service
                            // running for this package.
                            if (!AppUtils.isServiceRunning(requireContext, packageName)) {
                                break;
                            } else {
                                float currentValue = ((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue();
                                // Steps are 10 with a cap at 100. At 85 the value becomes 95. At
                                // 95 the remaining gap of 5 is under 10, so the last step goes
                                // through the loudWarn check below instead of a plain add.
                                if (currentValue >= 100.0f) {
                                    break;
                                } else if (100 - currentValue >= 10.0f) {
                                    ((CircleProgressView) volumeFragment.getBinding().boosterProgress).setValue(currentValue + 10);
                                    break;
                                } else {
                                    Context context = volumeFragment.getContext();
                                    // Reaching 100 needs the loudWarn preference. With it unset,
                                    // the warning dialog is shown and the value stays where it is.
                                    // With no context (getContext() null) the dialog is skipped
                                    // and the value is set to 100.
                                    if (context != null && !((SharedPreferences) SystemUtils.createMediaSession(context).prefs).getBoolean("loudWarn", false)) {
                                        AppUtils.showLoudnessWarningDialog(volumeFragment);
                                        break;
                                    } else {
                                        ((CircleProgressView) volumeFragment.getBinding().boosterProgress).setValue(100.0f);
                                        break;
                                    }
                                }
                            }
                        }
                    case -263566094:
                        if (!str.equals("DecreaseBooster")) {
                            break;
                        } else {
                            // Unlike increase and stop, decrease does not check that the service
                            // is running.
                            float currentValue2 = ((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue();
                            if (currentValue2 <= 0.0f) {
                                break;
                            } else {
                                // Decrease clamps at 0: 25 becomes 15, while 5 would give -5 and
                                // is set to 0 instead. A value already at 0 or below is left
                                // untouched.
                                float f = currentValue2 - 10;
                                if (f >= 0.0f) {
                                    ((CircleProgressView) volumeFragment.getBinding().boosterProgress).setValue(f);
                                    break;
                                } else {
                                    ((CircleProgressView) volumeFragment.getBinding().boosterProgress).setValue(0.0f);
                                    break;
                                }
                            }
                        }
                    case 448029966:
                        if (!str.equals("StopBooster")) {
                            break;
                        } else {
                            Context requireContext2 = volumeFragment.requireContext();
                            String packageName2 = volumeFragment.requireActivity().getPackageName();
                            Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
                            // Stop also requires the running service; only then is the booster
                            // zeroed and a preset reselected.
                            if (!AppUtils.isServiceRunning(requireContext2, packageName2)) {
                                break;
                            } else {
                                ((CircleProgressView) volumeFragment.getBinding().boosterProgress).setValue(0.0f);
                                View view = volumeFragment.getView();
                                if (view == null) {
                                    break;
                                } else {
                                    // The preset percentage is the current music stream volume
                                    // over savedStreamVolume, times 100, truncated to int; for
                                    // example, stream volume 7 against a saved 14 gives 50.
                                    VolumeUiHelper.selectPresetButton((int) ((((float) SystemUtils.getAudioManager(volumeFragment.requireContext()).getStreamVolume(3)) / volumeFragment.savedStreamVolume) * ((float) 100)), volumeFragment, view);
                                    break;
                                }
                            }
                        }
                }
                break;
        }
        // Unit is returned on every path, including the ones that change nothing.
        return Unit.INSTANCE;
    }
}
