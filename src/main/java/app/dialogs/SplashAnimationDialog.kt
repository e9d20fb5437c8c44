/*
 * Plays a Lottie animation inside a titleless dialog, closes the dialog when the animation ends,
 * then notifies an optional listener. Instances come only from the two factory functions, which
 * choose the animation, speed and frame range. The init block configures and starts the animation
 * before the dialog is created, and show only displays it.
 */
package app.dialogs

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrotro.workouttracker.R

/**
 * A null speed or frame bound leaves the animation view's own setting unchanged.
 */
class SplashAnimationDialog private constructor(
        private val context : Context,
        @RawRes private val animationRes : Int = R.raw.lottie_animation_trophy,
        private val speed : Float? = 0.9f,
        private val minFrame : Int? = null,
        private val maxFrame : Int? = null) {

    companion object SplashDialogFactory {
        fun createGears(context : Context) : SplashAnimationDialog =
                SplashAnimationDialog(context,
                        animationRes = R.raw.lottie_animation_gears,
                        speed = 2f,
                        minFrame = 20,
                        maxFrame = 100)

        fun createTrophy(context : Context) : SplashAnimationDialog =
                SplashAnimationDialog(context,
                        animationRes = R.raw.lottie_animation_trophy,
                        speed = 0.9f)
    }

    /**
     * Lateinit because the end listener registered in init captures it before the dialog is
     * created at the end of init.
     */
    private lateinit var dialog : Dialog

    private val animationView : LottieAnimationView

    /**
     * Set after construction through setListener; if none is set, the end of the animation only
     * closes the dialog.
     */
    private var listener: SplashListener? = null
    interface SplashListener {
        fun onFinished()
    }

    fun setListener(listener: SplashListener) {
        this.listener = listener
    }

    init {
        val alertBuilder = MaterialAlertDialogBuilder(context, R.style.NoTitleAlertDialog).setTitle(null)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_animation_splash, null)
        animationView = view.findViewById(R.id.animation_view)
        animationView.setAnimation(animationRes)
        minFrame?.let {
            animationView.setMinFrame(it)
        }
        maxFrame?.let {
            animationView.setMaxFrame(it)
        }
        speed?.let {
            animationView.speed = it
        }

        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

            // Dismisses the dialog before notifying, so the listener runs with the dialog already
            // closing.
            override fun onAnimationEnd(animation: Animator) {
                dialog.dismiss()
                listener?.onFinished()
            }

        })

        // Playback starts here, at construction, not in show.
        animationView.playAnimation()

        alertBuilder.setView(view)

        dialog = alertBuilder.create()
    }

    fun show() {
        dialog.show()
    }
}
