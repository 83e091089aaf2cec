/*
 * startScan opens the camera and, once the surface exists, starts the preview and asks for one
 * frame. Each frame is decoded on a single worker thread, and the result comes back through the
 * main-thread handler, which reports the text or asks for the next frame. Whichever of startScan
 * and surfaceCreated comes second starts the preview. onSizeChanged places the box, dispatchDraw
 * paints the mask and corner marks, and detaching from the window stops the scan.
 */
package com.pelmebex.bridge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import log.Logger

/**
 * QR scan box: the camera preview with a framed scan area drawn over it. While scanning, preview
 * frames are decoded one at a time (ZXing's QR reader) off the main thread; the first text found
 * goes to the listener on the main thread. The torch can be switched while the camera is open.
 */
@Suppress("DEPRECATION")
class ScanBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback, Camera.PreviewCallback {

    companion object {
        const val TAG = "--ScanBoxView--"
        /** Side of the scan box, as a share of the view's shorter side. */
        const val BOX_RATIO = 0.7f
    }

    private val surfaceView = SurfaceView(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One worker thread, so queued decodes run one after another.
     */
    private val decodeExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val reader = QRCodeReader()
    /**
     * Only QR codes are tried, and TRY_HARDER trades speed for a more thorough search.
     */
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        DecodeHintType.TRY_HARDER to true,
    )

    private var camera: Camera? = null
    private var surfaceReady = false
    private var scanning = false
    private var torchOn = false
    private var onScanResult: ((String) -> Unit)? = null

    /**
     * The #66000000 colour is black at about 40% opacity.
     */
    private val maskPaint = Paint().apply { color = Color.parseColor("#66000000") }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // 4 dp in pixels, for example 12 px at density 3.
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val box = RectF()

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
        setWillNotDraw(false)
    }

    fun setOnScanResultListener(listener: (String) -> Unit) {
        onScanResult = listener
    }

    /** Opens the camera (if it isn't open) and decodes frames until a code is found or stopScan. */
    fun startScan() {
        // Set first, so a surfaceCreated that comes later also starts the preview.
        scanning = true
        if (camera == null) {
            camera = try {
                Camera.open()
            } catch (e: RuntimeException) {
                // On failure camera stays null and scanning stays true, so the next startScan
                // tries again.
                Logger.e("$TAG open camera error=${e.message}")
                null
            }
            // This rotates only the shown preview; the preview frames keep the sensor's
            // orientation.
            camera?.setDisplayOrientation(90)
        }
        if (surfaceReady) startPreview()
    }

    /** Stops decoding and releases the camera; the torch goes off with it. */
    fun stopScan() {
        scanning = false
        camera?.let {
            // The callback is cleared before stopping and releasing, so no further frames from
            // this camera reach onPreviewFrame.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        torchOn = false
    }

    /** Switches the torch; answers whether the camera took the setting. */
    fun setFlashlight(on: Boolean): Boolean {
        val cam = camera ?: return false
        return try {
            val params = cam.parameters
            val mode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            // A null mode list or an unsupported mode answers false without changing the camera.
            if (params.supportedFlashModes?.contains(mode) != true) return false
            params.flashMode = mode
            cam.parameters = params
            // The flag changes only after the camera has accepted the parameters.
            torchOn = on
            true
        } catch (e: RuntimeException) {
            Logger.e("$TAG flashlight error=${e.message}")
            false
        }
    }

    /** The QR text in a preview frame (NV21: its first width x height bytes are luminance), or null. */
    fun decodeFrame(data: ByteArray, width: Int, height: Int): String? {
        // The whole frame is decoded, not just the drawn box, and it is not mirrored.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        return try {
            // ReaderException covers frames with no code and codes that cannot be read; both give
            // null.
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            null
        } finally {
            // Reset after every attempt, found or not, so no state carries into the next frame.
            reader.reset()
        }
    }

    private fun startPreview() {
        val cam = camera ?: return
        try {
            cam.setPreviewDisplay(surfaceView.holder)
            cam.startPreview()
            // One-shot: the camera delivers a single frame, and the next frame is requested only
            // after a decode finds nothing.
            cam.setOneShotPreviewCallback(this)
        } catch (e: Exception) {
            Logger.e("$TAG start preview error=${e.message}")
        }
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        // Frames that arrive after stopScan or without data are dropped.
        if (!scanning || data == null || cam == null) return
        val size = try {
            // Reading parameters can throw once the camera is released; that frame is then
            // dropped.
            cam.parameters.previewSize
        } catch (e: RuntimeException) {
            null
        } ?: return
        decodeExecutor.execute {
            val text = decodeFrame(data, size.width, size.height)
            mainHandler.post {
                // stopScan may have run during decoding, so a late result is discarded.
                if (!scanning) return@post
                if (text != null) {
                    // After a result no new frame is requested, so decoding stops while the
                    // preview and camera stay on until stopScan.
                    onScanResult?.invoke(text)
                } else {
                    camera?.setOneShotPreviewCallback(this)
                }
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        if (scanning) startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        // Only the preview stops and the camera stays open; a new surface restarts the preview if
        // scanning is still on.
        camera?.stopPreview()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = minOf(w, h) * BOX_RATIO
        box.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Before the first size change the box is empty, so only the preview is drawn.
        if (box.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        // The mask darkens everything outside the box.
        canvas.drawRect(0f, 0f, w, box.top, maskPaint)
        canvas.drawRect(0f, box.bottom, w, h, maskPaint)
        canvas.drawRect(0f, box.top, box.left, box.bottom, maskPaint)
        canvas.drawRect(box.right, box.top, w, box.bottom, maskPaint)
        // Corner marks, a sixth of the box's side long.
        val len = box.width() / 6
        canvas.drawLine(box.left, box.top, box.left + len, box.top, cornerPaint)
        canvas.drawLine(box.left, box.top, box.left, box.top + len, cornerPaint)
        canvas.drawLine(box.right, box.top, box.right - len, box.top, cornerPaint)
        canvas.drawLine(box.right, box.top, box.right, box.top + len, cornerPaint)
        canvas.drawLine(box.left, box.bottom, box.left + len, box.bottom, cornerPaint)
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - len, cornerPaint)
        canvas.drawLine(box.right, box.bottom, box.right - len, box.bottom, cornerPaint)
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - len, cornerPaint)
    }

    override fun onDetachedFromWindow() {
        // Leaving the window releases the camera, so a detached view does not keep it.
        stopScan()
        super.onDetachedFromWindow()
    }
}
