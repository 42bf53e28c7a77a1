package com.cysavik.yangguang.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.cysavik.yangguang.R
import com.cysavik.yangguang.StringFog
import com.cysavik.yangguang.base.ext.fullScreen

class VibrateActivity : AppCompatActivity(), View.OnClickListener {

    var vibrator: Vibrator? = null

    val handler = Handler(Looper.getMainLooper())

    private var isPause: Boolean = false

    private var mediaPlayer: MediaPlayer? = null

    @BindView(R.id.clean_loading)
    lateinit var cleanLoading: LottieAnimationView

    @BindView(R.id.toolbar_back)
    lateinit var toolbarBack: View

    @BindView(R.id.percent)
    lateinit var percent: TextView

    override fun onStart() {
        fullScreen()
        super.onStart()
    }

    private var anim: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vibrate)
        ButterKnife.bind(this)
        toolbarBack.setOnClickListener(this)
        playMusic()
        resolveAnimation()
    }

    private fun resolveAnimation() {
        anim = ValueAnimator.ofInt(0, 100).apply {
            // Counts 0 to 100 over 20 seconds, so the shown percent rises about 5 per second.
            duration = 20 * 1000L
            addUpdateListener {
                percent.text = (it.animatedValue as Int).toString()
            }
        }
        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Stops the repeating vibration and looping sound before moving on, since neither
            // stops by itself.
            override fun onAnimationEnd(animation: Animator) {
                vibrator?.cancel()
                mediaPlayer?.stop()
                // Skips opening the completion screen when the user already left via back, or when
                // end() is forced from onDestroy.
                if (!isFinishing) {
                    CompleteActivity.start(this@VibrateActivity, StringFog.decrypt("KmYcTGQwVWlgKm9BT3VxIW8dV2Nk"), true)
                    finish()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        anim?.start()

    }

    private fun resolveVibrator() {
        // Fetched only when missing; onPause clears it, so each resume gets a fresh service
        // reference.
        if (vibrator == null) vibrator = getSystemService(StringFog.decrypt("GVk7cFEbbkI=")) as Vibrator
        // repeats the pattern from index 0 until cancelled
        vibrator?.vibrate(longArrayOf(200, 300, 200, 300), 0)
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips this because playMusic already started playback; only a resume
        // after onPause restarts the player.
        if (isPause) {
            mediaPlayer?.start()
            isPause = false
        }

        if (anim == null || anim?.isRunning == true) anim?.resume()

        resolveVibrator()
    }

    private fun playMusic() {
        mediaPlayer = MediaPlayer.create(this, R.raw.clean)
        // Looping keeps the sound going for the whole 20-second run; onAnimationEnd stops it.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.toolbar_back) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
        isPause = true
        // The pattern repeats from index 0 with no end, so it must be cancelled here or it keeps
        // going in the background.
        vibrator?.cancel()
        vibrator = null
    }

    companion object {

        fun start(context: Context) = context.startActivity(Intent(context, VibrateActivity::class.java))
    }

    override fun onDestroy() {
        // end() runs onAnimationEnd synchronously, stopping the player before release() frees it.
        anim?.end()
        mediaPlayer?.release()
        super.onDestroy()
    }

}
