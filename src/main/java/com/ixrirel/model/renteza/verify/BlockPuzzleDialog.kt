/*
 * Builds a modal slider puzzle in code and maps slider moves onto the piece. setScrollImg loads
 * the base64 pictures and the piece's top offset from a CaptchaResult, and refreshView scales both
 * to a fixed picture width and resets the slider. While the user drags, movePiece shifts the piece
 * on screen. On release, slidePosition turns the slider value into a distance in source-picture
 * pixels and hands it to the send-code callback. The caller reports the check back through
 * showResult, and the refresh link asks the caller for a new puzzle.
 */
package com.ixrirel.model.renteza.verify

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.pelmebex.base.bean.CaptchaResult

/**
 * Slider puzzle shown before an SMS code is sent: the user drags the piece into the gap of the
 * picture; where it was let go (in pixels of the picture) goes to the send-code callback, which
 * has the server check it.
 */
class BlockPuzzleDialog(context: Context, private val phone: String) : Dialog(context) {

    companion object {
        /**
         * Slider range: a position is the fraction progress/1000 of the piece's free travel, so
         * progress 500 is halfway.
         */
        const val SLIDER_MAX = 1000
        const val PICTURE_WIDTH_DP = 280f
    }

    /**
     * Computed once when the dialog is built. All scaling uses this width, and the picture height
     * follows the picture's aspect ratio.
     */
    private val pictureWidthPx = dp(PICTURE_WIDTH_DP)
    private val picture = FrameLayout(context)
    private val backgroundView = ImageView(context)
    private val pieceView = ImageView(context)
    private val seekBar = SeekBar(context)
    private val resultView = TextView(context)
    private val refreshButton = TextView(context)

    private var background: Bitmap? = null
    private var piece: Bitmap? = null
    /**
     * Top of the piece in source-picture pixels, from the server; refreshView scales it into a top
     * margin.
     */
    private var slideY = 0.0
    private var sendCodeCallback: ((Double) -> Unit)? = null
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Main-thread handler for the delayed close after a success.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val padding = dp(16f)
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = "请完成安全验证"
            setTextColor(Color.parseColor("#2D2D2D"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        })
        // The hint line is left out when no phone number is given.
        if (phone.isNotEmpty()) {
            root.addView(TextView(context).apply {
                text = "验证码将发送至 ${maskPhone(phone)}"
                setTextColor(Color.parseColor("#999999"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            })
        }
        backgroundView.scaleType = ImageView.ScaleType.FIT_XY
        pieceView.scaleType = ImageView.ScaleType.FIT_XY
        picture.addView(backgroundView)
        // Added after the background, so the piece is drawn on top of it.
        picture.addView(pieceView)
        root.addView(picture, LinearLayout.LayoutParams(pictureWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(12f)
        })
        seekBar.max = SLIDER_MAX
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for every change, including a reset made in code.
                movePiece(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                // A previous result is hidden as soon as a new drag starts.
                resultView.visibility = View.GONE
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                // With no puzzle loaded, nothing is sent.
                val position = slidePosition(seekBar.progress) ?: return
                sendCodeCallback?.invoke(position)
            }
        })
        root.addView(seekBar, LinearLayout.LayoutParams(pictureWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(12f)
        })
        resultView.visibility = View.GONE
        resultView.gravity = Gravity.CENTER
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        root.addView(resultView)
        refreshButton.text = "换一张"
        refreshButton.setTextColor(Color.parseColor("#3E7BFA"))
        refreshButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        refreshButton.setPadding(0, dp(8f), 0, 0)
        refreshButton.setOnClickListener { refreshCallback?.invoke() }
        root.addView(refreshButton)
        setContentView(root)
    }

    /** Shows a new puzzle from the server's answer. */
    fun setScrollImg(captcha: CaptchaResult) {
        // A string that fails to decode leaves the bitmap null. movePiece and slidePosition then
        // do nothing, so a release sends nothing.
        background = decode(captcha.backgroundImage)
        piece = decode(captcha.slideImage)
        slideY = captcha.slideY
        backgroundView.setImageBitmap(background)
        pieceView.setImageBitmap(piece)
        refreshView()
    }

    /** Told where the piece was let go, in pixels of the picture. */
    fun setSendCodeCallback(callback: (Double) -> Unit) {
        sendCodeCallback = callback
    }

    fun setRefreshCode(callback: () -> Unit) {
        refreshCallback = callback
    }

    /**
     * Shows the outcome of the check: on success the dialog closes, else onFail is run (it loads
     * a new puzzle).
     */
    fun showResult(success: Boolean, onFail: () -> Unit) {
        resultView.visibility = View.VISIBLE
        if (success) {
            resultView.setTextColor(Color.parseColor("#00B578"))
            resultView.text = "验证成功"
            // Closes 300 ms later so the success text can be seen. isShowing skips the call if the
            // dialog is already gone.
            handler.postDelayed({ if (isShowing) dismiss() }, 300)
        } else {
            resultView.setTextColor(Color.parseColor("#FA5151"))
            resultView.text = "验证失败，请重试"
            // Runs straight away. The failure text stays on screen until the next drag starts.
            onFail()
        }
    }

    /** Puts the slider back to the start. */
    fun reset() {
        // Setting progress to its current value fires no change event, so movePiece is called
        // directly to place the piece even when progress was already 0.
        seekBar.progress = 0
        movePiece(0)
    }

    /** Lays out the current puzzle and puts the slider back to the start. */
    fun refreshView() {
        val bg = background
        // Example: a 310 px picture shown 280 dp wide at density 3 (840 px) gives a scale of about
        // 2.71, so a 155 px tall picture becomes 420 px.
        val scale = if (bg != null && bg.width > 0) pictureWidthPx.toFloat() / bg.width else 1f
        val pictureHeight = if (bg != null) (bg.height * scale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        backgroundView.layoutParams = FrameLayout.LayoutParams(pictureWidthPx, pictureHeight)
        val pc = piece
        if (pc != null) {
            pieceView.layoutParams = FrameLayout.LayoutParams((pc.width * scale).toInt(), (pc.height * scale).toInt()).apply {
                // The piece keeps the server's vertical position, scaled the same way, and starts
                // at the left edge.
                topMargin = (slideY * scale).toInt()
            }
        }
        reset()
    }

    private fun movePiece(progress: Int) {
        val bg = background ?: return
        val pc = piece ?: return
        val scale = pictureWidthPx.toFloat() / bg.width
        // Example: progress 500, a 310 px picture, a 50 px piece and scale 2.71 move the piece 0.5
        // × 260 × 2.71 ≈ 352 px on screen.
        pieceView.translationX = progress.toFloat() / SLIDER_MAX * (bg.width - pc.width) * scale
    }

    private fun slidePosition(progress: Int): Double? {
        val bg = background ?: return null
        val pc = piece ?: return null
        // The same fraction without the scale, so the result is in source-picture pixels: progress
        // 500 gives 130.0 for the picture above.
        return progress.toDouble() / SLIDER_MAX * (bg.width - pc.width)
    }

    private fun decode(image: String): Bitmap? = runCatching {
        // Accepts a data URI or bare base64. Without "base64," in it, substringAfter returns the
        // whole string.
        val data = image.substringAfter("base64,")
        val bytes = Base64.decode(data, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()

    private fun maskPhone(phone: String): String =
        if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
