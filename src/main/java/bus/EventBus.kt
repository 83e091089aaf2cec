/*
 * Keeps one LiveData-based Channel per string key in a concurrent map; each channel is created on
 * first request and shared by all senders and observers. Each Channel counts its values in
 * version. observe and observeForever register a wrapper that remembers that count and forwards
 * only values set after it. wrappers maps each caller's observer to its wrapper, so removeObserver
 * can find it.
 */
package bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's key-based event bus: one [Channel] (a MutableLiveData) per key, shared by every sender
 * and observer of that key. `EventBus.getDefault().with(key, Cls)` answers the channel; `post(event)`
 * sends, `observe(owner) { }` receives while the owner is at least started.
 *
 * Observers added with [Channel.observe] / [Channel.observeForever] receive only events sent after
 * they were added (an event sent before is not replayed to a new observer); [Channel.observeSticky]
 * also receives the last event sent.
 */
class EventBus private constructor() {

    /**
     * The class passed to with is never checked and only sets T, so two callers using one key with
     * different classes share one channel.
     */
    private val channels = ConcurrentHashMap<String, Channel<Any?>>()

    /** The channel of [key], created on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): Channel<T> =
        channels.getOrPut(key) { Channel() } as Channel<T>

    /** Same as [with]. */
    fun <T> channel(key: String, type: Class<T>): Channel<T> = with(key, type)

    /** Same as [with]. */
    fun <T> getChannel(key: String, type: Class<T>): Channel<T> = with(key, type)

    /** Same as [with]. */
    fun <T> get(key: String, type: Class<T>): Channel<T> = with(key, type)

    /** Same as [with]. */
    fun <T> observeEvent(key: String, type: Class<T>): Channel<T> = with(key, type)

    /** Drops the channel of [key]; its observers receive nothing more from the bus. */
    fun remove(key: String?) {
        // A later with(key) creates a new channel, while the removed one still delivers to code
        // that kept a reference to it.
        if (key != null) channels.remove(key)
    }

    /** One key's channel. */
    class Channel<T> : MutableLiveData<T>() {
        /** Number of values set so far. */
        private var version = 0
        private val wrappers = ConcurrentHashMap<Observer<in T>, Observer<T>>()

        /** Sends [value]: at once on the main thread, else posted to it. */
        fun post(value: T) {
            // postValue coalesces: if several values arrive before the main thread runs, observers
            // see only the last one.
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }

        override fun setValue(value: T) {
            // The count goes up here because postValue also delivers through setValue, so both
            // paths advance it.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, wrap(observer))
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(wrap(observer))
        }

        /** Observes and also receives the last value sent before. */
        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            // The observer is not wrapped, so LiveData hands over the current value when the owner
            // becomes active.
            super.observe(owner, observer)
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
            // When the observer given is itself a wrapper, as when LiveData removes it after the
            // owner is destroyed, the lookup above misses and this line drops its entry instead.
            wrappers.values.removeAll { it === observer }
            super.removeObserver(wrapper)
        }

        private fun wrap(observer: Observer<in T>): Observer<T> {
            val since = version
            // Registered at version 3, the current value is skipped when LiveData delivers it, and
            // the next value sent, version 4, passes.
            val wrapper = Observer<T> { value -> if (version > since) observer.onChanged(value) }
            wrappers[observer] = wrapper
            return wrapper
        }
    }

    companion object {
        private val DEFAULT = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = DEFAULT
    }
}
