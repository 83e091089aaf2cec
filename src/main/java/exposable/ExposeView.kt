package exposable

/**
 * Marks a view as an exposable container for exposure tracking.
 */
interface ExposeView
