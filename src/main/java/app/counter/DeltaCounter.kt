package app.counter

data class DeltaCounter(
    /**
     * Returns the current count of the access counter.
     *
     * 返回当前计数
     */
    var count: Int = 0
) {
    /**
     * Adds the given delta to the current count.
     */
    fun add(delta: Int) {
        // A negative delta lowers the count, and overflow wraps silently.
        count += delta
    }
}
