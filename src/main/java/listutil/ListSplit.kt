package listutil

/**
 * Splits [list] into consecutive pieces of [size] items (the last piece may be shorter).
 */
fun <T> splitList(list: List<T>, size: Int): List<List<T>> = list.chunked(size)
