package com.pelmebex.base.base

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bus.EventBus
import com.pelmebex.base.R
import com.pelmebex.network.errorhandler.ExceptionHandler
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    application: Application
) : AndroidViewModel(application) {
    @JvmField
    var requestDisposable: Disposable? = null

    @JvmField
    var subscriptionDisposable: Disposable? = null

    /**
     * env var for each viewModel, to register to rxbus or other
     */
    var observerTag: String? = null

    var jobCoroutineList = arrayListOf<Job>()

    internal fun requireApp() = getApplication<Application>()

    /** The application, as the Context that calls take. */
    fun getContext(): Context = requireApp()

    /**
     * Owned resources are released first, then the bus entries registered under observerTag.
     */
    override fun onCleared() {
        super.onCleared()
        releaseResources()
        // release the bus entries kept under observerTag
        EventBus.getDefault().remove(observerTag)
    }

    open fun releaseResources() {
        try {
            requestDisposable?.dispose()
            subscriptionDisposable?.dispose()
            jobCoroutineList.forEach {
                it.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getStringRes(resId: Int): String {
        return requireApp().getString(resId)
    }

    fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        return requireApp().getString(resId, *formatArgs)
    }

    fun checkBitmap(bitmap: Bitmap?) {
        checkBitmapOrThrow(bitmap, R.string.base_pic_load_error)
    }

    /**
     * A null bitmap is reported as a ServerDataException with code 1001 and the message from
     * resId, so it flows through the same error path as bad server data.
     */
    fun checkBitmapOrThrow(bitmap: Bitmap?, resId: Int) {
        if (bitmap == null) {
            throw ExceptionHandler.ServerDataException(
                getStringRes(resId),
                1001
            )
        }
    }


    /**
     * Runs on the main thread, posted by CoroutineErrorHandler after any session invalidation.
     * errMsg is the converted message, and throwable is the raw exception.
     */
    open fun onCoroutineError(
        context: CoroutineContext,
        throwable: Throwable,
        errTag: String,
        errMsg: String
    ) {
        //允许用户在viewModel进行异常的自定义处理
    }


    internal open fun onFinish() {
        releaseResources()
    }


    fun processDelay(
        timeMillis: Long,
        errTag: String = "default",
        block: suspend CoroutineScope.() -> Unit
    ) {

        // delay is cancellable, so cancelling the job during the wait means block never runs.
        val job = viewModelScope.launch(CoroutineErrorHandler(errTag,
            block = { context, throwable, tag, msg ->
                onCoroutineError(context, throwable, tag, msg)

            })) {
            delay(timeMillis)
            block()
        }
        // Jobs are kept so releaseResources can cancel them. Completed jobs stay in the list, and
        // cancelling them has no effect.
        jobCoroutineList.add(job)
    }



    fun processIO(
        errTag: String = "default",
        block: suspend CoroutineScope.() -> Unit
    ) {
        // block runs on the IO dispatcher, so UI work inside it must switch back to the main
        // thread.
        val job =
            viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(errTag,
                block = { context, throwable, tag, msg ->
                    onCoroutineError(context, throwable, tag, msg)
                }))
            {
                block()
            }
        jobCoroutineList.add(job)
    }

    fun processMain(
        errTag: String = "default",
        block: suspend CoroutineScope.() -> Unit
    ) {
        // No dispatcher is given, so this uses viewModelScope's main dispatcher.
        val job = viewModelScope
            .launch(CoroutineErrorHandler(errTag, block = { context, throwable, tag, msg ->
                onCoroutineError(context, throwable, tag, msg)
            }))
        {
            block()
        }
        jobCoroutineList.add(job)
    }

    /**
     * Starts [block] on viewModelScope (main thread). A throw is handled like processMain's
     * (logged, session ended on an invalid token, then onCoroutineError); the job is cancelled
     * with the view model.
     */
    fun launch(
        errTag: String = "default",
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val job = viewModelScope.launch(CoroutineErrorHandler(errTag, block = { context, throwable, tag, msg ->
            onCoroutineError(context, throwable, tag, msg)
        })) {
            block()
        }
        jobCoroutineList.add(job)
        return job
    }

    /** A request coroutine: the same as [launch]. */
    fun launchRequest(errTag: String = "default", block: suspend CoroutineScope.() -> Unit): Job =
        launch(errTag, block)

    /** A coroutine whose failure never crashes the app: the same as [launch]. */
    fun launchSafely(errTag: String = "default", block: suspend CoroutineScope.() -> Unit): Job =
        launch(errTag, block)

    /** A task coroutine, also started from the screens of this view model: the same as [launch]. */
    fun launchTask(errTag: String = "default", block: suspend CoroutineScope.() -> Unit): Job =
        launch(errTag, block)
}
