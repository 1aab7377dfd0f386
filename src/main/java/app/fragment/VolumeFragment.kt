/*
 * Builds the volume booster page. onCreateView binds the layout's views by hand into a
 * FragmentVolumeBinding. onViewCreated uses that binding to enable a shared LoudnessEnhancer, hand
 * the view to VolumeUiHelper for its listeners, register a media route callback and seed the seek
 * bar and circular gauge from the current volume. Two observers on MainActivity's playingState,
 * both tied to the view lifecycle, drive the gauge animation and the booster notification link.
 * The route callback is kept in a field so that onDestroyView can unregister it.
 */
package app.fragment

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaRouter
import android.media.audiofx.LoudnessEnhancer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import at.grabner.circleprogress.CircleProgressView
import audio.createMediaSession
import audio.getAudioManager
import bindings.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.databinding.VolumeRowBinding
import databinding.FragmentVolumeBinding
import app.databinding.ButtonGroupBinding as ToggleButtonsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.VolumeUiHelper
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.ForegroundService
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.LockableScrollView
import app.util.Analytics
import app.util.BoosterEffect

class VolumeFragment : androidx.fragment.app.Fragment() {
    var equalizerHelper: VolumeViewHelper? = null
    @JvmField var volumeController: VolumeSeekBarListener? = null
    @JvmField var savedStreamVolume: Float = 0f
    @JvmField
    var maxStreamVolume: Int = 0
    @JvmField
    var savedProgress: Float? = null
    @JvmField
    var isVisualizerActive = false
    var isRotated = false
    /**
     * Set only at the end of onCreateView's binding block, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVolumeBinding
    /** The media route callback that onViewCreated adds and onDestroyView removes. */
    var routeCallback: MediaRouteVolumeCallback? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(2131558467, group, false)
        // Binds the views by hand; missingId holds the id reported when a view is absent.
        var missingId = 2131361947
        // Each lookup leaves the labelled block when its view is missing, which skips to the throw
        // after the block with missingId still naming that view.
        run bind@{
            val headerView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            val headerButtons = ToggleButtonsBinding.bind(headerView)
            missingId = 2131361950
            // This view is only checked for presence, and the binding does not keep it.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131361951
            val circleProgress = ViewBindings.findChildViewById<CircleProgressView>(view, missingId) ?: return@bind
            missingId = 2131361952
            val scrollView = ViewBindings.findChildViewById<LockableScrollView>(view, missingId) ?: return@bind
            missingId = 2131362183
            val arrowImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131362450
            val firstAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@bind
            missingId = 2131362452
            val secondAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@bind
            missingId = 2131362590
            val buttonsView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            // The preset group keeps its own id counter and throws its own error, so a missing
            // toggle is reported by its own id rather than the group's.
            var missingButtonId = 2131361961
            val presetButtons = run buttons@{
                val button = ViewBindings.findChildViewById<AppCompatToggleButton>(buttonsView, missingButtonId) ?: return@buttons null
                missingButtonId = 2131361964
                val button1 = ViewBindings.findChildViewById<AppCompatToggleButton>(buttonsView, missingButtonId) ?: return@buttons null
                missingButtonId = 2131361967
                val button2 = ViewBindings.findChildViewById<AppCompatToggleButton>(buttonsView, missingButtonId) ?: return@buttons null
                missingButtonId = 2131362282
                val button3 = ViewBindings.findChildViewById<AppCompatToggleButton>(buttonsView, missingButtonId) ?: return@buttons null
                // Fails with a ClassCastException if the group's root is not a LinearLayout.
                buttonsView as LinearLayout
                ToggleButtonsBinding(button, button1, button2, button3)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + buttonsView.resources.getResourceName(missingButtonId)
            )
            missingId = 2131362593
            val notifHintView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            val notifHint = VolumeRowBinding.bind(notifHintView)
            val root = view as ConstraintLayout
            val newBinding = FragmentVolumeBinding()
            newBinding.root = root
            newBinding.headerButtons = headerButtons
            newBinding.circleProgress = circleProgress
            newBinding.scrollView = scrollView
            newBinding.arrowImage = arrowImage
            newBinding.firstAnimation = firstAnimation
            newBinding.secondAnimation = secondAnimation
            newBinding.presetButtons = presetButtons
            newBinding.notifHint = notifHint
            binding = newBinding
            // This return leaves onCreateView itself because run is inline, so the throw below
            // runs only when a lookup failed.
            return binding.root as ConstraintLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // A failure anywhere in this block is logged as an analytics event with a tag string when
        // getContext() gives a context. The observer and service callback below are still
        // registered.
        runCatching {
            // Skips all setup when the fragment is detached, while the observers below are still
            // registered.
            if (activity != null && isAdded) {

                (binding.arrowImage as ImageView).rotation = -180f
                // Each time the view is created, a new enhancer on audio session 0 replaces any
                // earlier one in the shared BoosterEffect slot.
                BoosterEffect.loudnessEnhancer = LoudnessEnhancer(0)

                BoosterEffect.loudnessEnhancer?.enabled = true
                val mainActivity = activity as MainActivity

                (binding.circleProgress as CircleProgressView).setLoudnessWarningResult(
                    (createMediaSession(
                        requireActivity()
                    ).prefs as SharedPreferences).getBoolean("loudWarn", false))

                // The helpers receive the fragment and its view, so they run after binding is set
                // and before the initial values below are applied.
                VolumeUiHelper.setupButtonClickListeners(this, view)
                VolumeUiHelper.setupVolumeSeekBar(this, view)
                VolumeUiHelper.setupKnobListeners(this, view)

                val activity = (activity as MainActivity)
                val mediaRouter = activity.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
                // The callback is kept in routeCallback as it is registered, so that onDestroyView
                // can remove the same instance.
                mediaRouter.addCallback(
                    MediaRouter.ROUTE_TYPE_USER,
                    MediaRouteVolumeCallback(this, activity).also { routeCallback = it },
                    MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
                )

                (binding.notifHint as VolumeRowBinding).volumeSeekBar.progress = getAudioManager(requireActivity()).getStreamVolume(3)

                (binding.circleProgress as CircleProgressView).setValue(
                    createMediaSession(requireActivity()).volumeLevel().toFloat())

                (binding.circleProgress as CircleProgressView).setValue(
                    createMediaSession(requireContext()).volumeLevel().toFloat())
            }
        }.onFailure { e ->
            context?.let { context -> Analytics.logEvent(context, "VolumeFragment--initialization->>>$e") }
        }

        (activity as? MainActivity)?.playingState?.observe(viewLifecycleOwner, {
            // Nothing happens unless the gauge is already spinning when the playing state changes.
            val circleProgress = binding.circleProgress as CircleProgressView
            if (circleProgress.isSpinning) {
                if (it) {
                    lifecycleScope.launch {
                        // A saved value equal to the current one is dropped, so the pause branch
                        // will not put it back.
                        if (savedProgress == circleProgress.value) {
                            savedProgress = null
                        }

                        val increment = 0.001f
                        val stepDelay = 40L

                        // Raises the value by 0.001 every 40 ms until it reaches 1, with spinning
                        // switched off on every step. Starting from 0.5, that is 500 steps, about
                        // 20 seconds.
                        var i = circleProgress.value
                        while (i < 1f) {
                            circleProgress.setSpinning(false)
                            circleProgress.setSpinning1(false)
                            circleProgress.value = i
                            i += increment

                            delay(stepDelay)
                        }

                        // After the sweep, spinning stops, and after a 100 ms pause all three
                        // spinning flags are switched back on.
                        circleProgress.setSpinning(false)
                        circleProgress.setSpinning2(false)
                        delay(100)
                        circleProgress.setSpinning(true)
                        circleProgress.setSpinning1(true)
                        circleProgress.setSpinning2(true)
                    }
                } else {
                    // On pause, spinning is stopped. In a second coroutine, a positive
                    // savedProgress is put back on the gauge and then cleared.
                    lifecycleScope.launch {
                        circleProgress.setSpinning(false)
                    }

                    lifecycleScope.launch {
                        // A null or zero savedProgress leaves the gauge as it is.
                        if (savedProgress != null && savedProgress!! > 0f) {
                            circleProgress.setSpinning(false)
                            circleProgress.value = savedProgress!!
                            circleProgress.setSpinning(true)
                            circleProgress.setSpinning1(true)
                            savedProgress = null
                        }
                    }
                }
            }
        })

        ForegroundService()
        // The booster notification's actions come back to this page, and the spectrum follows
        // the playing state.
        ForegroundService.callback = BoosterActionLambda(this, 1)
        (activity as? MainActivity)?.playingState?.observe(viewLifecycleOwner, LambdaObserver(BoosterActionLambda(this, 0), 0))
    }

    /**
     * Unregisters the route callback added in onViewCreated and clears the field, so a later call
     * finds nothing to remove.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        routeCallback?.let { (requireActivity().getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter).removeCallback(it) }
        routeCallback = null
    }

}
